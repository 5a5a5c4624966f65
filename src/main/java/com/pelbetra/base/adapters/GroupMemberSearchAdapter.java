/*
 * Member search list whose position 0 is a search row with no backing item; positions 1 onward map
 * to items shifted down by one. getItemCount, getItem, getItemViewType and every notify call apply
 * this one-row offset. addAll appends only members not already present, notifies the inserted
 * range and stores the last member's id as maxId. The search-row methods forward to the search
 * delegate and do nothing when there is none.
 */
package com.pelbetra.base.adapters;

import android.content.Context;

import com.pelbetra.base.adapters.delegates.GroupMemberDelegate;
import com.pelbetra.base.adapters.delegates.GroupMemberSearchDelegate;
import com.pelbetra.base.models.GroupUser;
import com.pelbetra.base.models.User;

import io.reactivex.Observable;

import java.util.Collection;

public class GroupMemberSearchAdapter extends BaseDelegateAdapter<GroupUser> {

    public interface OnSearchInteraction {
        void onTouchVerifiedFilter();
    }

    public interface OnRowClickListener {
        void onTouchUser(User user);
        void onTouchFollow(User user);
    }

    private static final int TYPE_SEARCH = 0;
    private static final int TYPE_RESULT = 1;

    protected GroupMemberSearchDelegate searchDelegate;
    protected GroupMemberDelegate memberDelegate;
    private String maxId = null;

    public GroupMemberSearchAdapter(
            Context context,
            User user,
            int iconColor,
            int followColor,
            OnSearchInteraction searchInteraction,
            OnRowClickListener listener
    ) {
        searchDelegate = new GroupMemberSearchDelegate(context, searchInteraction);
        memberDelegate = new GroupMemberDelegate(context, user, iconColor, followColor, listener);
        addDelegate(searchDelegate, TYPE_SEARCH);
        addDelegate(memberDelegate, TYPE_RESULT);
    }

    @Override
    public int getItemCount() {
        // One extra row for the search row, so the count is 1 even with no members.
        return items.size() + 1;
    }

    @Override
    public GroupUser getItem(int position) {
        // The search row has no model, so position 0 gives null.
        if (position == 0)
            return null;
        return super.getItem(position - 1);
    }

    @Override
    public void addAll(Collection<? extends GroupUser> collection) {
        // Adapter position of the first new row. For example, with 3 members it is 4; if 2 new
        // members are added, the range is 4 and 3 + 2 + 1 − 4 = 2 rows.
        int position = items.size() + 1;
        for (GroupUser member : collection) {
            // Membership uses equals, so members already present and repeats within the collection
            // are skipped.
            if (!items.contains(member)) {
                items.add(member);
            }
        }
        notifyItemRangeInserted(position, items.size() + 1 - position);
        // getItemCount() − 1 is the last adapter position, which maps to the last member; maxId is
        // reset to that member even when no new members were added.
        if (!items.isEmpty())
            setMaxId(getItem(getItemCount() - 1).id);
    }

    @Override
    public void clear() {
        int count = items.size();
        items.clear();
        // Removes rows from position 1 onward and leaves the search row; with no members the range
        // is empty.
        notifyItemRangeRemoved(1, count);
    }

    public boolean update(User user) {
        // Counting starts at 1 because of the search row; only the first matching member's user is
        // replaced and only that row is rebound.
        int position = 1;
        for (GroupUser groupUser : items) {
            if (groupUser.getUser().equals(user)) {
                groupUser.setUser(user);
                notifyItemChanged(position);
                return true;
            }
            position += 1;
        }
        return false;
    }

    public String getMaxId() {
        return maxId;
    }

    public void setMaxId(String maxId) {
        this.maxId = maxId;
    }

    public Observable<CharSequence> getTextObservable() {
        // Gives null when there is no search delegate.
        if (searchDelegate != null)
            return searchDelegate.getTextObservable();
        return null;
    }

    public void setVerifiedVisibility(int visibility) {
        if (searchDelegate != null)
            searchDelegate.setVerifiedVisibility(visibility);
    }

    public void toggleVerifiedFilter(boolean on, String filteredText) {
        if (searchDelegate != null)
            searchDelegate.toggleVerifiedFilter(on, filteredText);
    }

    public void drawKeyboard() {
        if (searchDelegate != null)
            searchDelegate.drawKeyboard();
    }

    public void drawEmptyState(boolean show, String text) {
        if (searchDelegate != null)
            searchDelegate.drawEmptyState(show, text);
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on position alone, matching the offset in getItem.
        return position == 0 ? TYPE_SEARCH : TYPE_RESULT;
    }
}
