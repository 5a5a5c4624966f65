/*
 * Inflates a layout with two text views and, in setUp, fills them with a user's name and username
 * display string. All constructors funnel into the three-argument one, which inflates into this
 * view and binds the fields, so setUp can run right after construction.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.User;

public class ChatNameView extends LinearLayout {
    @BindView(R.id.view_group_chat_name_name)
    protected TextView name;
    @BindView(R.id.view_group_chat_name_username)
    protected TextView username;

    public ChatNameView(Context context) {
        this(context, null);
    }

    public ChatNameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatNameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_chat_name, this, true));
    }

    /**
     * A null user throws here, since both getters are called on it.
     */
    public void setUp(User user) {
        name.setText(user.getName());
        username.setText(user.getUsernameDisplay());
    }
}
