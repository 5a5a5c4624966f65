/*
 * Binds the views of the fragment_user layout to typed final fields, so callers can reach the app
 * bar, header, detail animation view, progress view, tab strip, tab shadow, tab container and view
 * pager without repeated lookups. Both inflate overloads end in bind. bind looks up each child ID
 * beneath the given root, throws a NullPointerException naming the first absent ID, and then
 * passes every view to the private constructor. The root is cast to CoordinatorLayout and stored
 * twice: as rootView for getRoot and as fragmentUserRootView.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelbetra.base.R;
import com.pelbetra.base.views.LanteniaViewPager;
import com.pelbetra.base.views.UserHeaderView;
import com.pelbetra.base.views.animations.UserDetailAnimationView;

/**
 * A view binding class for the contents in fragment_user.xml.
 */
public final class FragmentUserBinding
        implements ViewBinding {

    /**
     * The root view of this fragment.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The app bar layout.
     */
    @NonNull
    public final AppBarLayout fragmentUserAppBarLayout;

    /**
     * The user detail view.
     */
    @NonNull
    public final UserDetailAnimationView fragmentUserDetailView;

    /**
     * The view that holds the user header.
     */
    @NonNull
    public final UserHeaderView fragmentUserHeader;

    /**
     * The progress view.
     */
    @NonNull
    public final RelativeLayout fragmentUserProgressView;

    /**
     * The coordinator layout at the root of the fragment.
     */
    @NonNull
    public final CoordinatorLayout fragmentUserRootView;

    /**
     * The shadow for the tabs.
     */
    @NonNull
    public final View fragmentUserShadow;

    /**
     * The smart tab layout.
     */
    @NonNull
    public final SmartTabLayout fragmentUserSmartTab;

    /**
     * The tab layout.
     */
    @NonNull
    public final RelativeLayout fragmentUserTabLayout;

    /**
     * The view pager for a user.
     */
    @NonNull
    public final LanteniaViewPager fragmentUserViewPager;

    /**
     * Constructor for a view binding class.
     */
    private FragmentUserBinding(@NonNull CoordinatorLayout rootView,
                                @NonNull AppBarLayout fragmentUserAppBarLayout,
                                @NonNull UserDetailAnimationView fragmentUserDetailView,
                                @NonNull UserHeaderView fragmentUserHeader,
                                @NonNull RelativeLayout fragmentUserProgressView,
                                @NonNull CoordinatorLayout fragmentUserRootView,
                                @NonNull View fragmentUserShadow,
                                @NonNull SmartTabLayout fragmentUserSmartTab,
                                @NonNull RelativeLayout fragmentUserTabLayout,
                                @NonNull LanteniaViewPager fragmentUserViewPager) {

        // Each argument comes from bind, which has already checked it for null. rootView and
        // fragmentUserRootView receive the same CoordinatorLayout instance, so a change made
        // through either field shows through the other.
        this.rootView = rootView;
        this.fragmentUserAppBarLayout = fragmentUserAppBarLayout;
        this.fragmentUserDetailView = fragmentUserDetailView;
        this.fragmentUserHeader = fragmentUserHeader;
        this.fragmentUserProgressView = fragmentUserProgressView;
        this.fragmentUserRootView = fragmentUserRootView;
        this.fragmentUserShadow = fragmentUserShadow;
        this.fragmentUserSmartTab = fragmentUserSmartTab;
        this.fragmentUserTabLayout = fragmentUserTabLayout;
        this.fragmentUserViewPager = fragmentUserViewPager;
    }

    /**
     * Satisfies ViewBinding by returning the outermost view of the inflated layout, the same
     * object held in fragmentUserRootView.
     */
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {

        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the root gets no layout parameters from
     * a container. Use the three-argument overload when the parent is known.
     */
    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_user and returns a binding over its root. A true attachToParent requires a
     * non-null parent, because the view is added with parent.addView after inflation.
     */
    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {

        // Passing false here makes inflate return the layout's own root rather than the parent,
        // which bind needs for its casts. A non-null parent still supplies the layout parameters
        // for the root.
        View root = inflater.inflate(
                R.layout.fragment_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // All lookups and checks are left to bind. A layout missing a required ID therefore fails
        // here with a NullPointerException, after the view may already have been added to the
        // parent.
        return bind(root);
    }

    /**
     * Builds a binding from an already inflated view tree. rootView must be a CoordinatorLayout,
     * or the cast below throws a ClassCastException, and every required ID must be found on it or
     * its descendants.
     */
    @NonNull
    public static FragmentUserBinding bind(@NonNull View rootView) {

        AppBarLayout fragmentUserAppBarLayout = rootView.findViewById(
                R.id.fragment_user_app_bar_layout);
        // Lookups run in field order and stop at the first absent view. The message carries the
        // full name from getResourceName, in the form package:id/fragment_user_app_bar_layout, so
        // each failure names exactly one ID.
        if (fragmentUserAppBarLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.fragment_user_app_bar_layout));
        }

        UserDetailAnimationView fragmentUserDetailView = rootView.findViewById(
                R.id.fragment_user_detail_view);
        if (fragmentUserDetailView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.fragment_user_detail_view));
        }

        UserHeaderView fragmentUserHeader = rootView.findViewById(
                R.id.fragment_user_header);
        if (fragmentUserHeader == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.fragment_user_header));
        }

        RelativeLayout fragmentUserProgressView = rootView.findViewById(
                R.id.fragment_user_progress_view);
        if (fragmentUserProgressView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.fragment_user_progress_view));
        }

        // The root view itself fills the fragment_user_root_view field, through a cast rather than
        // a lookup. This cast runs only after four lookups succeed, so a root of the wrong type
        // fails only once those views are found.
        CoordinatorLayout fragmentUserRootView = (CoordinatorLayout) rootView;
        View fragmentUserShadow = rootView.findViewById(
                R.id.fragment_user_shadow);
        if (fragmentUserShadow == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.fragment_user_shadow));
        }

        SmartTabLayout fragmentUserSmartTab = rootView.findViewById(
                R.id.fragment_user_smart_tab);
        if (fragmentUserSmartTab == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.fragment_user_smart_tab));
        }

        RelativeLayout fragmentUserTabLayout = rootView.findViewById(
                R.id.fragment_user_tab_layout);
        if (fragmentUserTabLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.fragment_user_tab_layout));
        }

        LanteniaViewPager fragmentUserViewPager = rootView.findViewById(
                R.id.fragment_user_view_pager);
        if (fragmentUserViewPager == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.fragment_user_view_pager));
        }

        // The root is cast a second time for the private rootView field, and both casts yield the
        // same object. The constructor is reached only when all eight lookups succeeded.
        return new FragmentUserBinding(
                (CoordinatorLayout) rootView,
                fragmentUserAppBarLayout,
                fragmentUserDetailView,
                fragmentUserHeader,
                fragmentUserProgressView,
                fragmentUserRootView,
                fragmentUserShadow,
                fragmentUserSmartTab,
                fragmentUserTabLayout,
                fragmentUserViewPager);
    }
}
