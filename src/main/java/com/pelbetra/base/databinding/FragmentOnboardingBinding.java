/*
 * Binds the fragment_onboarding layout, a RelativeLayout root with an AppCompatImageView and a
 * plain View found by ID. Either inflate overload builds the tree and calls bind. bind resolves
 * the image and then the View, and builds the binding through the private constructor. If either
 * is missing it throws a NullPointerException naming the first one absent.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

/**
 * A view binding for fragment {@link R.layout.fragment_onboarding}
 */
public final class FragmentOnboardingBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView fragmentOnboardingImage;

    /**
     * This is typed only as View, so any widget with this ID passes the lookup.
     */
    @NonNull
    public final View fragmentOnboardingShadow;

    private FragmentOnboardingBinding(@NonNull RelativeLayout rootView,
                                      @NonNull AppCompatImageView fragmentOnboardingImage,
                                      @NonNull View fragmentOnboardingShadow) {
        this.rootView = rootView;
        this.fragmentOnboardingImage = fragmentOnboardingImage;
        this.fragmentOnboardingShadow = fragmentOnboardingShadow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so parent only supplies layout params. Attaching is left
     * to addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnboardingBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it names the view that failed.
        int id;
        missingId: {
            // The image is checked first. If both views are missing, only the image ID is
            // reported.
            id = R.id.fragment_onboarding_image;
            AppCompatImageView fragmentOnboardingImage = rootView.findViewById(id);
            if (fragmentOnboardingImage == null) {
                break missingId;
            }

            id = R.id.fragment_onboarding_shadow;
            View fragmentOnboardingShadow = rootView.findViewById(id);
            if (fragmentOnboardingShadow == null) {
                break missingId;
            }

            // The root cast runs after both lookups, so a missing child is reported before a
            // non-RelativeLayout root would raise ClassCastException.
            return new FragmentOnboardingBinding((RelativeLayout) rootView, fragmentOnboardingImage,
                    fragmentOnboardingShadow);
        }
        // getResourceName converts the failing int ID into its full package:type/entry name for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
