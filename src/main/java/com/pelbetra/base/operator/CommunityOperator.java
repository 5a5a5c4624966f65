/*
 * Queues Community writes through CommunityDao, to run in a BaseOperator transaction. Insert and
 * update both queue setCurrentCommunity, so they behave the same.
 */
package com.pelbetra.base.operator;

import com.pelbetra.base.app.LanteniaDatabase;
import com.pelbetra.base.dao.CommunityDao;
import com.pelbetra.base.models.Community;

import java.util.Collection;

public class CommunityOperator extends BaseOperator<Community> {

  private final CommunityDao communityDao;

  public CommunityOperator(LanteniaDatabase db) {
    super(db);
    communityDao = db.communityDao();
  }

  @Override
  public BaseOperator<Community> insert(Community model) {
    // The method reference has to fit Function<Community, Number>, so the result of
    // setCurrentCommunity is treated as the op's numeric result.
    addOperation(communityDao::setCurrentCommunity, model);

    return this;
  }

  @Override
  public BaseOperator<Community> update(Community model) {
    addOperation(communityDao::setCurrentCommunity, model);

    return this;
  }

  @Override
  public BaseOperator<Community> delete(Community model) {
    addOperation(communityDao::delete, model);

    return this;
  }

  @Override
  public BaseOperator<Community> deleteAll(Collection<Community> models) {
    // Queued as one BatchOp over the whole collection, not as one operation per model.
    addOperation(communityDao::deleteAll, models);

    return this;
  }
}
