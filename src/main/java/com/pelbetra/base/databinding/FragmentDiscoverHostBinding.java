/*
 * Gives callers typed references to the views of the fragment_discover_host layout, so they need
 * no lookups of their own. Both inflate overloads build the view tree and pass its root to bind.
 * bind can also be called directly on a root that is already inflated. It looks up nine IDs in a
 * fixed order, stops at the first one it cannot find and throws an exception naming it. Only when
 * every view is found does the private constructor store them, so each public field is final and
 * non-null. The root must be a RelativeLayout, because bind casts it before building the object.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelbetra.base.R;
import com.pelbetra.base.views.LanteniaViewPager;

public final class FragmentDiscoverHostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout fragmentDiscoverHostAppBar;

  @NonNull
  public final LinearLayout fragmentDiscoverHostSearch;

  @NonNull
  public final ImageView fragmentDiscoverHostSearchIcon;

  @NonNull
  public final SmartTabLayout fragmentDiscoverHostTabStrip;

  @NonNull
  public final RelativeLayout fragmentDiscoverHostTabStripContainer;

  /**
   * Both shadow fields are typed as plain View, so bind accepts a view of any class under these
   * two IDs; the only check is that the view exists.
   */
  @NonNull
  public final View fragmentDiscoverHostTabStripShadowLeft;

  @NonNull
  public final View fragmentDiscoverHostTabStripShadowRight;

  @NonNull
  public final CollapsingToolbarLayout fragmentDiscoverHostToolbarLayout;

  @NonNull
  public final LanteniaViewPager fragmentDiscoverHostViewPager;

  private FragmentDiscoverHostBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout fragmentDiscoverHostAppBar,
      @NonNull LinearLayout fragmentDiscoverHostSearch,
      @NonNull ImageView fragmentDiscoverHostSearchIcon,
      @NonNull SmartTabLayout fragmentDiscoverHostTabStrip,
      @NonNull RelativeLayout fragmentDiscoverHostTabStripContainer,
      @NonNull View fragmentDiscoverHostTabStripShadowLeft,
      @NonNull View fragmentDiscoverHostTabStripShadowRight,
      @NonNull CollapsingToolbarLayout fragmentDiscoverHostToolbarLayout,
      @NonNull LanteniaViewPager fragmentDiscoverHostViewPager) {
    this.rootView = rootView;
    this.fragmentDiscoverHostAppBar = fragmentDiscoverHostAppBar;
    this.fragmentDiscoverHostSearch = fragmentDiscoverHostSearch;
    this.fragmentDiscoverHostSearchIcon = fragmentDiscoverHostSearchIcon;
    this.fragmentDiscoverHostTabStrip = fragmentDiscoverHostTabStrip;
    this.fragmentDiscoverHostTabStripContainer = fragmentDiscoverHostTabStripContainer;
    this.fragmentDiscoverHostTabStripShadowLeft = fragmentDiscoverHostTabStripShadowLeft;
    this.fragmentDiscoverHostTabStripShadowRight = fragmentDiscoverHostTabStripShadowRight;
    this.fragmentDiscoverHostToolbarLayout = fragmentDiscoverHostToolbarLayout;
    this.fragmentDiscoverHostViewPager = fragmentDiscoverHostViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root rather than the
    // parent; a parent, when given, still supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_discover_host, parent, false);
    // With attachToParent true the caller must pass a non-null parent, since addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverHostBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up so a missing view can be named in the exception.
    int id;
    // Any lookup that returns null breaks out of this labeled block to the exception code after
    // it; the return inside runs only when all nine views were found.
    missingId: {
      // findViewById searches the root and its descendants, so a matching ID anywhere in the
      // subtree counts. The generic result is cast on assignment, so a view of the wrong class
      // throws ClassCastException instead of breaking.
      id = R.id.fragment_discover_host_app_bar;
      AppBarLayout fragmentDiscoverHostAppBar = rootView.findViewById(id);
      if (fragmentDiscoverHostAppBar == null) {
        break missingId;
      }

      id = R.id.fragment_discover_host_search;
      LinearLayout fragmentDiscoverHostSearch = rootView.findViewById(id);
      if (fragmentDiscoverHostSearch == null) {
        break missingId;
      }

      id = R.id.fragment_discover_host_search_icon;
      ImageView fragmentDiscoverHostSearchIcon = rootView.findViewById(id);
      if (fragmentDiscoverHostSearchIcon == null) {
        break missingId;
      }

      id = R.id.fragment_discover_host_tab_strip;
      SmartTabLayout fragmentDiscoverHostTabStrip = rootView.findViewById(id);
      if (fragmentDiscoverHostTabStrip == null) {
        break missingId;
      }

      id = R.id.fragment_discover_host_tab_strip_container;
      RelativeLayout fragmentDiscoverHostTabStripContainer = rootView.findViewById(id);
      if (fragmentDiscoverHostTabStripContainer == null) {
        break missingId;
      }

      id = R.id.fragment_discover_host_tab_strip_shadow_left;
      View fragmentDiscoverHostTabStripShadowLeft = rootView.findViewById(id);
      if (fragmentDiscoverHostTabStripShadowLeft == null) {
        break missingId;
      }

      id = R.id.fragment_discover_host_tab_strip_shadow_right;
      View fragmentDiscoverHostTabStripShadowRight = rootView.findViewById(id);
      if (fragmentDiscoverHostTabStripShadowRight == null) {
        break missingId;
      }

      id = R.id.fragment_discover_host_toolbar_layout;
      CollapsingToolbarLayout fragmentDiscoverHostToolbarLayout = rootView.findViewById(id);
      if (fragmentDiscoverHostToolbarLayout == null) {
        break missingId;
      }

      id = R.id.fragment_discover_host_view_pager;
      LanteniaViewPager fragmentDiscoverHostViewPager = rootView.findViewById(id);
      if (fragmentDiscoverHostViewPager == null) {
        break missingId;
      }

      // The root is cast only now, after the child lookups, so a root that is not a RelativeLayout
      // fails with ClassCastException even when every ID was found.
      return new FragmentDiscoverHostBinding((RelativeLayout) rootView,
          fragmentDiscoverHostAppBar, fragmentDiscoverHostSearch, fragmentDiscoverHostSearchIcon,
          fragmentDiscoverHostTabStrip, fragmentDiscoverHostTabStripContainer,
          fragmentDiscoverHostTabStripShadowLeft, fragmentDiscoverHostTabStripShadowRight,
          fragmentDiscoverHostToolbarLayout, fragmentDiscoverHostViewPager);
    }
    // Reached only by a break, so id still holds the ID whose lookup just failed; e.g. a layout
    // without the search icon gives a name ending in :id/fragment_discover_host_search_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
