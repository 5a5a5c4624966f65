/*
 * Binds one conversation member into a settings row in a single setUp call. setUp can be called
 * again when the row is reused for another member. Each call resets the icon's colour filter, the
 * name, the handle and the click listener, so nothing carries over from the previous member.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;

import com.bumptech.glide.Glide;
import com.pelbetra.base.databinding.ViewUserDirectMessagingSettingsBinding;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.StringUtils;

/**
 * Row for one member of a direct message conversation on its settings screen: icon in an accent
 * coloured circle, name (with a star for verified members) and handle. Tapping the row hands the
 * member to the listener.
 */
public class UserDirectMessagingSettingsView extends RelativeLayout {

    /**
     * Receives the member of the row that was tapped.
     */
    public interface Listener {
        void user(User user);
    }

    private final ViewUserDirectMessagingSettingsBinding binding;

    public UserDirectMessagingSettingsView(Context context) {
        this(context, null);
    }

    public UserDirectMessagingSettingsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserDirectMessagingSettingsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = ViewUserDirectMessagingSettingsBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setUp(User user, @ColorInt int accentColor, Listener listener) {
        // The container's background is what shows around and behind the icon, including when no
        // photo is loaded.
        binding.viewUserDirectMessagingSettingsIconContainer.setBackgroundColor(accentColor);

        // A photo loads only when the member has a non-empty icon URL and the context is alive.
        // The filter is cleared first so that a white tint from an earlier member without a photo
        // does not cover this member's photo.
        if (!TextUtils.isEmpty(user.getSquareIcon()) && AndroidUtils.isContextAlive(getContext())) {
            binding.viewUserDirectMessagingSettingsIcon.clearColorFilter();
            Glide.with(getContext()).load(user.getSquareIcon()).into(binding.viewUserDirectMessagingSettingsIcon);
        } else {
            // With no photo, the image keeps its current drawable, tinted white against the accent
            // background.
            binding.viewUserDirectMessagingSettingsIcon.setColorFilter(Color.WHITE);
        }

        // Verified members get StringUtils.appendStar in the accent colour; everyone else gets the
        // plain name.
        binding.viewUserDirectMessagingSettingsName.setText(user.isVerified()
                ? StringUtils.appendStar(user.getName(), accentColor, false)
                : user.getName());
        binding.viewUserDirectMessagingSettingsUsername.setText(user.getUsernameDisplay());
        // The info line is always hidden in this row.
        binding.viewUserDirectMessagingSettingsInfo.setVisibility(GONE);

        // The lambda captures this call's user, so a tap reports the member of the latest setUp. A
        // null listener makes the tap do nothing.
        setOnClickListener(v -> {
            if (listener != null) {
                listener.user(user);
            }
        });
    }
}
