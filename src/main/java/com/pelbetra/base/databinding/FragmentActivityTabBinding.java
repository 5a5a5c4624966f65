/*
 * Gives typed access to the fragment_activity_tab layout: a LinearLayout root holding a
 * SmartTabLayout and a StaticViewPager. bind finds both by ID and constructs the binding only if
 * both exist. The binding itself does not link the tab strip to the pager and leaves that to
 * callers.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelbetra.base.R;
import com.pelbetra.base.views.StaticViewPager;

public final class FragmentActivityTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartTabLayout fragmentActivityTabTabLayout;

  @NonNull
  public final StaticViewPager fragmentActivityTabViewPager;

  private FragmentActivityTabBinding(@NonNull LinearLayout rootView,
      @NonNull SmartTabLayout fragmentActivityTabTabLayout,
      @NonNull StaticViewPager fragmentActivityTabViewPager) {
    this.rootView = rootView;
    this.fragmentActivityTabTabLayout = fragmentActivityTabTabLayout;
    this.fragmentActivityTabViewPager = fragmentActivityTabViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the tree is created detached and without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_activity_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityTabBinding bind(@NonNull View rootView) {
    // Records the ID of the first missing view and breaks out to report it.
    int id;
    missingId: {
      // Lookups search the whole subtree under rootView, so the two views need not be its direct
      // children.
      SmartTabLayout fragmentActivityTabTabLayout = rootView.findViewById(R.id.fragment_activity_tab_tab_layout);
      if (fragmentActivityTabTabLayout == null) {
        id = R.id.fragment_activity_tab_tab_layout;
        break missingId;
      }
      StaticViewPager fragmentActivityTabViewPager = rootView.findViewById(R.id.fragment_activity_tab_view_pager);
      // If the tab layout was found but this pager is missing, id becomes
      // fragment_activity_tab_view_pager and the block is left before the constructor runs.
      if (fragmentActivityTabViewPager == null) {
        id = R.id.fragment_activity_tab_view_pager;
        break missingId;
      }
      return new FragmentActivityTabBinding((LinearLayout) rootView, fragmentActivityTabTabLayout,
          fragmentActivityTabViewPager);
    }
    // The resource name gives a readable form of the failing ID; an ID unknown to these resources
    // would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
