/*
 * Action row for an activity item, with an icon, a label and a menu button. setUpPost and
 * setUpLike pick the icon and label from how deep the post sits in its thread. setUpFollow shows a
 * gray checkmark with the follow state. Each setup sends icon and label clicks to the same
 * listener.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;

public class ActivityActionView extends RelativeLayout {

    /**
     * Indexed by post.ancestryDepth: 0 for a post, 1 for a comment, 2 for a reply; any other depth
     * falls outside the array.
     */
    private static final int[] resArray = {
            R.string.view_activity_action_view_post,
            R.string.view_activity_action_view_comment,
            R.string.view_activity_action_view_reply };

    @BindView(R.id.view_activity_action_view_icon)
    protected AppCompatImageView icon;

    @BindView(R.id.view_activity_action_view_menu)
    protected AppCompatImageView menu;

    @BindView(R.id.view_activity_action_view_text)
    protected AppCompatTextView text;

    public ActivityActionView(Context context) {
        this(context, null);
    }
    public ActivityActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_activity_action_view, this, true);
        // The layout is merged into this view, so views are bound with this as both target and
        // source.
        ButterKnife.bind(this, this);
    }

    public void setUpLike(Post post, View.OnClickListener onClickListener) {
        setUpPost(post, onClickListener);
    }

    public void setUpPost(Post post, View.OnClickListener onClickListener) {
        // Depth 0 shows the comment icon; every deeper post shows the reply icon.
        icon.setImageResource(post.ancestryDepth == 0 ? R.drawable.ic_comment : R.drawable.ic_reply);
        icon.setOnClickListener(onClickListener);

        // "@" fills the message's format argument.
        text.setText(getContext().getString(resArray[post.ancestryDepth], "@"));
        text.setOnClickListener(onClickListener);
    }

    public void setUpFollow(User user, View.OnClickListener onClickListener) {
        Drawable checkmarkFollow = ContextCompat.getDrawable(getContext(), R.drawable.ic_checkmark_circle_outline);
        // getDrawable can return null, in which case the icon is cleared.
        if (checkmarkFollow != null)
            checkmarkFollow.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
        icon.setImageDrawable(checkmarkFollow);
        text.setText(user.hasFollow() ? R.string.following : R.string.follow);
        icon.setOnClickListener(onClickListener);
        text.setOnClickListener(onClickListener);
    }

    public void setUpMenu(View.OnClickListener onClickListener) {
        // Only the menu button is wired; the icon and label keep listeners from earlier setup
        // calls.
        menu.setOnClickListener(onClickListener);
    }
}
