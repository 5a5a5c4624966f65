/*
 * Declares the three Mobius pieces a post sheet presenter supplies, typed by PostSheetPresenter's
 * nested Model, Event and Effect.
 */
package com.pelbetra.base.presenters

import com.pelbetra.base.activities.PostSheetViewContract
import com.spotify.mobius.Init
import com.spotify.mobius.Update
import io.reactivex.ObservableTransformer

interface PostSheetPresenterContract: LanteniaPresenter<PostSheetViewContract> {
    /**
     * The id may be null, and then the implementation starts without effects.
     */
    fun init(id: String?): Init<PostSheetPresenter.Model, PostSheetPresenter.Effect>

    fun update(): Update<PostSheetPresenter.Model, PostSheetPresenter.Event, PostSheetPresenter.Effect>

    fun router(): ObservableTransformer<PostSheetPresenter.Effect, PostSheetPresenter.Event>
}
