/*
 * Lists a user's chats, using a single-chat or group-chat delegate by participant count.
 * actualizeListOn merges one changed ChatUser into a copy of the list, re-sorts it by last message
 * time, and diffs it against the old list. The diff is dispatched to the adapter as item moves and
 * changes, and the new order then replaces the stored items.
 */
package com.pelbetra.base.adapters;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;

import com.pelbetra.base.adapters.delegates.AbstractConversationDelegate;
import com.pelbetra.base.adapters.delegates.AdapterDelegate;
import com.pelbetra.base.adapters.delegates.ConversationGroupDelegate;
import com.pelbetra.base.adapters.delegates.ConversationSingleDelegate;
import com.pelbetra.base.models.Chat;
import com.pelbetra.base.models.ChatUser;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.realtime.PresenceClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationsAdapter extends BaseDelegateAdapter<ChatUser> {

    /**
     * Shown through the empty delegate for archived chats and chats with no or too few
     * participants.
     */
    protected static final int VIEW_TYPE_DEFAULT = -1;
    protected static final int VIEW_TYPE_SINGLE = 0;
    protected static final int VIEW_TYPE_GROUP = 1;


    public ConversationsAdapter(Context context, User user, Community community, PresenceClient presenceClient, AbstractConversationDelegate.Listener listener) {
        addDelegate(new ConversationSingleDelegate(context, user, community, presenceClient,listener), VIEW_TYPE_SINGLE);
        addDelegate(new ConversationGroupDelegate(context, user, community, presenceClient,listener), VIEW_TYPE_GROUP);
        addDelegate(AdapterDelegate.emptyDelegate(context), VIEW_TYPE_DEFAULT);
    }


    @Override
    public int getItemViewType(int position) {

        // Archived chats are checked before participants, so an archived group still uses the
        // empty view.
        ChatUser chatUser = getItem(position);
        Chat chat = chatUser.getChat();

        if (chatUser.isArchived()) return VIEW_TYPE_DEFAULT;

        if (chat.getUsers() == null) return VIEW_TYPE_DEFAULT;

        // Exactly two participants count as a one-to-one chat, and three or more as a group. A
        // list of zero or one falls through to the empty view.
        if (chat.getUsers().size() == 2) return VIEW_TYPE_SINGLE;
        if (chat.getUsers().size() > 2) return VIEW_TYPE_GROUP;


        return VIEW_TYPE_DEFAULT;
    }

    public void actualizeListOn(ChatUser chatUser){

        // Two copies keep the current list untouched until the diff has been dispatched.
        List<ChatUser> oldList = new ArrayList<>(items);
        List<ChatUser> newList = new ArrayList<>(items);

        int index = newList.indexOf(chatUser);
        if(index == -1){
            // A ChatUser not yet listed is put in front, and the sort below then moves it to its
            // place.
            newList.add(0, chatUser);
        }else{
            newList.set(index, chatUser);
        }

        // ChatUser::compareLastMessageAt serves as the comparator, so it decides the final order.
        Collections.sort(newList, ChatUser::compareLastMessageAt);

        new UpdateDispatcher(oldList, newList).dispatchChanges(this);

    }

    /**
     * Computes a DiffUtil result between two snapshots of the conversation list and applies it to
     * the adapter. Its own copies keep the callback stable even if the caller's lists change.
     */
    protected static class UpdateDispatcher{

        List<ChatUser> oldItems;
        List<ChatUser> newItems;

        DiffUtil.DiffResult diffResult;

        UpdateDispatcher(List<ChatUser> oldItems, List<ChatUser> newItems){

            this.oldItems = new ArrayList<>(oldItems);
            this.newItems = new ArrayList<>(newItems);

            // calculateDiff runs in the constructor, so the comparison happens when the dispatcher
            // is created, on the calling thread.
            this.diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {

                @Override
                public int getOldListSize() {
                    return UpdateDispatcher.this.oldItems.size();
                }

                @Override
                public int getNewListSize() {
                    return UpdateDispatcher.this.newItems.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Identity is ChatUser equality, so a ChatUser present in both lists is
                    // reported as moved or changed rather than removed and inserted.
                    return UpdateDispatcher.this.oldItems.get(oldItemPosition).equals(
                            UpdateDispatcher.this.newItems.get(newItemPosition)
                    );
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    // When isRecent returns false for an equal pair, DiffUtil reports that row as
                    // changed and it is redrawn.
                    return UpdateDispatcher.this.oldItems.get(oldItemPosition).isRecent(
                            UpdateDispatcher.this.newItems.get(newItemPosition)
                    );
                }
            });
        }

        /**
         * Sends the computed inserts, moves and changes to the adapter, then copies the new list
         * into the adapter's items.
         */
        void dispatchChanges(ConversationsAdapter adapter){
            diffResult.dispatchUpdatesTo(adapter);
            adapter.items.clear();
            adapter.items.addAll(newItems);
        }

    }

}
