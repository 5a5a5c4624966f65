/*
 * Binds the fragment_verification layout to typed final fields. Its RelativeLayout root holds an
 * action view, a footer container, header and info texts, a navigation view and a secondary text
 * action. Both inflate overloads end in bind, which finds each of the six children by ID beneath
 * the root. bind throws a NullPointerException naming the first absent one, and only then casts
 * the root and calls the private constructor. No field refers to the root other than rootView.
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
import com.pelbetra.base.views.HoneyActionView;
import com.pelbetra.base.views.HoneyNavigationView;

/**
 * A view binding class for the contents in fragment_verification.xml.
 */
public final class FragmentVerificationBinding
        implements ViewBinding {

    /**
     * The root view of this fragment.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The main action view.
     */
    @NonNull
    public final HoneyActionView fragmentVerificationAction;

    /**
     * The footer container.
     */
    @NonNull
    public final RelativeLayout fragmentVerificationFooter;

    /**
     * The header view.
     */
    @NonNull
    public final AppCompatTextView fragmentVerificationHeader;

    /**
     * The information view.
     */
    @NonNull
    public final AppCompatTextView fragmentVerificationInfo;

    /**
     * The navigation view.
     */
    @NonNull
    public final HoneyNavigationView fragmentVerificationNav;

    /**
     * A secondary action view.
     */
    @NonNull
    public final AppCompatTextView fragmentVerificationSubAction;

    /**
     * Constructor for a view binding class.
     */
    private FragmentVerificationBinding(@NonNull RelativeLayout rootView,
                                        @NonNull HoneyActionView fragmentVerificationAction,
                                        @NonNull RelativeLayout fragmentVerificationFooter,
                                        @NonNull AppCompatTextView fragmentVerificationHeader,
                                        @NonNull AppCompatTextView fragmentVerificationInfo,
                                        @NonNull HoneyNavigationView fragmentVerificationNav,
                                        @NonNull AppCompatTextView fragmentVerificationSubAction) {

        // All six child references arrive from bind already checked for null, so every public
        // field is non-null for the binding's lifetime. The fields are final, so binding a
        // different view tree needs a new instance from bind.
        this.rootView = rootView;
        this.fragmentVerificationAction = fragmentVerificationAction;
        this.fragmentVerificationFooter = fragmentVerificationFooter;
        this.fragmentVerificationHeader = fragmentVerificationHeader;
        this.fragmentVerificationInfo = fragmentVerificationInfo;
        this.fragmentVerificationNav = fragmentVerificationNav;
        this.fragmentVerificationSubAction = fragmentVerificationSubAction;
    }

    /**
     * Returns the RelativeLayout cast from the view given to bind, which contains all six bound
     * children.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {

        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. Without a parent to generate layout parameters,
     * layout_ attributes on the root are not applied.
     */
    @NonNull
    public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {

        // Inflating with attachment off makes the returned view the layout root rather than the
        // parent. Attaching is then done by hand, so a true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(
                R.layout.fragment_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a binding over an inflated fragment_verification tree, and rootView must be a
     * RelativeLayout. The cast at the end runs only after all six lookups succeed, so a missing ID
     * is reported before a wrong root type.
     */
    @NonNull
    public static FragmentVerificationBinding bind(@NonNull View rootView) {

        HoneyActionView fragmentVerificationAction = rootView.findViewById(
                R.id.fragment_verification_action);
        // Each check throws before the next lookup runs. For example, if both the footer and the
        // nav view are absent, only the footer ID appears in the message, because it is looked up
        // first.
        if (fragmentVerificationAction == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.fragment_verification_action));
        }

        RelativeLayout fragmentVerificationFooter = rootView.findViewById(
                R.id.fragment_verification_footer);
        if (fragmentVerificationFooter == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources()
                    .getResourceName(R.id.fragment_verification_footer));
        }

        AppCompatTextView fragmentVerificationHeader = rootView.findViewById(
                R.id.fragment_verification_header);
        if (fragmentVerificationHeader == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources()
                    .getResourceName(R.id.fragment_verification_header));
        }

        AppCompatTextView fragmentVerificationInfo = rootView.findViewById(
                R.id.fragment_verification_info);
        if (fragmentVerificationInfo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.fragment_verification_info));
        }

        HoneyNavigationView fragmentVerificationNav = rootView.findViewById(
                R.id.fragment_verification_nav);
        if (fragmentVerificationNav == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.fragment_verification_nav));
        }

        AppCompatTextView fragmentVerificationSubAction = rootView.findViewById(
                R.id.fragment_verification_sub_action);
        if (fragmentVerificationSubAction == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources()
                    .getResourceName(R.id.fragment_verification_sub_action));
        }

        // Reached only with all six views found. The root cast here throws a ClassCastException
        // when the layout's top view is not a RelativeLayout.
        return new FragmentVerificationBinding(
                (RelativeLayout) rootView,
                fragmentVerificationAction,
                fragmentVerificationFooter,
                fragmentVerificationHeader,
                fragmentVerificationInfo,
                fragmentVerificationNav,
                fragmentVerificationSubAction);
    }
}
