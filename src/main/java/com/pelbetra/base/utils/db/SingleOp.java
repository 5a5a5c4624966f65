package com.pelbetra.base.utils.db;

import io.reactivex.functions.Function;

/**
 * A DAO method applied to one model, e.g. {@code new SingleOp<>(userDao::insert, user)}.
 *
 * @param <T> model type
 */
public class SingleOp<T> implements DbOp {

    private final Function<T, Number> method;
    private final T model;

    public SingleOp(Function<T, Number> method, T model) {
        this.method = method;
        this.model = model;
    }

    @Override
    public Number perform() throws Exception {
        return method.apply(model);
    }

    public T getModel() {
        return model;
    }
}
