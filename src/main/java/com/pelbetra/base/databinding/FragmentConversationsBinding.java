/*
 * Binds the fragment_conversations layout, whose LinearLayout root holds an app bar, a toolbar
 * with a title and two image buttons, a swipe-refresh container and a zero-state layout. inflate
 * creates the layout and delegates to bind, and bind may also wrap a tree inflated elsewhere. bind
 * resolves the seven children by ID in a fixed order and builds the binding only if all are found.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing ID.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.pelbetra.base.R;
import com.pelbetra.base.views.ZeroStateLayout;

public final class FragmentConversationsBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout fragmentConversationAppbar;

  @NonNull
  public final SwipeRefreshLayout fragmentConversationSwipeRefresh;

  @NonNull
  public final Toolbar fragmentConversationToolbar;

  @NonNull
  public final AppCompatImageView fragmentConversationToolbarBtnLeft;

  @NonNull
  public final AppCompatImageView fragmentConversationToolbarBtnRight;

  @NonNull
  public final AppCompatTextView fragmentConversationToolbarTitle;

  @NonNull
  public final ZeroStateLayout fragmentConversationsZeroStateLayout;

  /**
   * Private; bind only calls it once all seven views are non-null.
   */
  private FragmentConversationsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout fragmentConversationAppbar,
      @NonNull SwipeRefreshLayout fragmentConversationSwipeRefresh,
      @NonNull Toolbar fragmentConversationToolbar,
      @NonNull AppCompatImageView fragmentConversationToolbarBtnLeft,
      @NonNull AppCompatImageView fragmentConversationToolbarBtnRight,
      @NonNull AppCompatTextView fragmentConversationToolbarTitle,
      @NonNull ZeroStateLayout fragmentConversationsZeroStateLayout) {
    this.rootView = rootView;
    this.fragmentConversationAppbar = fragmentConversationAppbar;
    this.fragmentConversationSwipeRefresh = fragmentConversationSwipeRefresh;
    this.fragmentConversationToolbar = fragmentConversationToolbar;
    this.fragmentConversationToolbarBtnLeft = fragmentConversationToolbarBtnLeft;
    this.fragmentConversationToolbarBtnRight = fragmentConversationToolbarBtnRight;
    this.fragmentConversationToolbarTitle = fragmentConversationToolbarTitle;
    this.fragmentConversationsZeroStateLayout = fragmentConversationsZeroStateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not converted to layout params during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, which would otherwise return the parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_conversations, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.fragment_conversation_appbar;
      // Lookups follow this order. For example, if the toolbar and its title are both absent, the
      // break stops at the toolbar and only fragment_conversation_toolbar is reported.
      AppBarLayout fragmentConversationAppbar = rootView.findViewById(id);
      if (fragmentConversationAppbar == null) {
        break missingId;
      }

      id = R.id.fragment_conversation_swipe_refresh;
      SwipeRefreshLayout fragmentConversationSwipeRefresh = rootView.findViewById(id);
      if (fragmentConversationSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.fragment_conversation_toolbar;
      Toolbar fragmentConversationToolbar = rootView.findViewById(id);
      if (fragmentConversationToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_conversation_toolbar_btn_left;
      // findViewById searches the whole subtree from the root, so the toolbar buttons and title
      // are found directly without going through the toolbar field.
      AppCompatImageView fragmentConversationToolbarBtnLeft = rootView.findViewById(id);
      if (fragmentConversationToolbarBtnLeft == null) {
        break missingId;
      }

      id = R.id.fragment_conversation_toolbar_btn_right;
      AppCompatImageView fragmentConversationToolbarBtnRight = rootView.findViewById(id);
      if (fragmentConversationToolbarBtnRight == null) {
        break missingId;
      }

      id = R.id.fragment_conversation_toolbar_title;
      AppCompatTextView fragmentConversationToolbarTitle = rootView.findViewById(id);
      if (fragmentConversationToolbarTitle == null) {
        break missingId;
      }

      // Unlike the IDs above, this one begins fragment_conversations_; each constant must match
      // the layout's ID exactly or bind throws.
      id = R.id.fragment_conversations_zero_state_layout;
      ZeroStateLayout fragmentConversationsZeroStateLayout = rootView.findViewById(id);
      if (fragmentConversationsZeroStateLayout == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing view is reported before a root that is not
      // a LinearLayout triggers ClassCastException.
      return new FragmentConversationsBinding((LinearLayout) rootView, fragmentConversationAppbar,
          fragmentConversationSwipeRefresh, fragmentConversationToolbar,
          fragmentConversationToolbarBtnLeft, fragmentConversationToolbarBtnRight,
          fragmentConversationToolbarTitle, fragmentConversationsZeroStateLayout);
    }
    // The ID from the break is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
