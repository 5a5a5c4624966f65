/*
 * Queues User writes through UsersDao, to run inside a BaseOperator transaction.
 */
package com.pelbetra.base.operator;

import com.pelbetra.base.app.LanteniaDatabase;
import com.pelbetra.base.dao.UsersDao;
import com.pelbetra.base.models.User;

import java.util.Collection;

public class UserOperator extends BaseOperator<User> {

  private final UsersDao userDao;

  public UserOperator(LanteniaDatabase db) {
    super(db);
    this.userDao = db.userDao();
  }

  @Override
  public BaseOperator<User> insert(User model) {
    addOperation(userDao::insert, model);

    return this;
  }

  @Override
  public BaseOperator<User> update(User model) {
    // Queues userDao.insert, not a separate update call, so an updated User is written the same
    // way as a new one.
    addOperation(userDao::insert, model);

    return this;
  }

  @Override
  public BaseOperator<User> delete(User model) {
    addOperation(userDao::delete, model);

    return this;
  }

  @Override
  public BaseOperator<User> deleteAll(Collection<User> models) {
    // The whole collection becomes one BatchOp, which runs in the same transaction as any other
    // queued operations.
    addOperation(userDao::deleteAll, models);

    return this;
  }
}
