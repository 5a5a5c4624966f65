package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;

import com.pelbetra.base.databinding.ViewChatMentionBinding;

/**
 * Marker beside a received chat message that mentions the current user, tinted with the
 * community accent colour. It takes no room when the message does not mention the user.
 */
public class ChatMentionView extends RelativeLayout {

    private final ViewChatMentionBinding binding;

    public ChatMentionView(Context context) {
        this(context, null);
    }

    public ChatMentionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatMentionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = ViewChatMentionBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setUp(boolean isMentioned, @ColorInt int accentColor) {
        setVisibility(isMentioned ? VISIBLE : GONE);
        binding.viewGroupChatMention.setColorFilter(accentColor);
    }
}
