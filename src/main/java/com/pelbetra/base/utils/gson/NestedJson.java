package com.pelbetra.base.utils.gson;

/**
 * A nested JSON object that Gson reads into a helper field of a model and that the model copies
 * into its own flat fields after deserialisation (in {@code Model.onDeserialize}).
 *
 * @param <T> the model the values are copied into
 */
public interface NestedJson<T> {

    /**
     * Copies the nested values into the model.
     */
    void flatten(T model);
}
