package com.pelbetra.base.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelbetra.base.R;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.LinkUtils;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

import org.ocpsoft.prettytime.PrettyTime;

public class HalfUserView extends ConstraintLayout
{
    // Bound views
    @BindView(R.id.view_half_user_icon) protected AppCompatRoundedImageView userIcon;
    @BindView(R.id.view_half_user_username) protected TextView username;
    @BindView(R.id.view_half_user_description) protected TextView description;
    // Helpers
    private PrettyTime prettyTime = new PrettyTime();
    // Constructors
    public HalfUserView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    public HalfUserView(Context context) { this(context, null); }
    public HalfUserView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * Inflate the layout and bind its widgets
     */
    private void init() {
        // Bind views
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_half_user, this);
        ButterKnife.bind(this, root);
    }
    /**
     * Configure the view
     * @param post the post to set up for
     * @param community the community of where the post is from
     * @param listener the interaction listeners
     */
    public void setup(Post post, Community community, PostCardView.OnInteractionListener listener) {
        // Fill user information
        User user = post.getUser();
        // Set image
        Glide.with(getContext()).load(user.getSquareIcon()).into(userIcon);
        userIcon.setOnClickListener((view) -> listener.onUserClicked(user));
        // Set username
        username.setText(user.getUsernameDisplay());
        username.setOnClickListener((view) -> listener.onUserClicked(user));
        // Make description "(premium) • (time)", with the premium label in the community accent color
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Paid label
        if (post.isRoot() && post.isPaid()) {
            builder.append(getContext().getString(R.string.view_half_user_premium));
            builder.setSpan(LinkUtils.colorLink(community.getAccentColor()),0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" \u2022 ");
        }
        // Set time
        builder.append(prettyTime.format(post.createdAt.toDate()));
        // Save
        description.setText(builder);
    }
}
