/*
 * Shows a single comment and its replies in a refreshable list, with a header that leads back to
 * the parent post and a bottom bar for replying. Creating the view reads the comment id and the
 * spv flag from the arguments, attaches the presenter and starts loading. The presenter then calls
 * back with the comment, its parent, pages of replies, or a group. Actionable comments get the
 * reply bar and use the fragment itself as listener. Other comments show the group name and use a
 * permission-checking listener. Refresh, posting and deleting all go through reload.
 */
package com.pelbetra.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.adapters.CommentReplyAdapter;
import com.pelbetra.base.adapters.delegates.LoadMoreDelegate;
import com.pelbetra.base.contracts.CommentViewContract;
import com.pelbetra.base.listeners.PostPermissionsInteractionListener;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.ColorUtils;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.views.CommentBarView;
import com.pelbetra.base.views.FloatingUserPostHeader;
import com.pelbetra.base.views.PostCardView;

import java.io.File;
import java.util.List;
import java.util.Map;

public class CommentViewFragment extends InjectedChildrenViewFragment<CommentViewContract.Presenter> implements CommentViewContract.View, SwipeRefreshLayout.OnRefreshListener, LoadMoreDelegate.OnLoadMoreListener {

  private static final String TAG = CommentViewFragment.class.getSimpleName();

  /**
   * Argument keys set by newInstance and read in onCreateView.
   */
  private static final String EXTRA_COMMENT_ID = "CommentViewFragment.extra_comment_id";
  private static final String EXTRA_SPV_PARENT = "CommentViewFragment.extra_spv_parent";

  // Section: Views
  @BindView(R.id.fragment_comment_view_floating_header) protected FloatingUserPostHeader userHeader;
  @BindView(R.id.fragment_comment_view_comment_bar) protected CommentBarView commentBar;
  @BindView(R.id.fragment_comment_view_group_name) protected TextView groupName;
  @BindView(R.id.fragment_comment_view_recycler) protected RecyclerView recyclerView;
  @BindView(R.id.fragment_comment_view_swipe_refresh) protected SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.progress) protected ProgressBar progressBar;

  // Section: Properties
  protected CommentReplyAdapter adapter;
  private boolean spvParent;
  private String commentId;

  /**
   * True from a load or reload request until the first reply page that follows it. It makes
   * onRepliesLoaded scroll only once per load.
   */
  private boolean freshLoad;

  // Section: Overrides
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_comment_view, container, false);
    ButterKnife.bind(this, view);
    getViewComponent().inject(this);

    // Arguments must be present here, and newInstance always sets them. The spv flag defaults to
    // false.
    spvParent = getArguments().getBoolean(EXTRA_SPV_PARENT, false);
    commentId = getArguments().getString(EXTRA_COMMENT_ID);
    freshLoad = true;

    // The presenter needs the comment id before loadCommentAndReplies. The list stays hidden
    // behind the progress bar until the comment arrives or an error occurs.
    presenter.onViewAttached(this, commentId);

    presenter.loadCommentAndReplies();

    setLoading(true);

    return view;
  }

  // Section: Contract
  @Override
  public void onCommentLoaded(Post comment) {
    // Both setup steps must run before adapter.setComment, because setupRecycler creates the
    // adapter on the first load.
    setupBottomBar(comment);
    setupRecycler(comment);

    setLoading(false);

    adapter.setComment(comment);
  }

  @Override
  public void onCommentParentLoaded(final Post parent) {
    userHeader.setUp(parent);
    // The header closes this screen while the activity is still alive. When spvParent is false, it
    // also opens the parent post's screen.
    userHeader.setAction(view -> {
      if (AndroidUtils.isContextAlive(getActivity())) {
        getActivity().finish();

        if (!spvParent) {
          getActivity().startActivity(IntentFactory.posts(getContext(), parent, false));
        }
      }
    });
  }

  @Override
  public void onRepliesLoaded(List<Post> replies, boolean canLoadMore) {
    adapter.addAll(replies, canLoadMore);

    // Only scroll to the start on a fresh load
    if (freshLoad) {
      freshLoad = false;
      recyclerView.scrollToPosition(0);
    }
  }

  @Override
  public void updatePost(Post post) {
    adapter.update(post);
  }

  @Override
  public void onReloadComplete() {
    // Empties the list and stops the refresh spinner, so replies added afterwards start from an
    // empty adapter.
    adapter.clear();
    swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void onGroupLoaded(Group group) {
    // Colors the group label with the community accent and a matching text color, then shows it in
    // place of the reply bar. Tapping it opens the group's permissions screen.
    groupName.setBackgroundColor(getCurrentCommunity().getAccentColor());
    groupName.setTextColor(ColorUtils.getTextColorForBackground(getCurrentCommunity().getAccentColor()));
    groupName.setText(group.getName());

    commentBar.setVisibility(View.GONE);
    groupName.setVisibility(View.VISIBLE);

    groupName.setOnClickListener(v -> {
      startActivity(IntentFactory.groupPermissions(getActivity(), group.id));
    });
  }

  @Override
  public void onError(Throwable throwable) {
    super.onError(throwable);

    setLoading(false);
  }

  @Override
  public void onPostCreated() {
    reload();
  }

  @Override
  public void onToggleFeaturePost(Post comment) {

  }

  @Override
  public void onPostDeleted(Post post) {
    reload();
  }

  @Override
  public void onChangePostSubscription(Post post, boolean subscribed) {

  }

  @Override
  public void onContentClicked(Post post, View view) {

  }

  @Override
  public void onReconnectLive(Post post) {

  }

  // Section: Setup
  private void setupBottomBar(Post comment) {
    // Non-actionable comments get no reply bar. Instead, the first group id is loaded, which ends
    // in onGroupLoaded. The group id list must be non-empty here.
    if (comment.isActionable()) {
      commentBar.setVisibility(View.VISIBLE);
      groupName.setVisibility(View.GONE);
      setupCommentBar();
    } else {
      presenter.loadGroup(comment.getGroupIds().get(0));
    }
  }

  private void setupRecycler(Post comment) {
    // Runs only on the first comment load. Later loads keep the adapter and the listener chosen at
    // that point.
    if (adapter == null) {
      swipeRefreshLayout.setOnRefreshListener(this);
      // Actionable comments are handled by this fragment. Others go to a listener built from the
      // first group id and the canAccess result for paid access.
      PostCardView.OnInteractionListener interactionListener = comment.isActionable()
        ? this
        : new PostPermissionsInteractionListener(
        getActivity(),
        comment.getGroupIds().get(0),
        canAccess("access_paid", comment.getHRN(), comment));

      adapter = new CommentReplyAdapter(getActivity(), getCurrentCommunity(), interactionListener, this);
      LinearLayoutManager lmr = new LinearLayoutManager(getActivity());
      // Reverse layout with stack-from-end draws position 0 at the bottom and keeps items anchored
      // to the bottom edge.
      lmr.setReverseLayout(true);
      lmr.setStackFromEnd(true);

      recyclerView.setLayoutManager(lmr);
      recyclerView.setAdapter(adapter);
    }
  }

  // Section: Helper
  private void reload() {
    // Set before the request, so the first reply page of the reload scrolls to position 0.
    freshLoad = true;
    presenter.reload();
  }

  @Override
  protected CommentBarView getCommentBar() {
    return commentBar;
  }

  @Override
  public Community getCurrentCommunity() {
    return presenter.getCachedCommunity();
  }

  @Override
  public User getCurrentUser() {
    return presenter.getCachedUser();
  }

  /**
   * Shows either the progress bar or the list, never both.
   */
  private void setLoading(boolean isLoading) {
    progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    recyclerView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
  }

  // Section: Interaction
  @Override
  public void onLiked(Post comment, View view) {
    presenter.likePost(comment);
    // The presenter sends the like before the base class does its own handling.
    super.onLiked(comment, view);
  }

  @Override
  public void onSubmitPost(String title, String body, String url, File image) {
    presenter.createPost(title, body, url, image);
    // Resets the bar right after handing off the post, without waiting for the result.
    // onPostCreated later reloads the list.
    commentBar.afterPost();
  }

  @Override
  public void onRefresh() {
    reload();
  }

  @Override
  public void onDeletePost(Post comment) {
    presenter.deletePost(comment);
  }

  @Override
  public void onSharePost(Post comment) {
    onShareClicked(comment);
  }

  @Override
  public void onFlagPost(Post comment) {
    presenter.flagPost(comment);
  }

  @Override
  public void onLoadMore() {
    presenter.loadMoreReplies();
  }

  @Override
  public void logEvent(String event, Map<String, Object> attributes) {
    presenter.logEvent(event, attributes);
  }

  // Section: Factory
  public static CommentViewFragment newInstance(String commentId, boolean spvParent) {
    CommentViewFragment fragment = new CommentViewFragment();
    Bundle args = new Bundle();

    args.putString(EXTRA_COMMENT_ID, commentId);
    args.putBoolean(EXTRA_SPV_PARENT, spvParent);

    fragment.setArguments(args);

    return fragment;
  }
}
