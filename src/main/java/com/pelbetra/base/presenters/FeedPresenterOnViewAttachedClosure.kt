/*
 * A predicate that lets a post Action through only when its post reports isRoot().
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.models.Post
import com.pelbetra.base.rx.Action
import io.reactivex.functions.Predicate

internal object FeedPresenterOnViewAttachedClosure : Predicate<Action<Post>> {
    override fun test(it: Action<Post>): Boolean = it.value.isRoot()
}
