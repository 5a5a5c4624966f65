/*
 * Holds the six required child views of the fragment_comment_view layout behind a RelativeLayout
 * root, each found once by ID. The inflate overloads create the view tree and hand it to bind, and
 * bind can also wrap a tree inflated elsewhere. bind looks the children up in a fixed order. It
 * either returns a binding holding all of them or throws a NullPointerException naming the first
 * missing ID.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.CommentBarView;
import com.pelbetra.base.views.FloatingUserPostHeader;

public final class FragmentCommentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommentBarView fragmentCommentViewCommentBar;

  @NonNull
  public final FloatingUserPostHeader fragmentCommentViewFloatingHeader;

  @NonNull
  public final TextView fragmentCommentViewGroupName;

  @NonNull
  public final RecyclerView fragmentCommentViewRecycler;

  @NonNull
  public final SwipeRefreshLayout fragmentCommentViewSwipeRefresh;

  /**
   * Found by the unprefixed ID R.id.progress; if several descendants carry that ID, findViewById
   * returns the first one it reaches.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * Private, so every instance comes from bind with all six views already confirmed non-null.
   */
  private FragmentCommentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CommentBarView fragmentCommentViewCommentBar,
      @NonNull FloatingUserPostHeader fragmentCommentViewFloatingHeader,
      @NonNull TextView fragmentCommentViewGroupName,
      @NonNull RecyclerView fragmentCommentViewRecycler,
      @NonNull SwipeRefreshLayout fragmentCommentViewSwipeRefresh,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.fragmentCommentViewCommentBar = fragmentCommentViewCommentBar;
    this.fragmentCommentViewFloatingHeader = fragmentCommentViewFloatingHeader;
    this.fragmentCommentViewGroupName = fragmentCommentViewGroupName;
    this.fragmentCommentViewRecycler = fragmentCommentViewRecycler;
    this.fragmentCommentViewSwipeRefresh = fragmentCommentViewSwipeRefresh;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into layout params
    // during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; attaching by hand below keeps the inflated root, not
    // the parent, as the value passed to bind.
    View root = inflater.inflate(R.layout.fragment_comment_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers that attach must supply a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.fragment_comment_view_comment_bar;
      // Order matters. For example, with the comment bar and header present but the group name
      // absent, the break leaves id at R.id.fragment_comment_view_group_name, and the recycler,
      // swipe refresh and progress are never looked up.
      CommentBarView fragmentCommentViewCommentBar = rootView.findViewById(id);
      if (fragmentCommentViewCommentBar == null) {
        break missingId;
      }

      id = R.id.fragment_comment_view_floating_header;
      FloatingUserPostHeader fragmentCommentViewFloatingHeader = rootView.findViewById(id);
      if (fragmentCommentViewFloatingHeader == null) {
        break missingId;
      }

      id = R.id.fragment_comment_view_group_name;
      TextView fragmentCommentViewGroupName = rootView.findViewById(id);
      if (fragmentCommentViewGroupName == null) {
        break missingId;
      }

      id = R.id.fragment_comment_view_recycler;
      RecyclerView fragmentCommentViewRecycler = rootView.findViewById(id);
      if (fragmentCommentViewRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_comment_view_swipe_refresh;
      SwipeRefreshLayout fragmentCommentViewSwipeRefresh = rootView.findViewById(id);
      if (fragmentCommentViewSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed. A missing child is therefore
      // reported before a root that is not a RelativeLayout, which would throw ClassCastException
      // here.
      return new FragmentCommentViewBinding((RelativeLayout) rootView,
          fragmentCommentViewCommentBar, fragmentCommentViewFloatingHeader,
          fragmentCommentViewGroupName, fragmentCommentViewRecycler,
          fragmentCommentViewSwipeRefresh, progress);
    }
    // Converts the ID saved at the break into its resource name, so the message shows a readable
    // name such as id/progress rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
