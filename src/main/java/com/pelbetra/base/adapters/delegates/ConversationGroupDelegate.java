/*
 * Renders group chats, meaning unarchived chats with more than two members, in a conversation
 * list. Binding copies the chat's members, drops the current user, and passes the rest to the user
 * view. The label and count views get the ChatUser, and the count view also gets the community
 * accent colour. One click listener on the row and its three child views reports the ChatUser to
 * the Listener. ConversationSingleDelegate takes chats with exactly two members, so the two
 * delegates never claim the same item.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.ChatUser;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.realtime.PresenceClient;
import com.pelbetra.base.views.ChatConversationCountView;
import com.pelbetra.base.views.ChatConversationLabelView;
import com.pelbetra.base.views.ChatConversationUserView;

import java.util.ArrayList;
import java.util.List;

public class ConversationGroupDelegate extends AbstractConversationDelegate {

    private Community community;
    private PresenceClient presence;
    private Listener listener;
    private User currentUser;

    /**
     * Constructor
     *
     * @param context Context
     */
    public ConversationGroupDelegate(Context context, User currentUser, Community community, PresenceClient presence, Listener listener) {
        super(context);
        this.currentUser = currentUser;
        this.community = community;
        this.presence = presence;
        this.listener = listener;
    }

    @Override
    public boolean isDelegateForItem(ChatUser item, int position, List<ChatUser> items) {
        // Example: an unarchived chat of three users is claimed here, and one with two users falls
        // to ConversationSingleDelegate. An archived chat or a null member list is claimed by
        // neither. The null check comes before size() so a missing list does not throw.
        return !item.isArchived() && item.getChat().getUsers() != null && item.getChat().getUsers().size() > 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = this.inflater.inflate(R.layout.delegate_conversation_group, parent, false);
        return new ConversationGroupViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ChatUser item, int position, RecyclerView.ViewHolder viewHolder) {
        // set up the group
        ConversationGroupViewHolder groupViewHolder = (ConversationGroupViewHolder)viewHolder;
        // Copies the list so that removing the current user leaves the chat's own member list
        // untouched.
        List<User> users = new ArrayList<>(item.getChat().getUsers());
        // remove(Object) drops the first element equal to currentUser by equals(); if the current
        // user is not in the list, every member is shown.
        users.remove(this.currentUser);
        groupViewHolder.userView.setUp(users);
        // set up the label
        groupViewHolder.labelView.setUp(item, this.currentUser);
        // set up the count
        groupViewHolder.countView.setUp(item, this.community.getAccentColor());
        // handle click
        View.OnClickListener onClickListener = view -> ConversationGroupDelegate.this.listener.onConversationSelected(item);
        groupViewHolder.userView.setOnClickListener(onClickListener);
        groupViewHolder.labelView.setOnClickListener(onClickListener);
        groupViewHolder.countView.setOnClickListener(onClickListener);
        // The row and each child view get the same listener, so a tap anywhere on the item selects
        // this ChatUser. The listener is set on every bind and replaces the one for whatever item
        // this holder showed before.
        groupViewHolder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // nothing
    }

    @Override
    public void onDestroy() {
        // nothing
    }

    /**
     * Its fields are filled by ButterKnife and are package-private, so the binding class can
     * assign them.
     */
    protected static class ConversationGroupViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.delegate_conversation_group_user)
        ChatConversationUserView userView;

        @BindView(R.id.delegate_conversation_group_label)
        ChatConversationLabelView labelView;

        @BindView(R.id.delegate_conversation_group_count)
        ChatConversationCountView countView;

        ConversationGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
