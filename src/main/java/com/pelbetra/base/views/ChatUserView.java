/*
 * Shows a user's avatar, an online or offline dot and a verified badge. setUp loads the square
 * icon through Glide only while the context is alive. It then colors the presence dot and shows
 * the badge only for verified users.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelbetra.base.R;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public class ChatUserView extends RelativeLayout {
    @BindView(R.id.view_chat_user_icon)
    protected AppCompatRoundedImageView icon;
    @BindView(R.id.view_chat_user_status)
    protected RelativeLayout status;
    @BindView(R.id.view_chat_user_verified)
    protected TextView star;

    /**
     * Drawable resource for the presence dot and the two color resources used to tint it. The
     * drawable must be a GradientDrawable, or the cast in setUp throws.
     */
    int resDrawable = R.drawable.bg_group_chat_user_presence_indicator;
    int onlineColor = R.color.online_color;
    int offlineColor = R.color.background_media_filler;

    public ChatUserView(Context context) {
        this(context, null);
    }

    public ChatUserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_chat_user, this, true);

        // Binding against this view works because the layout was just inflated into it.
        ButterKnife.bind(this, this);
    }

    public void setUp(User user, boolean isOnline) {
        Context context = getContext();
        if (AndroidUtils.isContextAlive(context))
            Glide.with(context)
                    .load(user.getSquareIcon())
                    .into(icon);

        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(getContext(), resDrawable);
        if (drawable != null) {
            // mutate gives this drawable its own state, so setting the color here does not change
            // the dot of other views built from the same resource.
            drawable = (GradientDrawable) drawable.mutate();
            drawable.setColor(ContextCompat.getColor(getContext(), isOnline ? onlineColor : offlineColor));
        }
        status.setBackground(drawable);
        star.setVisibility(user.isVerified() ? VISIBLE : GONE);
    }
}
