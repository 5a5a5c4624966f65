/*
 * The layout binding is inflated once in the constructor, and setUp fills the rows from a Chat:
 * the handles line comes from the member list and the details line from the last-message time.
 * setUp works on a copy of the member list, so removing the current user leaves the chat's own
 * list unchanged. Every branch sets text, visibility and typeface, so calling setUp again on a
 * recycled row leaves nothing from the earlier chat.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.pelbetra.base.databinding.ViewChatConversationLabelBinding;
import com.pelbetra.base.models.Chat;
import com.pelbetra.base.models.ChatUser;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.StringUtils;
import com.pelbetra.base.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Text of a conversation row: the handles of the other members on top and, below, how long ago
 * the last message came. Both are bold while the conversation has unread messages.
 */
public class ChatConversationLabelView extends LinearLayout {

    private final ViewChatConversationLabelBinding binding;

    public ChatConversationLabelView(Context context) {
        this(context, null);
    }

    public ChatConversationLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatConversationLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = ViewChatConversationLabelBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setUp(ChatUser chatUser, User currentUser) {
        final Chat chat = chatUser.getChat();
        // A null member list becomes an empty list, so concatenateUsernames is then given no
        // users.
        final List<User> users = chat.getUsers() == null ? new ArrayList<>() : new ArrayList<>(chat.getUsers());

        // The current user is left out unless they are alone in the chat.
        if (users.size() > 1) {
            // remove relies on User equality and drops only the first match; if the current user
            // is not in the list, the list is left as it is.
            users.remove(currentUser);
        }

        binding.viewChatConversationLabelHandles.setText(StringUtils.concatenateUsernames(users, ", ", " & "));

        if (chat.getLastMessageAt() != null) {
            binding.viewChatConversationLabelDetails.setText(
                    TimeUtils.Companion.formatShortFromFromDate(getContext(), chat.getLastMessageAt()));
            binding.viewChatConversationLabelDetails.setVisibility(VISIBLE);
        } else {
            // The text is cleared as well as hidden, so a recycled row keeps no stale time.
            binding.viewChatConversationLabelDetails.setText("");
            binding.viewChatConversationLabelDetails.setVisibility(GONE);
        }

        final int style = chatUser.getUnreadCount() > 0 ? Typeface.BOLD : Typeface.NORMAL;
        // Typeface.create derives the new face from the view's current typeface, so the font
        // family is kept and only the bold style changes.
        binding.viewChatConversationLabelHandles.setTypeface(Typeface.create(binding.viewChatConversationLabelHandles.getTypeface(), style));
        binding.viewChatConversationLabelDetails.setTypeface(Typeface.create(binding.viewChatConversationLabelDetails.getTypeface(), style));
    }
}
