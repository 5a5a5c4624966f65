/*
 * Binds the fragment_group_chat layout: a RelativeLayout root holding a plain View and a
 * ZeroStateLayout. inflate builds the tree and hands it to bind. bind finds both children by ID in
 * a fixed order and either builds the binding with final fields or throws, naming the first ID it
 * could not find.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.ZeroStateLayout;

/**
 * A view binding for fragment {@link R.layout.fragment_group_chat}
 */
public final class FragmentGroupChatBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is typed only as View, so any widget carrying this ID satisfies the lookup.
     */
    @NonNull
    public final View fragmentGroupChatGradient;

    @NonNull
    public final ZeroStateLayout fragmentGroupChatZeroStateLayout;

    private FragmentGroupChatBinding(@NonNull RelativeLayout rootView,
                                     @NonNull View fragmentGroupChatGradient,
                                     @NonNull ZeroStateLayout fragmentGroupChatZeroStateLayout) {
        this.rootView = rootView;
        this.fragmentGroupChatGradient = fragmentGroupChatGradient;
        this.fragmentGroupChatZeroStateLayout = fragmentGroupChatZeroStateLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params to the inflated root. Attaching happens separately, and a null
     * parent with attachToParent true throws from addView.
     */
    @NonNull
    public static FragmentGroupChatBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_group_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGroupChatBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it is the one that failed. For
        // example, if the gradient is found but the zero-state layout is not, the message names
        // fragment_group_chat_zero_state_layout.
        int id;
        missingId: {
            id = R.id.fragment_group_chat_gradient;
            View fragmentGroupChatGradient = rootView.findViewById(id);
            if (fragmentGroupChatGradient == null) {
                break missingId;
            }

            id = R.id.fragment_group_chat_zero_state_layout;
            ZeroStateLayout fragmentGroupChatZeroStateLayout = rootView.findViewById(id);
            if (fragmentGroupChatZeroStateLayout == null) {
                break missingId;
            }

            // The root cast runs only after both lookups succeed, so a missing child is reported
            // before a wrong root type would raise ClassCastException.
            return new FragmentGroupChatBinding((RelativeLayout) rootView, fragmentGroupChatGradient,
                    fragmentGroupChatZeroStateLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
