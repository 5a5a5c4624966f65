/*
 * Cursor paging state for search presenters: the id of the last model loaded, and whether another
 * page may exist.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.models.Model;
import com.pelbetra.base.views.BaseView;

import java.util.List;

public abstract class BaseSearchPresenter<M extends Model, V extends BaseView> extends BasePresenter<V> {

    protected String maxId;
    protected boolean canLoadMore;

    protected void handlePaging(boolean loadMore) {
        if (!loadMore) {
            canLoadMore = true;
            maxId = null;
        }
    }

    protected boolean canLoadMore() {
        return canLoadMore;
    }

    protected void setMaxId(List<M> models) {
        // A null or empty page ends paging; otherwise the last model's id becomes the next cursor.
        canLoadMore = models != null && !models.isEmpty();
        maxId = canLoadMore ? models.get(models.size() - 1).id : null;
    }
}
