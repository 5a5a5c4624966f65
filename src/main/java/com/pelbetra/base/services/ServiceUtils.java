/*
 * Builds Rx callbacks that persist models through a BaseOperator, either one at a time or by
 * reconciling stored query results against fresh models. Insert, update and delete calls are made
 * on the operator first, and applyOperations then performs it once, skipping an operator that
 * reports it has already executed.
 */
package com.pelbetra.base.services;

import com.pelbetra.base.models.Model;
import com.pelbetra.base.operator.BaseOperator;

import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utils for operations done in the services
 */
public final class ServiceUtils {

    private ServiceUtils() {
    }

    static <T extends Model> Consumer<T> performInsert(final BaseOperator<T> operator) {
        return model -> applyOperations(operator.insert(model));
    }

    static <T extends Model> Consumer<T> performUpdate(final BaseOperator<T> operator) {
        return model -> applyOperations(operator.update(model));
    }

    static <T extends Model> Action performDelete(
            final T model, final BaseOperator<T> operator) {
        return () -> applyOperations(operator.delete(model));
    }

    /**
     * Returns without performing when hasExecuted reports true, so repeated calls on one operator
     * do nothing.
     */
    static <T extends Model> void applyOperations(BaseOperator<T> operator) throws Exception {
        if (operator.hasExecuted()) {
            return;
        }
        operator.perform();
    }

    static <T extends Model> BiFunction<List<T>, T, T> zipAndStoreSingle(
            final BaseOperator<T> operator) {

        return (List<T> results, T model) -> {

            // Zero stored rows means insert and one means update; more than one match is treated
            // as a broken store and fails the stream.
            if (results.size() == 0) {
                operator.insert(model);
            } else if (results.size() == 1) {
                operator.update(model);
            } else {
                throw new IllegalStateException("DAO query returned more than one result!");
            }

            applyOperations(operator);
            return model;
        };
    }

    static <T extends Model> BiFunction<List<T>, List<T>, List<T>> zipAndStore(
            final BaseOperator<T> operator) {

        // Reconciles by id: stored {1,2,3} against fresh {2,4} updates 2, inserts 4 and deletes 1
        // and 3.
        return (List<T> results, List<T> models) -> {
            // Set up mapping of primary keys
            final Map<String, T> map = new HashMap<>(results.size());

            for (T result: results) {
                map.put(result.getId(), result);
            }

            // Iterate through items and insert/update
            for (T model: models) {
                if (map.containsKey(model.getId())) {
                    operator.update(model);
                    // Removing the matched id leaves only stored rows absent from the fresh list,
                    // which become the deletions.
                    map.remove(model.getId());
                } else {
                    operator.insert(model);
                }
            }

            // Delete remaining items
            if (!map.values().isEmpty()) {
                operator.deleteAll(map.values());
            }

            applyOperations(operator);

            // Cleanup
            map.clear();
            // Returns the fresh models, not the stored ones.
            return models;
        };
    }
}
