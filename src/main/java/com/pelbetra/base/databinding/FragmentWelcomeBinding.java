/*
 * Binds the fragment_welcome layout, a RelativeLayout root with three button views and an info
 * text, to typed final fields. Each inflate overload ends in bind, which looks up the four
 * children by ID beneath the root. bind throws a NullPointerException naming the first absent one,
 * and otherwise casts the root and builds the binding through the private constructor.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.HoneyButtonView;

/**
 * A view binding class for the contents in fragment_welcome.xml.
 */
public final class FragmentWelcomeBinding
        implements ViewBinding {

    /**
     * The root view of this fragment.
     */
    @NonNull
    private final RelativeLayout rootView;


    /**
     * The first button view.
     */
    @NonNull
    public final HoneyButtonView fragmentWelcomeButton1;

    /**
     * The second button view.
     */
    @NonNull
    public final HoneyButtonView fragmentWelcomeButton2;

    /**
     * The third button view.
     */
    @NonNull
    public final HoneyButtonView fragmentWelcomeButton3;

    /**
     * The welcome info.
     */
    @NonNull
    public final AppCompatTextView fragmentWelcomeInfo;

    /**
     * Constructor for a view binding class.
     */
    private FragmentWelcomeBinding(@NonNull RelativeLayout rootView,
                                   @NonNull HoneyButtonView fragmentWelcomeButton1,
                                   @NonNull HoneyButtonView fragmentWelcomeButton2,
                                   @NonNull HoneyButtonView fragmentWelcomeButton3,
                                   @NonNull AppCompatTextView fragmentWelcomeInfo) {

        // The three buttons are stored in the order bind found them. fragmentWelcomeButton1 is
        // always the view with ID fragment_welcome_button_1, and likewise for 2 and 3.
        this.rootView = rootView;
        this.fragmentWelcomeButton1 = fragmentWelcomeButton1;
        this.fragmentWelcomeButton2 = fragmentWelcomeButton2;
        this.fragmentWelcomeButton3 = fragmentWelcomeButton3;
        this.fragmentWelcomeInfo = fragmentWelcomeInfo;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {

        return rootView;
    }

    /**
     * Shortcut for inflating with a null parent and no attachment, so the root gets no layout
     * parameters from a container.
     */
    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {

        // attachToRoot is false so that the returned view is the layout root that bind casts. When
        // attachToParent is true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a binding over an inflated fragment_welcome tree. findViewById searches the root and
     * its descendants, so the buttons and info text may sit at any depth.
     */
    @NonNull
    public static FragmentWelcomeBinding bind(@NonNull View rootView) {

        HoneyButtonView fragmentWelcomeButton1 = rootView.findViewById(
                R.id.fragment_welcome_button_1);
        // The message is built from getResourceName and gives the full name of the missing ID,
        // here fragment_welcome_button_1. A layout edit that renames a button therefore fails on
        // the first bind.
        if (fragmentWelcomeButton1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.fragment_welcome_button_1));
        }

        HoneyButtonView fragmentWelcomeButton2 = rootView.findViewById(
                R.id.fragment_welcome_button_2);
        if (fragmentWelcomeButton2 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.fragment_welcome_button_2));
        }

        HoneyButtonView fragmentWelcomeButton3 = rootView.findViewById(
                R.id.fragment_welcome_button_3);
        if (fragmentWelcomeButton3 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.fragment_welcome_button_3));
        }

        AppCompatTextView fragmentWelcomeInfo = rootView.findViewById(
                R.id.fragment_welcome_info);
        if (fragmentWelcomeInfo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.fragment_welcome_info));
        }

        // Reached only when all four lookups succeeded. The cast throws a ClassCastException if
        // the root is not a RelativeLayout.
        return new FragmentWelcomeBinding(
                (RelativeLayout) rootView,
                fragmentWelcomeButton1,
                fragmentWelcomeButton2,
                fragmentWelcomeButton3,
                fragmentWelcomeInfo);
    }
}
