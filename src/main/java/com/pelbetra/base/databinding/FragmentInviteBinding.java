/*
 * Binds the fragment_invite layout: a RelativeLayout root and ten descendants found by ID. These
 * are a HoneyActionView, a RelativeLayout, a RoundRectView, an AppCompatImageView, a
 * HoneyNavigationView and five AppCompatTextViews. Either inflate overload builds the tree and
 * calls bind. bind resolves the ten children in the order shown, stops at the first one not found
 * and throws a NullPointerException naming its resource. Otherwise it casts the root and builds
 * the binding through the private constructor, whose final fields fix every reference for the
 * binding's life.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.pelbetra.base.R;
import com.pelbetra.base.views.HoneyActionView;
import com.pelbetra.base.views.HoneyNavigationView;

/**
 * A view binding for fragment {@link R.layout.fragment_invite}
 */
public final class FragmentInviteBinding implements ViewBinding {

    /**
     * This is not looked up by ID; it is the view handed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HoneyActionView fragmentInviteAction;

    /**
     * This is a separate RelativeLayout found by its own ID under the root, not the root itself.
     */
    @NonNull
    public final RelativeLayout fragmentInviteFooter;

    @NonNull
    public final AppCompatTextView fragmentInviteHeader;

    @NonNull
    public final AppCompatTextView fragmentInviteInfo;

    /**
     * This RoundRectView comes from the shapeofview library. It is looked up like any other view.
     */
    @NonNull
    public final RoundRectView fragmentInviteLinkBox;

    /**
     * Both this icon and the link box are searched for from the root, not from inside the link
     * box, so the icon is found wherever it sits in the tree.
     */
    @NonNull
    public final AppCompatImageView fragmentInviteLinkBoxIcon;

    @NonNull
    public final AppCompatTextView fragmentInviteLinkDetail;

    @NonNull
    public final AppCompatTextView fragmentInviteLinkUrl;

    @NonNull
    public final HoneyNavigationView fragmentInviteNav;

    @NonNull
    public final AppCompatTextView fragmentInviteSubAction;

    /**
     * The eleven parameters are matched by position. Five of them are AppCompatTextView (header,
     * info, link detail, link URL and sub action), so reordering the arguments at the end of bind
     * would compile and silently bind the wrong text views.
     */
    private FragmentInviteBinding(@NonNull RelativeLayout rootView,
                                  @NonNull HoneyActionView fragmentInviteAction,
                                  @NonNull RelativeLayout fragmentInviteFooter,
                                  @NonNull AppCompatTextView fragmentInviteHeader,
                                  @NonNull AppCompatTextView fragmentInviteInfo,
                                  @NonNull RoundRectView fragmentInviteLinkBox,
                                  @NonNull AppCompatImageView fragmentInviteLinkBoxIcon,
                                  @NonNull AppCompatTextView fragmentInviteLinkDetail,
                                  @NonNull AppCompatTextView fragmentInviteLinkUrl,
                                  @NonNull HoneyNavigationView fragmentInviteNav,
                                  @NonNull AppCompatTextView fragmentInviteSubAction) {
        this.rootView = rootView;
        this.fragmentInviteAction = fragmentInviteAction;
        this.fragmentInviteFooter = fragmentInviteFooter;
        this.fragmentInviteHeader = fragmentInviteHeader;
        this.fragmentInviteInfo = fragmentInviteInfo;
        this.fragmentInviteLinkBox = fragmentInviteLinkBox;
        this.fragmentInviteLinkBoxIcon = fragmentInviteLinkBoxIcon;
        this.fragmentInviteLinkDetail = fragmentInviteLinkDetail;
        this.fragmentInviteLinkUrl = fragmentInviteLinkUrl;
        this.fragmentInviteNav = fragmentInviteNav;
        this.fragmentInviteSubAction = fragmentInviteSubAction;
    }

    /**
     * Returns the root passed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; the flag is applied by the addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInviteBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. For example, if only the navigation view is missing,
        // the first eight lookups pass, id holds fragment_invite_nav, and the sub-action lookup is
        // skipped.
        int id;
        missingId: {
            // The ten lookups run in this fixed order. When several views are absent, only the
            // first one in this order is named.
            id = R.id.fragment_invite_action;
            HoneyActionView fragmentInviteAction = rootView.findViewById(id);
            if (fragmentInviteAction == null) {
                break missingId;
            }

            id = R.id.fragment_invite_footer;
            RelativeLayout fragmentInviteFooter = rootView.findViewById(id);
            if (fragmentInviteFooter == null) {
                break missingId;
            }

            id = R.id.fragment_invite_header;
            AppCompatTextView fragmentInviteHeader = rootView.findViewById(id);
            if (fragmentInviteHeader == null) {
                break missingId;
            }

            id = R.id.fragment_invite_info;
            AppCompatTextView fragmentInviteInfo = rootView.findViewById(id);
            if (fragmentInviteInfo == null) {
                break missingId;
            }

            id = R.id.fragment_invite_link_box;
            RoundRectView fragmentInviteLinkBox = rootView.findViewById(id);
            if (fragmentInviteLinkBox == null) {
                break missingId;
            }

            id = R.id.fragment_invite_link_box_icon;
            AppCompatImageView fragmentInviteLinkBoxIcon = rootView.findViewById(id);
            if (fragmentInviteLinkBoxIcon == null) {
                break missingId;
            }

            id = R.id.fragment_invite_link_detail;
            AppCompatTextView fragmentInviteLinkDetail = rootView.findViewById(id);
            if (fragmentInviteLinkDetail == null) {
                break missingId;
            }

            id = R.id.fragment_invite_link_url;
            AppCompatTextView fragmentInviteLinkUrl = rootView.findViewById(id);
            if (fragmentInviteLinkUrl == null) {
                break missingId;
            }

            // A view with this ID that is not a HoneyNavigationView makes the assignment throw
            // ClassCastException rather than break.
            id = R.id.fragment_invite_nav;
            HoneyNavigationView fragmentInviteNav = rootView.findViewById(id);
            if (fragmentInviteNav == null) {
                break missingId;
            }

            id = R.id.fragment_invite_sub_action;
            AppCompatTextView fragmentInviteSubAction = rootView.findViewById(id);
            if (fragmentInviteSubAction == null) {
                break missingId;
            }

            // The root cast runs only after all ten lookups pass.
            return new FragmentInviteBinding((RelativeLayout) rootView, fragmentInviteAction,
                    fragmentInviteFooter, fragmentInviteHeader, fragmentInviteInfo,
                    fragmentInviteLinkBox, fragmentInviteLinkBoxIcon, fragmentInviteLinkDetail,
                    fragmentInviteLinkUrl, fragmentInviteNav, fragmentInviteSubAction);
        }
        // Builds the message from the full package:type/entry name of the ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
