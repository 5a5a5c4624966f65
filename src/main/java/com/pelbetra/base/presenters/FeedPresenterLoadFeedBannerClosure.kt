/*
 * Shows the first banner from feedBannersService unless the effect's user has already dismissed
 * it. The banner stream runs with the default thread composition, and empty banner lists are
 * dropped. Only element 0 of each non-empty list is checked against the dismissed ids read from
 * presenter.dataStore, so later banners in a list are never shown.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.presenters.FeedPresenter.Effect.LoadFeedBanner
import com.pelbetra.base.rx.defaultThreadComposition
import com.pelbetra.base.utils.Selectors
import io.reactivex.functions.Consumer

internal class FeedPresenterLoadFeedBannerClosure(private val presenter: FeedPresenter) : Consumer<LoadFeedBanner> {

    override fun accept(effect: LoadFeedBanner) {
        presenter.feedBannersService.feedBanners
                .defaultThreadComposition()
                .filter { it.isNotEmpty() }
                .map { it[0] }
                .subscribe { banner ->
                    // Only show the banner if the user has not dismissed it before
                    ArrayList(Selectors.getDismissedBanners(presenter.dataStore, effect.userId)).run {
                        if (! contains(banner.id)) {
                            presenter.view.bannerLoaded(banner)
                        }
                    }
                }
    }

}
