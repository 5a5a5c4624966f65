/*
 * Binds the fragment_group_join layout, whose CoordinatorLayout root is exposed both through
 * getRoot and as content. The root holds ten further views found by ID: a LinearLayout, two
 * EditText fields, an ImageView, five TextViews and a Button. Both inflate overloads pass the
 * inflated tree to bind. bind casts the root first, then resolves the ten children in a fixed
 * order. It stops at the first one missing and throws a NullPointerException naming it. Only bind
 * can create an instance, and all fields are final, so a binding always refers to one complete
 * tree.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

/**
 * A view binding for fragment {@link R.layout.fragment_group_join}
 */
public final class FragmentGroupJoinBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * This is the same object as rootView. bind casts the root once and passes it for both.
     */
    @NonNull
    public final CoordinatorLayout content;

    /**
     * This LinearLayout is found by ID anywhere under the root, not assumed to be a direct child.
     */
    @NonNull
    public final LinearLayout fragmentGroupJoinApplication;

    /**
     * This is one of two EditText fields; the other is fragmentGroupJoinBioText. Each is tied to
     * its own ID, so the two cannot be confused at lookup time.
     */
    @NonNull
    public final EditText fragmentGroupJoinApplicationText;

    @NonNull
    public final ImageView fragmentGroupJoinBack;

    @NonNull
    public final EditText fragmentGroupJoinBioText;

    /**
     * This is a plain TextView. Nothing in this class writes to it, so any text it shows comes
     * from the code that holds the binding.
     */
    @NonNull
    public final TextView fragmentGroupJoinCharacterCountRemaining;

    @NonNull
    public final TextView fragmentGroupJoinHeader;

    @NonNull
    public final TextView fragmentGroupJoinInfo;

    @NonNull
    public final TextView fragmentGroupJoinProfileHeader;

    /**
     * The only Button here. A view with this ID of another type would make the assignment in bind
     * throw ClassCastException.
     */
    @NonNull
    public final Button fragmentGroupJoinSubmit;

    @NonNull
    public final TextView fragmentGroupJoinUsername;

    /**
     * The twelve parameters are matched by position. Several share a type (two EditText, five
     * TextView), so swapping arguments in the call at the end of bind would still compile but
     * would bind the wrong views.
     */
    private FragmentGroupJoinBinding(@NonNull CoordinatorLayout rootView,
                                     @NonNull CoordinatorLayout content,
                                     @NonNull LinearLayout fragmentGroupJoinApplication,
                                     @NonNull EditText fragmentGroupJoinApplicationText,
                                     @NonNull ImageView fragmentGroupJoinBack,
                                     @NonNull EditText fragmentGroupJoinBioText,
                                     @NonNull TextView fragmentGroupJoinCharacterCountRemaining,
                                     @NonNull TextView fragmentGroupJoinHeader,
                                     @NonNull TextView fragmentGroupJoinInfo,
                                     @NonNull TextView fragmentGroupJoinProfileHeader,
                                     @NonNull Button fragmentGroupJoinSubmit,
                                     @NonNull TextView fragmentGroupJoinUsername) {
        this.rootView = rootView;
        this.content = content;
        this.fragmentGroupJoinApplication = fragmentGroupJoinApplication;
        this.fragmentGroupJoinApplicationText = fragmentGroupJoinApplicationText;
        this.fragmentGroupJoinBack = fragmentGroupJoinBack;
        this.fragmentGroupJoinBioText = fragmentGroupJoinBioText;
        this.fragmentGroupJoinCharacterCountRemaining = fragmentGroupJoinCharacterCountRemaining;
        this.fragmentGroupJoinHeader = fragmentGroupJoinHeader;
        this.fragmentGroupJoinInfo = fragmentGroupJoinInfo;
        this.fragmentGroupJoinProfileHeader = fragmentGroupJoinProfileHeader;
        this.fragmentGroupJoinSubmit = fragmentGroupJoinSubmit;
        this.fragmentGroupJoinUsername = fragmentGroupJoinUsername;
    }

    /**
     * This returns the same object as content.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGroupJoinBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root has no parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     * parent provides layout params only, since the inflater is told not to attach. When
     * attachToParent is true, parent must be non-null for the addView below.
     */
    @NonNull
    public static FragmentGroupJoinBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_group_join, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGroupJoinBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
        // ClassCastException before any missing view is reported.
        CoordinatorLayout content = (CoordinatorLayout) rootView;

        // id always holds the ID of the current lookup. For example, if the bio text is missing,
        // id ends as fragment_group_join_bio_text and the five lookups after it never run.
        int id;
        missingId: {
            // The ten lookups run in this order, and only the first missing ID reaches the message
            // even when several are absent.
            id = R.id.fragment_group_join_application;
            LinearLayout fragmentGroupJoinApplication = rootView.findViewById(id);
            if (fragmentGroupJoinApplication == null) {
                break missingId;
            }

            id = R.id.fragment_group_join_application_text;
            EditText fragmentGroupJoinApplicationText = rootView.findViewById(id);
            if (fragmentGroupJoinApplicationText == null) {
                break missingId;
            }

            id = R.id.fragment_group_join_back;
            ImageView fragmentGroupJoinBack = rootView.findViewById(id);
            if (fragmentGroupJoinBack == null) {
                break missingId;
            }

            id = R.id.fragment_group_join_bio_text;
            EditText fragmentGroupJoinBioText = rootView.findViewById(id);
            if (fragmentGroupJoinBioText == null) {
                break missingId;
            }

            id = R.id.fragment_group_join_character_count_remaining;
            TextView fragmentGroupJoinCharacterCountRemaining = rootView.findViewById(id);
            if (fragmentGroupJoinCharacterCountRemaining == null) {
                break missingId;
            }

            id = R.id.fragment_group_join_header;
            TextView fragmentGroupJoinHeader = rootView.findViewById(id);
            if (fragmentGroupJoinHeader == null) {
                break missingId;
            }

            id = R.id.fragment_group_join_info;
            TextView fragmentGroupJoinInfo = rootView.findViewById(id);
            if (fragmentGroupJoinInfo == null) {
                break missingId;
            }

            id = R.id.fragment_group_join_profile_header;
            TextView fragmentGroupJoinProfileHeader = rootView.findViewById(id);
            if (fragmentGroupJoinProfileHeader == null) {
                break missingId;
            }

            id = R.id.fragment_group_join_submit;
            Button fragmentGroupJoinSubmit = rootView.findViewById(id);
            if (fragmentGroupJoinSubmit == null) {
                break missingId;
            }

            id = R.id.fragment_group_join_username;
            TextView fragmentGroupJoinUsername = rootView.findViewById(id);
            if (fragmentGroupJoinUsername == null) {
                break missingId;
            }

            // content is passed twice, as rootView and as the content field, so both refer to one
            // view.
            return new FragmentGroupJoinBinding(content, content, fragmentGroupJoinApplication,
                    fragmentGroupJoinApplicationText, fragmentGroupJoinBack, fragmentGroupJoinBioText,
                    fragmentGroupJoinCharacterCountRemaining, fragmentGroupJoinHeader, fragmentGroupJoinInfo,
                    fragmentGroupJoinProfileHeader, fragmentGroupJoinSubmit, fragmentGroupJoinUsername);
        }
        // getResourceName gives the full package:type/entry name of the missing ID for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
