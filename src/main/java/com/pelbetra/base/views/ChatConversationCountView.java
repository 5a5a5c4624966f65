package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;

import com.pelbetra.base.databinding.ViewChatConversationCountBinding;
import com.pelbetra.base.models.ChatUser;
import com.pelbetra.base.utils.ColorUtils;

import java.util.Locale;

/**
 * Unread message badge of a conversation row: a circle in the community accent colour holding
 * the number of unread messages, hidden when there are none.
 */
public class ChatConversationCountView extends RelativeLayout {

    private static final int MAX_COUNT = 99;

    private final ViewChatConversationCountBinding binding;

    public ChatConversationCountView(Context context) {
        this(context, null);
    }

    public ChatConversationCountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatConversationCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = ViewChatConversationCountBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setUp(ChatUser chatUser, @ColorInt int accentColor) {
        final int count = chatUser.getUnreadCount();

        if (count <= 0) {
            binding.viewChatConversationCountShape.setVisibility(INVISIBLE);
            binding.viewChatConversationCountLabel.setText("");
            return;
        }

        binding.viewChatConversationCountShape.setVisibility(VISIBLE);
        binding.viewChatConversationCountLabel.setBackgroundColor(accentColor);
        binding.viewChatConversationCountLabel.setTextColor(ColorUtils.getTextColorForBackground(accentColor));
        binding.viewChatConversationCountLabel.setText(count > MAX_COUNT
                ? String.format(Locale.getDefault(), "%d+", MAX_COUNT)
                : String.format(Locale.getDefault(), "%d", count));
    }
}
