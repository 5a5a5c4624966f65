package com.pelbetra.base.utils;

import com.pelbetra.base.models.Post;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Small helpers for RxJava subscriptions.
 */
public final class RxUtils {

    private RxUtils() {
        throw new AssertionError("Cannot instantiate.");
    }

    /**
     * Disposes the subscription if there is one and it is still running.
     *
     * @param disposable subscription, may be null
     */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Disposes every subscription held by the container but keeps the container usable, so the
     * owner can add new subscriptions afterwards.
     *
     * @param compositeDisposable container, may be null
     */
    public static void dispose(CompositeDisposable compositeDisposable) {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    /**
     * Zipper for {@code Observable.zip(postObservables, RxUtils::zipApply)}: collects the posts
     * emitted by the zipped sources, in the order of the sources.
     *
     * @param results one value per zipped source
     * @return the values as a list of posts; values that are not posts are skipped
     */
    public static List<Post> zipApply(Object[] results) {
        List<Post> posts = new ArrayList<>();
        if (results == null) {
            return posts;
        }
        for (Object result : results) {
            if (result instanceof Post) {
                posts.add((Post) result);
            }
        }
        return posts;
    }
}
