/*
 * Wraps an inflated fragment_fullscreen_video layout and keeps typed references to its
 * RelativeLayout root and its PlayerView. Both inflate overloads end in bind. bind looks the
 * player up by ID and builds the instance through the private constructor, or throws if the player
 * is absent, so every field is non-null once construction succeeds.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pelbetra.base.R;

/**
 * A view binding for fragment {@link R.layout.fragment_fullscreen_video}
 */
public final class FragmentFullscreenVideoBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same object as rootView. The root is exposed here under its own layout name as
     * well as through getRoot.
     */
    @NonNull
    public final RelativeLayout fragmentFullscreenVideoRootView;

    @NonNull
    public final PlayerView fragmentFullscreenVideoView;

    private FragmentFullscreenVideoBinding(@NonNull RelativeLayout rootView,
                                           @NonNull RelativeLayout fragmentFullscreenVideoRootView,
                                           @NonNull PlayerView fragmentFullscreenVideoView) {
        this.rootView = rootView;
        this.fragmentFullscreenVideoRootView = fragmentFullscreenVideoRootView;
        this.fragmentFullscreenVideoView = fragmentFullscreenVideoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so its layout params apply to the root. Attaching
     * is done by hand below, so parent must be non-null whenever attachToParent is true, or
     * addView throws a NullPointerException.
     */
    @NonNull
    public static FragmentFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fullscreen_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFullscreenVideoBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException ahead of the missing-view check.
        RelativeLayout fragmentFullscreenVideoRootView = (RelativeLayout) rootView;

        int id;
        // id is set before the lookup so that, once break leaves the block, it still holds the ID
        // that was not found.
        missingId: {
            id = R.id.fragment_fullscreen_video_view;
            PlayerView fragmentFullscreenVideoView = rootView.findViewById(id);
            if (fragmentFullscreenVideoView == null) {
                break missingId;
            }

            return new FragmentFullscreenVideoBinding((RelativeLayout) rootView,
                    fragmentFullscreenVideoRootView, fragmentFullscreenVideoView);
        }
        // getResourceName turns the int ID into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
