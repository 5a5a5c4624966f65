/*
 * Shows one post and its comment thread. onCreateView inflates and binds the views, gets the
 * presenter by injection, gives it the post id from the arguments and asks it to load the post.
 * The presenter answers through the View callbacks: onPostLoaded fills the adapter header and the
 * floating user header, onCommentsLoaded appends the pages that EndlessRecyclerView asks for
 * through onLoadMore, and onReloadComplete clears the list after a swipe refresh or a new reply.
 * The arguments Bundle also serves as changing state for the autoplay and show-keyboard flags,
 * which the lifecycle methods and the fullscreen video result read and rewrite. Menu, card, video
 * and comment bar actions are passed on to the presenter.
 */
package com.pelbetra.base.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.adapters.PostViewAdapter;
import com.pelbetra.base.contracts.PostViewContract;
import com.pelbetra.base.extensions.PostMenuExtension;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.ColorUtils;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.views.CommentBarView;
import com.pelbetra.base.views.EndlessRecyclerView;
import com.pelbetra.base.views.FloatingUserPostHeader;
import com.pelbetra.base.views.MediaControllable;
import com.pelbetra.base.views.PostCardView;
import com.pelbetra.base.views.PostImageView;
import com.pelbetra.base.views.PostVideoView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PostViewFragment extends InjectedChildrenViewFragment<PostViewContract.Presenter> implements
        PostViewContract.View, PostMenuExtension.OnMenuClickListener, PostCardView.OnInteractionListener,
        PostVideoView.OnInteractionListener, EndlessRecyclerView.OnLoadMoreListener, CommentBarView.CommentBarActions,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * TAG is the prefix of every argument key below.
     */
    private static final String TAG = "PostViewFragment";
    private static final String EXTRA_POST_ID = TAG + " .extra_post_id";
    private static final String EXTRA_AUTOPLAY = TAG + ".extra_auto_play";
    private static final String EXTRA_SHOW_KEYBOARD = TAG + ".extra_show_keyboard";
    private static final String EXTRA_SHOW_FOLLOW = TAG + ".extra_show_follow";
    /**
     * onActivityResult matches this code to take back the playback state returned by the
     * fullscreen media screen.
     */
    private static final int REQUEST_FULLSCREEN_VIDEO = 5;

    @BindView(R.id.fragment_post_view_swipe_refresh)
    protected SwipeRefreshLayout  swipeRefreshLayout;
    @BindView(R.id.fragment_post_view_recycler)
    protected EndlessRecyclerView recyclerView;
    @BindView(R.id.fragment_post_view_floating_header)
    protected FloatingUserPostHeader userHeader;
    @BindView(R.id.fragment_post_view_bottom_layout)
    protected FrameLayout bottomLayout;
    @BindView(R.id.fragment_post_view_comment_bar)
    protected CommentBarView commentBar;
    @BindView(R.id.fragment_post_view_group_restriction)
    protected RelativeLayout groupRestriction;
    @BindView(R.id.fragment_post_view_group_restriction_detail)
    protected TextView groupDetail;
    @BindView(R.id.fragment_post_view_group_restriction_group)
    protected TextView groupName;

    @Inject
    PostViewContract.Presenter presenter;

    /**
     * setupRecycler builds it only when it is null. Lifecycle methods null-check it because they
     * do not depend on the view having been created.
     */
    protected PostViewAdapter postAdapter;

    /**
     * All inputs go into the arguments Bundle, where the private getters read them. autoPlay and
     * showKeyboard are later rewritten in place.
     */
    public static PostViewFragment newInstance(String postId, boolean autoPlay, boolean showFollow, boolean showKeyboard){
        PostViewFragment fragment = new PostViewFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_POST_ID, postId);
        args.putBoolean(EXTRA_AUTOPLAY, autoPlay);
        args.putBoolean(EXTRA_SHOW_FOLLOW, showFollow);
        args.putBoolean(EXTRA_SHOW_KEYBOARD, showKeyboard);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_view, container, false);
        ButterKnife.bind(this, view);
        // The presenter field stays null until this injection, so onViewAttached and the setup
        // calls must come after it.
        getViewComponent().inject(this);

        presenter.onViewAttached(this, getPostId());
        setupSwipeRefresh();
        setupRecycler();
        // This comes after setupRecycler so the adapter exists when onPostLoaded calls
        // postAdapter.updateHeader.
        presenter.loadPost();
        return view;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled result, goes to super.
        if(requestCode == REQUEST_FULLSCREEN_VIDEO && resultCode == Activity.RESULT_OK){
            if(postAdapter == null) return;

            MediaControllable videoHeader = postAdapter.getVideoHeader();
            if(videoHeader == null) return;

            boolean autoplay = data.getBooleanExtra("FullscreenMediaActivity.extra_autoplay", false);
            // The returned flag is stored in the arguments so that onResume repeats it. For
            // example, if the user pauses in fullscreen, autoplay comes back false and the inline
            // video stays paused on every later resume.
            getArguments().putBoolean(EXTRA_AUTOPLAY, autoplay);
            videoHeader.setPlaying(autoplay);
            videoHeader.setPosition(data.getLongExtra("FullscreenMediaActivity.extra_position", 0L));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        if(postAdapter != null) {
            // Playback resumes only when the autoplay argument is true.
            if(postAdapter.getVideoHeader() != null) postAdapter.getVideoHeader().setPlaying(getAutoplay());
        }
        super.onResume();
    }


    @Override
    public void onPause() {
        if(postAdapter != null) {
            // The header video always stops while the fragment is paused, whatever the autoplay
            // flag says.
            if(postAdapter.getVideoHeader() != null) postAdapter.getVideoHeader().setPlaying(false);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if(postAdapter != null) {
            // The header player is released only when the fragment itself is destroyed, not when
            // its view is.
            if(postAdapter.getVideoHeader() != null) postAdapter.getVideoHeader().release();
        }
        super.onDestroy();
    }

    @Override
    public void onPostLoaded(Post post) {
        // A live post is sent to the live consumer screen. This activity finishes and the method
        // returns before the bottom bar or the adapter are touched.
        if(post.isLive()){
            getActivity().finish();
            startActivity(IntentFactory.liveConsumer(getActivity(), post));
            return;
        }
        setupBottomBar(post);
        if(post.isLive()) getArguments().putBoolean(EXTRA_AUTOPLAY, true);
        postAdapter.updateHeader(post);
        // These steps run only after a layout pass, so the recycler's header view exists when
        // userHeader attaches to it.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                userHeader.setUp(post);
                userHeader.setAction(view -> recyclerView.smoothToTop());
                userHeader.attachToRecyclerHeaderView(recyclerView);

                postAdapter.drawRadiusAnimation(AndroidUtils.dpToPx(0));
                // A count of 1 or less means only the post header is present, so the empty state is
                // shown.
                postAdapter.drawEmptyState(postAdapter.getItemCount() <= 1);
            }
        });
    }

    @Override
    public void onCommentsLoaded(List<Post> posts) {
        recyclerView.setLoadingMore(false);
        // The check runs before addAll, so the bar fades in only when the first page arrives into
        // a list that holds just the header.
        if(postAdapter.getItemCount() == 1) {
            ViewCompat.animate(bottomLayout).alpha(1.0f).setDuration(500L).withEndAction(() -> {
                // getShowKeyboard clears its flag, so the keyboard opens at most once for each
                // fragment arguments.
                if (getShowKeyboard()) {
                    AndroidUtils.showKeyboard(commentBar);
                }
            }).start();
        }
        postAdapter.addAll(posts);
        postAdapter.drawEmptyState(postAdapter.getItemCount() <= 1);
    }

    @Override
    public void updatePost(Post post) {
        postAdapter.update(post);
    }

    @Override
    public void onReloadComplete() {
        postAdapter.clear();
        // Both indicators are stopped because a reload can begin from a swipe or from a newly
        // created reply.
        swipeRefreshLayout.setRefreshing(false);
        recyclerView.setLoadingMore(false);
    }

    @Override
    public void onGroupLoaded(Group group) {
        // The group name gets a pill background: white at alpha 128 of 255 (about half opaque)
        // with 30dp corner radius.
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.WHITE);
        shape.setAlpha(128);
        shape.setCornerRadius(AndroidUtils.dpToPx(30));
        groupName.setBackground(shape);

        groupName.setTextColor(getCurrentCommunity().getAccentColor());
        groupName.setText(group.getName());
        // ColorUtils picks the detail text colour for contrast against the accent background set
        // on the banner.
        groupDetail.setTextColor(ColorUtils.getTextColorForBackground(getCurrentCommunity().getAccentColor()));
        groupRestriction.setBackgroundColor(getCurrentCommunity().getAccentColor());
        groupRestriction.setOnClickListener(v -> {
           startActivity(IntentFactory.groupPermissions(getActivity(), group.id));
        });

        // The restriction banner takes the comment bar's place. Only non-actionable posts reach
        // this point, through setupBottomBar.
        groupRestriction.setVisibility(View.VISIBLE);
        commentBar.setVisibility(View.GONE);
    }

    @Override
    public void onPostDeleted(Post post) {
        // Both logging calls get the same payload of id, parent id, ancestry depth and type of the
        // deleted post.
        Map<String, Object> payload = new HashMap<>();
        payload.put("post_id", post.id);
        payload.put("post_parent_id", post.parentId);
        payload.put("ancestry_depth", post.ancestryDepth);
        payload.put("post_type", post.postType);
        presenter.logEvent("response_deleted", payload);
        presenter.logLanteniaEvent(getPostId(), "response_deleted", payload);
        getActivity().finish();
    }

    @Override
    public void onPostCreated(Post post) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("post_id", post.id);
        payload.put("post_parent_id", post.parentId);
        payload.put("ancestry_depth", post.ancestryDepth);
        payload.put("post_type", post.postType);
        presenter.logEvent("response_created", payload);
        presenter.logLanteniaEvent(getPostId(), "response_created", payload);
        // A reload brings the new reply into the list and ends in onReloadComplete.
        reload();
    }

    @Override
    public void onPostCreatedError(Throwable e) {
        super.onError(e);
        // afterPost runs again here, after it already ran in onSubmitPost when the request was
        // sent.
        commentBar.afterPost();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onErrorFinish(Throwable e) {
        super.onError(e);
        // An error reported this way also closes the hosting activity.
        getActivity().finish();
    }

    /**
     * This needs the arguments set by newInstance, and it reads them on every call.
     */
    private String getPostId(){
        return getArguments().getString(EXTRA_POST_ID);
    }

    private boolean getAutoplay(){
        return getArguments().getBoolean(EXTRA_AUTOPLAY, false);
    }

    /**
     * The flag is read and then cleared: the first call can return true, and every later call
     * returns false.
     */
    private boolean getShowKeyboard(){
        boolean showKeyboard = getArguments().getBoolean(EXTRA_SHOW_KEYBOARD, false);
        getArguments().putBoolean(EXTRA_SHOW_KEYBOARD, false);
        return showKeyboard;
    }

    private boolean getShowFollow(){
        return getArguments().getBoolean(EXTRA_SHOW_FOLLOW, false);
    }

    @Override
    protected CommentBarView getCommentBar() {
        return commentBar;
    }

    @Override
    public Community getCurrentCommunity() {
        // The community comes from the presenter's cache. setupRecycler and onGroupLoaded read its
        // accent colour and pass it on.
        return presenter.getCachedCommunity();
    }

    @Override
    public User getCurrentUser() {
        return presenter.getCachedUser();
    }


    private void reload(){
        presenter.reload();
    }

    private void setupSwipeRefresh(){
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void setupBottomBar(Post post){
        // Actionable posts show the comment bar. All other posts load their first group so
        // onGroupLoaded can show the restriction banner.
        if(post.isActionable()){
            commentBar.setVisibility(View.VISIBLE);
            groupName.setVisibility(View.GONE);
            setupCommentBar();
        } else {
            // getGroupIds must have at least one entry on this path.
            presenter.loadGroup(post.getGroupIds().get(0));
        }
    }

    private void setupRecycler() {
        if(postAdapter == null){
            // The fragment is passed twice, as the last two listener arguments of the adapter.
            postAdapter = new PostViewAdapter(getActivity(), getCurrentCommunity(), getShowFollow(), this, this);
            recyclerView.setAdapter(postAdapter);
            recyclerView.setOnLoadMoreListener(this);
        }
    }

    /*
    Post Menu Listener
     */

    @Override
    public void onFollowClicked(User user) {
        presenter.changeFollow(user);
    }

    @Override
    public void onLiked(Post post, View likeTextView) {
        presenter.likePost(post);
        // The presenter request goes first, then the superclass handles likeTextView.
        super.onLiked(post, likeTextView);
    }

    @Override
    public void onDeletePost(Post post) {
        presenter.deletePost(post);
    }

    @Override
    public void onSharePost(Post post) {
        onShareClicked(post);
    }

    @Override
    public void onFlagPost(Post post) {
        presenter.flagPost(post);
    }

    @Override
    public void onReconnectLive(Post post) {
        startActivity(IntentFactory.liveStreamer(getActivity(), post.getId(), ""));
    }

    @Override
    public void onToggleFeaturePost(Post post) {
        presenter.toggleFeature(post);
    }

    @Override
    public void onChangePostSubscription(Post post, boolean subscribe) {
        presenter.changePostSubscription(post, subscribe);
    }

    @Override
    public void onLoadMore() {
        // The loading indicator is turned on before the request. onCommentsLoaded or
        // onReloadComplete turns it off.
        recyclerView.setLoadingMore(true);
        presenter.loadComments();
    }

    @Override
    public void onSubmitPost(String title, String body, String parentId, File imageFile) {
        presenter.createPost(title, body, parentId, imageFile);
        // The comment bar is reset as soon as the request is sent, without waiting for
        // onPostCreated or onPostCreatedError.
        commentBar.afterPost();
        mixpanelPostAttempt();
    }

    @Override
    public void onFullscreenVideoClicked(PostVideoView card, Post post) {
        // The card's playing state and position go into the intent so fullscreen picks up where
        // the card was. The card is then paused, and onActivityResult later restores its state.
        startActivityForResult(IntentFactory.fullscreenMedia(getContext(), post, card.isPlaying(), card.getPosition()), REQUEST_FULLSCREEN_VIDEO);
        card.setPlaying(false);
    }

    /*
    SwipeRefreshLayout Listener
     */
    @Override
    public void onRefresh() {
        reload();
    }

    /*
    Media Click Listener
     */

    @Override
    public void onContentClicked(Post post, View view) {
        //Disallow clicking in-place
        if(TextUtils.equals(getPostId(), post.id) && !(view instanceof PostImageView)) return;
        // Only clicks on other posts, or on an image of the post on screen, get here. The check
        // above returns early for any other view of that post.
        super.onContentClicked(post, view);
    }

    @Override
    public void onMediaClicked(Post post) {
        startActivity(IntentFactory.fullscreenMedia(getContext(), post));
    }

    @Override
    public void logEvent(String eventName, Map<String, Object> payload) {
        presenter.logEvent(eventName, payload);
    }

    /**
     * The attempt is logged with a fixed type "text" and origin "spv", whatever the comment bar
     * actually submitted.
     */
    private void mixpanelPostAttempt(){
        Map<String, Object> payload = new HashMap<>();
        payload.put("post_type", "text");
        payload.put("origin", "spv");
        presenter.logEvent("post_create_attempt", payload);
    }
}
