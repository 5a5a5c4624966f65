/*
 * Renders a group member row for every list position except the first, which is left to the search
 * header delegate. The constructor stores the current user, the community and group colors, and a
 * row listener. The colors are passed into each GroupMemberViewHolder at inflation, and binding
 * tells the holder whether the member is the current user.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbetra.base.R;
import com.pelbetra.base.adapters.GroupMemberSearchAdapter;
import com.pelbetra.base.models.GroupUser;
import com.pelbetra.base.models.User;
import com.pelbetra.base.views.GroupMemberViewHolder;

import java.util.List;

public class GroupMemberDelegate extends AdapterDelegate<GroupUser> {
    private User currentUser;
    private int communityColor;
    private int groupColor;
    private GroupMemberSearchAdapter.OnRowClickListener listener;

    public GroupMemberDelegate(Context context, User currentUser, int communityColor, int groupColor, GroupMemberSearchAdapter.OnRowClickListener listener) {
        super(context);

        this.currentUser = currentUser;
        this.communityColor = communityColor;
        this.groupColor = groupColor;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.delegate_group_member, parent, false);
        return new GroupMemberViewHolder(view, communityColor, groupColor);
    }

    @Override
    public void onBindViewHolder(final GroupUser data, final int position, RecyclerView.ViewHolder holder) {
        GroupMemberViewHolder groupMemberViewHolder = (GroupMemberViewHolder)holder;
        // The second argument is true only when the member's user equals the current user given to
        // the constructor.
        groupMemberViewHolder.setUp(data, data.getUser().equals(currentUser), listener);
    }

    @Override
    public boolean isDelegateForItem(GroupUser data, int position, List<GroupUser> dataSet) {
        // Matches by position alone and ignores the item. GroupMemberSearchDelegate takes position
        // 0, so the two delegates split the list between them.
        return position != 0;
    }

    @Override
    public void onDestroy() { }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) { }
}
