/*
 * Binds the seven views of the fragment_feed layout, whose root is a LinearLayout, into final
 * typed fields. inflate builds the tree, detached or attached to a parent, and always passes the
 * layout root to bind. bind looks up the appbar, swipe refresh, toolbar, its two buttons, its logo
 * and the zero state layout in that order. It builds the object only when all of them are found.
 * On the first absent ID it throws a NullPointerException that carries that ID's resource name.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.pelbetra.base.R;
import com.pelbetra.base.views.BadgeImageView;
import com.pelbetra.base.views.ZeroStateLayout;

public final class FragmentFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout fragmentFeedAppbar;

  @NonNull
  public final SwipeRefreshLayout fragmentFeedSwipeRefresh;

  /**
   * Typed as the androidx.appcompat Toolbar, so a layout holding the platform
   * android.widget.Toolbar under this ID would make bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar fragmentFeedToolbar;

  @NonNull
  public final AppCompatImageView fragmentFeedToolbarBtnLeft;

  @NonNull
  public final BadgeImageView fragmentFeedToolbarBtnRight;

  @NonNull
  public final ImageView fragmentFeedToolbarLogo;

  @NonNull
  public final ZeroStateLayout fragmentFeedZeroStateLayout;

  private FragmentFeedBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout fragmentFeedAppbar,
      @NonNull SwipeRefreshLayout fragmentFeedSwipeRefresh, @NonNull Toolbar fragmentFeedToolbar,
      @NonNull AppCompatImageView fragmentFeedToolbarBtnLeft,
      @NonNull BadgeImageView fragmentFeedToolbarBtnRight,
      @NonNull ImageView fragmentFeedToolbarLogo,
      @NonNull ZeroStateLayout fragmentFeedZeroStateLayout) {
    this.rootView = rootView;
    this.fragmentFeedAppbar = fragmentFeedAppbar;
    this.fragmentFeedSwipeRefresh = fragmentFeedSwipeRefresh;
    this.fragmentFeedToolbar = fragmentFeedToolbar;
    this.fragmentFeedToolbarBtnLeft = fragmentFeedToolbarBtnLeft;
    this.fragmentFeedToolbarBtnRight = fragmentFeedToolbarBtnRight;
    this.fragmentFeedToolbarLogo = fragmentFeedToolbarLogo;
    this.fragmentFeedZeroStateLayout = fragmentFeedZeroStateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and false, so the root is returned detached and the
    // inflater has no parent from which to build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout root; with true it would return
    // the parent, and the LinearLayout cast in bind would be applied to the parent.
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup leaves this block through break with id unchanged, so the code after the
    // block knows which view was missing.
    missingId: {
      id = R.id.fragment_feed_appbar;
      AppBarLayout fragmentFeedAppbar = rootView.findViewById(id);
      if (fragmentFeedAppbar == null) {
        break missingId;
      }

      id = R.id.fragment_feed_swipe_refresh;
      SwipeRefreshLayout fragmentFeedSwipeRefresh = rootView.findViewById(id);
      if (fragmentFeedSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.fragment_feed_toolbar;
      Toolbar fragmentFeedToolbar = rootView.findViewById(id);
      if (fragmentFeedToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_feed_toolbar_btn_left;
      AppCompatImageView fragmentFeedToolbarBtnLeft = rootView.findViewById(id);
      if (fragmentFeedToolbarBtnLeft == null) {
        break missingId;
      }

      id = R.id.fragment_feed_toolbar_btn_right;
      // The right button is a BadgeImageView while the left is an AppCompatImageView; because of
      // the typed assignment, each ID must hold a view of its declared class or a subclass.
      BadgeImageView fragmentFeedToolbarBtnRight = rootView.findViewById(id);
      if (fragmentFeedToolbarBtnRight == null) {
        break missingId;
      }

      id = R.id.fragment_feed_toolbar_logo;
      ImageView fragmentFeedToolbarLogo = rootView.findViewById(id);
      if (fragmentFeedToolbarLogo == null) {
        break missingId;
      }

      id = R.id.fragment_feed_zero_state_layout;
      ZeroStateLayout fragmentFeedZeroStateLayout = rootView.findViewById(id);
      if (fragmentFeedZeroStateLayout == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout is reported with
      // ClassCastException only once all seven children exist.
      return new FragmentFeedBinding((LinearLayout) rootView, fragmentFeedAppbar,
          fragmentFeedSwipeRefresh, fragmentFeedToolbar, fragmentFeedToolbarBtnLeft,
          fragmentFeedToolbarBtnRight, fragmentFeedToolbarLogo, fragmentFeedZeroStateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
