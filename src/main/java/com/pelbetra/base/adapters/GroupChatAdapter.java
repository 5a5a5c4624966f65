/*
 * Chat list that routes each message to one of seven delegates by its type string and by whether
 * its sender equals the current user, so sent and received text or media get different layouts.
 * Received-message delegates also get the presence client and the chat flags. Both add overrides
 * drop messages already in the list. setPresence rebinds the visible rows plus one row on each
 * side, but only while the list is not scrolling.
 */
package com.pelbetra.base.adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbetra.base.adapters.delegates.AbstractGroupChatDelegate;
import com.pelbetra.base.adapters.delegates.AdapterDelegate;
import com.pelbetra.base.adapters.delegates.GroupChatIntroductionDelegate;
import com.pelbetra.base.adapters.delegates.GroupChatMediaReceivedDelegate;
import com.pelbetra.base.adapters.delegates.GroupChatMediaSentDelegate;
import com.pelbetra.base.adapters.delegates.GroupChatTextReceivedDelegate;
import com.pelbetra.base.adapters.delegates.GroupChatTextSentDelegate;
import com.pelbetra.base.adapters.delegates.GroupChatTimestampDelegate;
import com.pelbetra.base.models.ChatMessage;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.realtime.PresenceClient;
import com.pelbetra.base.views.EndlessRecyclerView;

public class GroupChatAdapter extends BaseDelegateAdapter<ChatMessage> {

    /**
     * Bit flags combined with OR into chatFlags for the received delegates; for example, REPLY |
     * COPY_TEXT is 0x05.
     */
    public static final int OPTIONS_FLAG_REPLY = 0x01;
    public static final int OPTIONS_FLAG_REPORT = 0x02;
    public static final int OPTIONS_FLAG_COPY_TEXT = 0x04;


    /**
     * Type 0 is the fallback for unrecognised message types and is served by the empty delegate.
     */
    private static final int VIEW_TYPE_UNDEFINED = 0;
    private static final int VIEW_TYPE_TIMESTAMP = 1;
    private static final int VIEW_TYPE_INTRODUCTION = 2;
    private static final int VIEW_TYPE_TEXT_SENT = 3;
    private static final int VIEW_TYPE_TEXT_RECEIVED = 4;
    private static final int VIEW_TYPE_MEDIA_SENT = 5;
    private static final int VIEW_TYPE_MEDIA_RECEIVED = 6;

    private User user;

    public GroupChatAdapter(Context context, Community community, User user, PresenceClient client, AbstractGroupChatDelegate.OnChatInteraction listener, int chatFlags) {
        setUser(user);
        addDelegate(new GroupChatTimestampDelegate(context), VIEW_TYPE_TIMESTAMP);
        addDelegate(new GroupChatIntroductionDelegate(context, community, listener), VIEW_TYPE_INTRODUCTION);
        addDelegate(new GroupChatTextSentDelegate(context, community, user, listener), VIEW_TYPE_TEXT_SENT);
        addDelegate(new GroupChatMediaSentDelegate(context, community, user, listener), VIEW_TYPE_MEDIA_SENT);
        addDelegate(new GroupChatTextReceivedDelegate(context, community, user, client, listener, chatFlags), VIEW_TYPE_TEXT_RECEIVED);
        addDelegate(new GroupChatMediaReceivedDelegate(context, community, user, client, listener, chatFlags), VIEW_TYPE_MEDIA_RECEIVED);
        addDelegate(AdapterDelegate.emptyDelegate(context), VIEW_TYPE_UNDEFINED);
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessage message = getItem(position);
        // getType must be non-null, since a switch on a null String throws NullPointerException.
        switch (message.getType()) {
            case "timestamp":
                return VIEW_TYPE_TIMESTAMP;
            case "introduction":
                return VIEW_TYPE_INTRODUCTION;
            case "text":
                // Sent versus received is decided by equals between the message's user and the
                // adapter's user, so the message's user must be non-null.
                return message.getUser().equals(getUser()) ? VIEW_TYPE_TEXT_SENT : VIEW_TYPE_TEXT_RECEIVED;
            case "image":
            case "video":
                return message.getUser().equals(getUser()) ? VIEW_TYPE_MEDIA_SENT : VIEW_TYPE_MEDIA_RECEIVED;
        }
        return VIEW_TYPE_UNDEFINED;
    }

    @Override
    public void add(ChatMessage chatMessage) {
        // contains uses the message's equals, so a message delivered twice appears once; the
        // duplicate is dropped with no signal to the caller.
        if (!contains(chatMessage)) {
            super.add(chatMessage);
        }
    }

    @Override
    public void add(int position, ChatMessage chatMessage) {
        if (!contains(chatMessage)) {
            super.add(position, chatMessage);
        }
    }

    public void setPresence(EndlessRecyclerView recyclerView) {
        // While the list is scrolling, nothing is rebound.
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            int startIndex = recyclerView.getEndlessLayoutManager().findFirstVisiblePosition();
            int endIndex = recyclerView.getEndlessLayoutManager().findLastVisiblePosition();
            // The range is widened by one row each side and clamped to the list. For example, with
            // visible rows 5 to 9 in 20 items it rebinds 4 to 10 (7 rows); with visible rows 0 to
            // 3 in 4 items it rebinds 0 to 3.
            int from = Math.max(0, startIndex - 1);
            int to = Math.min((endIndex + 1), items.size() - 1);
            // max(0, …) keeps the count from going negative when to ends up below from.
            notifyItemRangeChanged(from, Math.max(0, to - from + 1));
        }
    }

    private void setUser(User user) {
        this.user = user;
    }

    private User getUser() {
        return user;
    }
}
