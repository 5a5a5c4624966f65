/*
 * Shows the posts for one hashtag in a paging list with pull-to-refresh, passing each user action
 * on to the presenter. onCreate wires the list, attaches to the presenter with the tag from the
 * intent, and starts loading. The presenter then calls back onHashtagLoaded or onHashtagError for
 * the title, and onPostsLoaded, onReloadComplete, onPostUpdated and onPostDeleted to change the
 * list. Scrolling to the end triggers onLoadMore, and a pull triggers onRefresh, which asks the
 * presenter to reload. The adapter is the only store of shown posts and is read back when
 * permissions change.
 */
package com.pelbetra.base.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.adapters.PostsAdapter;
import com.pelbetra.base.contracts.HashtagContract;
import com.pelbetra.base.extensions.PostMenuExtension;
import com.pelbetra.base.models.Hashtag;
import com.pelbetra.base.models.Model;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.PostUtils;
import com.pelbetra.base.views.EndlessRecyclerView;
import com.pelbetra.base.views.LikeIconView;
import com.pelbetra.base.views.PostCardView;
import com.pelbetra.base.views.ZeroStateLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HashtagActivity extends PostInteractionActivity<HashtagContract.Presenter> implements HashtagContract.View, PostCardView.OnInteractionListener, EndlessRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, PostMenuExtension.OnMenuClickListener {
    /**
     * Intent extra holding the tag text; getTag reads it together with EXTRA_AS_TAG.
     */
    public static final String EXTRA_TAG = "TAG";
    public static final String EXTRA_AS_TAG = "AS_TAG";

    @BindView(R.id.activity_hashtag_swipe_refresh) protected SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.activity_hashtag_zero_state_layout) protected ZeroStateLayout zeroStateLayout;

    protected PostsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hashtag);
        // Injection must come before anything touches presenter, and binding must come after
        // setContentView so the annotated views can be found.
        getViewComponent().inject(this);
        ButterKnife.bind(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        adapter = new PostsAdapter(this, presenter.getCachedCommunity(), this);
        zeroStateLayout.getRecyclerView().setAdapter(adapter);
        zeroStateLayout.getRecyclerView().setOnLoadMoreListener(this);
        // The list starts in the initial loading state until the first page arrives and
        // drawEmptyIfApplicable decides what to show.
        zeroStateLayout.setState(ZeroStateLayout.State.INITIAL_LOADING);
        ((SimpleItemAnimator) zeroStateLayout.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);

        swipeRefresh.setOnRefreshListener(this);

        // Attaching comes first so the presenter holds this view before the change listener, the
        // hashtag request and the first page request can report back.
        presenter.onViewAttached(this, getTag());
        presenter.listenToChanges();
        presenter.getHashtag();
        presenter.loadMorePosts();

        logEvent("hashtag_viewed", null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onHashtagLoaded(Hashtag tag) {
        setTitle(tag.getDisplayTag());
    }

    @Override
    public void onHashtagError(String tag) {
        setTitle(tag);
    }

    @Override
    public void onPostsLoaded(List<Post> posts) {
        adapter.addAll(posts);
        // Clears the loading-more flag that onLoadMore set, then lets the layout show its empty
        // state if the adapter holds nothing.
        zeroStateLayout.getRecyclerView().setLoadingMore(false);
        zeroStateLayout.drawEmptyIfApplicable();
    }

    @Override
    public void onPostUpdated(Post post) {
        adapter.update(post);
    }

    @Override
    public void onReloadComplete() {
        // Empties the list and stops the refresh spinner that onRefresh turned on.
        adapter.clear();
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onPermissionSetChanged() {
        // Collects the ids of the paid posts now in the list, so only those are fetched again;
        // with no paid posts the presenter still gets an empty list.
        List<String> paidIds = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Model item = adapter.getItem(i);
            if (item instanceof Post && ((Post) item).isPaid()) { paidIds.add(item.id); }
        }
        presenter.getPosts(paidIds);
    }

    /*
     * Events
     */

    @Override
    public void logEvent(String event, Map<String, Object> params) {
        presenter.logEvent(event, params);
    }

    @Override
    public void onPostLiked(Post post) {

    }

    @Override
    public void onPostFlagged(Post post) {

    }

    @Override
    public void onPostDeleted(Post post) {
        adapter.remove(post);
    }

    /*
     * Listeners
     */

    @Override
    public void onLoadMore() {
        zeroStateLayout.getRecyclerView().setLoadingMore(true);
        presenter.loadMorePosts();
    }

    @Override
    public void onRefresh() {
        // Registers the same load-more listener that onCreate set, before the reload starts.
        zeroStateLayout.getRecyclerView().setOnLoadMoreListener(this);
        swipeRefresh.setRefreshing(true);
        presenter.reload();
    }

    /*
     * Utils
     */

    private String getTag() {
        boolean asTag = getAsTag();
        String tag = getIntent().getStringExtra(EXTRA_TAG);
        // With EXTRA_TAG "cats" and EXTRA_AS_TAG true the result is "#cats"; with the flag absent
        // or false it is "cats".
        return asTag ? "#" + tag : tag;
    }

    private boolean getAsTag() {
        return getIntent().getBooleanExtra(EXTRA_AS_TAG, false);
    }

    /**
     * Overloads the framework title setter for String arguments; it writes to the action bar and
     * does nothing if there is none.
     */
    private void setTitle(String tag) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(tag);
        }
    }

    @Override
    public void onLiked(Post post, View listener) {
        // The like animation, the presenter call and the icon toggle run in that order; only a
        // LikeIconView listener gets its icon flipped here.
        PostUtils.like(listener);
        presenter.like(post);
        if (listener instanceof LikeIconView) {
            ((LikeIconView) listener).toggleLike();
        }
    }

    @Override
    public void onMenuClicked(final Post post) {
        PostMenuExtension.showPostMenu(this, post, presenter.getCachedUser(), presenter.getCachedCommunity(), this).show();
    }

    @Override
    public void onDeletePost(Post post) {
        presenter.delete(post);
    }

    @Override
    public void onEditPost(Post post) {
        startActivity(IntentFactory.editPost(this, post));
    }

    @Override
    public void onSharePost(Post post) {
        onShareClicked(post);
    }

    @Override
    public void onFlagPost(Post post) {
        presenter.flag(post);
    }

    @Override
    public void onReconnectLive(Post post) {
        startActivity(IntentFactory.liveStreamer(this, post.getId(), ""));
    }

    @Override
    public void onToggleFeaturePost(Post post) {
        presenter.toggleFeature(post);
    }

    @Override
    public void onChangePostSubscription(Post post, boolean isSubscribed) {
        presenter.changePostSubscription(post, isSubscribed);
    }
}
