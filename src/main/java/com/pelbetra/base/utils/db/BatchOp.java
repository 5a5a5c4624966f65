package com.pelbetra.base.utils.db;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A DAO method applied to a collection of models at once, e.g.
 * {@code new BatchOp<>(userDao::deleteAll, users)}.
 *
 * @param <T> model type
 */
public class BatchOp<T> implements DbOp {

    private final Function<Collection<T>, Number> method;
    private final Collection<T> models;

    public BatchOp(Function<Collection<T>, Number> method, Collection<T> models) {
        this.method = method;
        // Copy so later changes to the caller's collection do not change the queued write
        this.models = models == null ? new ArrayList<>() : new ArrayList<>(models);
    }

    @Override
    public Number perform() throws Exception {
        return method.apply(models);
    }

    public Collection<T> getModels() {
        return models;
    }
}
