/*
 * Inflates the edit-profile button layout into itself and lets ButterKnife fill the three
 * protected view fields. Its setEnabled override passes the state on to the inner container and
 * dims that container when disabled.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;

/**
 * Edit profile button contents, shown in the header of the current user's own profile in place
 * of the {@link UserFollowButtonView}.
 *
 */
public class UserEditButtonView extends RelativeLayout {
    /**
     * These fields are null until ButterKnife.bind runs in the constructor. They are protected, so
     * subclasses can use them after construction.
     */
    @BindView(R.id.view_user_edit_button_container)
    protected RelativeLayout actionContainer;
    @BindView(R.id.view_user_edit_button_icon)
    protected ImageView actionIcon;
    @BindView(R.id.view_user_edit_button_text)
    protected TextView actionText;


    public UserEditButtonView(Context context) {
        this(context, null);
    }

    public UserEditButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserEditButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The static inflate attaches the layout's views to this view. It has to run before
        // ButterKnife.bind, which looks up these ids among this view's children.
        LinearLayout.inflate(getContext(), R.layout.view_user_edit_button, this);
        ButterKnife.bind(this, this);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        actionContainer.setEnabled(enabled);
        // The container is drawn at half opacity while disabled and at full opacity while enabled.
        actionContainer.setAlpha(enabled ? 1f : 0.5f);
    }
}
