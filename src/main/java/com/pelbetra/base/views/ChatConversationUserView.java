/*
 * The layout binding is inflated in the constructor and offers two setUp overloads. The
 * single-user form loads that user's square icon, tints the presence dot by online state and shows
 * the star only for verified users. The list form loads the icon of the list's first user, or
 * clears the icon for a null or empty list, and hides both badges. Each form sets the visibility
 * of both badges, so a recycled view never keeps the previous row's badges. Icons load through
 * Glide only while the context is alive.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.pelbetra.base.R;
import com.pelbetra.base.databinding.ViewChatConversationUserBinding;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.AndroidUtils;

import java.util.List;

/**
 * Avatar of a conversation row. A one-to-one conversation shows the other member's icon with a
 * presence dot and a star for verified members; a group conversation shows the icon of its
 * first other member.
 */
public class ChatConversationUserView extends RelativeLayout {

    private final ViewChatConversationUserBinding binding;

    /**
     * These are the resource ids for the presence dot's shape and its two fill colours. They are
     * package-private, so code in this package can swap them before setUp runs.
     */
    int resDrawable = R.drawable.bg_group_chat_user_presence_indicator;
    int onlineColor = R.color.online_color;
    int offlineColor = R.color.background_media_filler;

    public ChatConversationUserView(Context context) {
        this(context, null);
    }

    public ChatConversationUserView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatConversationUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = ViewChatConversationUserBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setUp(User user, boolean isOnline) {
        loadIcon(user);

        // resDrawable must inflate as a GradientDrawable, otherwise this cast throws
        // ClassCastException.
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(getContext(), resDrawable);
        if (drawable != null) {
            // mutate gives this view its own drawable state, so setting the colour does not
            // recolour the same resource drawable shown in other rows.
            drawable = (GradientDrawable) drawable.mutate();
            drawable.setColor(ContextCompat.getColor(getContext(), isOnline ? onlineColor : offlineColor));
        }
        // If the drawable lookup returned null, the background is cleared while the dot view is
        // still made visible.
        binding.viewChatConversationStatus.setBackground(drawable);
        binding.viewChatConversationStatus.setVisibility(VISIBLE);
        binding.viewChatConversationVerified.setVisibility(user.isVerified() ? VISIBLE : GONE);
    }

    public void setUp(List<User> users) {
        if (users != null && !users.isEmpty()) {
            loadIcon(users.get(0));
        } else {
            // Clearing the image keeps a recycled view from showing an earlier conversation's
            // avatar.
            binding.viewChatConversationIcon.setImageDrawable(null);
        }

        binding.viewChatConversationStatus.setVisibility(GONE);
        binding.viewChatConversationVerified.setVisibility(GONE);
    }

    private void loadIcon(User user) {
        Context context = getContext();
        // When the context is not alive no load starts and whatever image the view already holds
        // stays in place.
        if (AndroidUtils.isContextAlive(context)) {
            Glide.with(context)
                    .load(user.getSquareIcon())
                    .into(binding.viewChatConversationIcon);
        }
    }
}
