/*
 * Shows a draggable bottom sheet with one post's author, community and text, driven by a Mobius
 * loop. The loop is built lazily from the presenter's update and router, starting from an empty
 * Model plus the presenter's init effects for the post id read from the intent extra. onCreate
 * injects, attaches this view and connects the loop to connectViews, which renders each model;
 * onStart and onStop start and stop the loop, and onDestroy disconnects it. The footer share
 * button reads the loop's current model, so sharing works only once a post has loaded.
 */
package com.pelbetra.base.activities

import android.os.Bundle
import android.widget.LinearLayout

import com.pelbetra.base.R
import com.pelbetra.base.presenters.PostSheetPresenter
import com.pelbetra.base.presenters.PostSheetPresenterContract
import com.pelbetra.base.utils.AndroidUtils
import com.pelbetra.base.utils.IntentFactory
import com.pelbetra.base.views.PostTextView
import com.pelbetra.base.views.PostUserView
import com.spotify.mobius.Connection
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.android.AndroidLogger
import com.spotify.mobius.android.MobiusAndroid
import com.spotify.mobius.functions.Consumer
import com.spotify.mobius.rx2.RxMobius

class PostSheetActivity : HoneySheet<PostSheetPresenterContract>(), PostSheetViewContract {

    companion object {
        const val POST_ID = "PostSheetActivity.post_id"
        const val TAG = "PostSheetActivity"
    }

    override fun getDraggable(): Boolean = true
    override fun getPeekHeight(): Int = AndroidUtils.dpToPx(300)
    override fun getLayout(): Int = R.layout.activity_post_sheet
    override fun getFooterLayout(): Int = R.layout.view_post_sheet_footer

    lateinit var postUserView: PostUserView
    lateinit var postTextView: PostTextView
    lateinit var shareButton: LinearLayout

    /**
     * Lazy so it is built on first access, which is loop.connect in onCreate after inject and
     * onViewAttached have run; touching it earlier would read presenter and intent before that
     * setup.
     */
    val loop: MobiusLoop.Controller<PostSheetPresenter.Model, PostSheetPresenter.Event> by lazy {
        MobiusAndroid.controller(
            RxMobius
                .loop(presenter.update(), presenter.router())
                .logger(AndroidLogger.tag(TAG)),
            PostSheetPresenter.Model(),
            presenter.init(intent.getStringExtra(POST_ID))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewComponent.inject(this)
        presenter.onViewAttached(this)
        // Connecting must happen before the loop is started in onStart; the returned Connection
        // then receives every model the loop produces.
        loop.connect {
            connectViews(it)
        }
    }

    override fun onCreateSheet(savedInstanceState: Bundle?) {
        // The !! turns a view id missing from the sheet layout into an immediate
        // NullPointerException instead of a later failure.
        postUserView = findViewById(R.id.post_user_view)!!
        postTextView = findViewById(R.id.post_text_view)!!
        shareButton = findViewById(R.id.view_post_sheet_footer_share)!!
        shareButton.setOnClickListener { share() }
    }

    override fun onStart() {
        super.onStart()
        // The guard avoids starting an already running controller, which Mobius rejects with an
        // exception.
        if (!loop.isRunning) loop.start()
    }

    override fun onStop() {
        super.onStop()
        if (loop.isRunning) {
            loop.stop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A Mobius controller can only be disconnected while stopped; onStop has already stopped
        // it by this point in the lifecycle.
        loop.disconnect()
    }

    override fun close() {
        animateOut()
    }

    fun share() {
        // Does nothing while the model has no post yet, so tapping share before loading has no
        // effect.
        loop.model.post?.let { IntentFactory.share(this, it) }
    }

    fun connectViews(consumer: Consumer<PostSheetPresenter.Event>): Connection<PostSheetPresenter.Model> {
        return object : Connection<PostSheetPresenter.Model> {
            override fun accept(model: PostSheetPresenter.Model) {
                // Rendering waits until both post and community are set; a model missing either is
                // skipped, leaving the views unchanged.
                val post = model.post ?: return
                val community = model.community ?: return
                postUserView.setUser(post.user)
                postUserView.setCommunity(community)
                postUserView.setDescriptionText(post)
                postTextView.setCommunity(community)
                postTextView.setPost(post, model.canAccess)
            }

            /**
             * Nothing to release, since this connection holds no subscriptions or listeners of its
             * own.
             */
            override fun dispose() {}
        }
    }
}
