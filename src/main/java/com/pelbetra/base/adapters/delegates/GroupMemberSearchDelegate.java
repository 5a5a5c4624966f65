/*
 * Renders the search header at position 0 of the member list and keeps its query and verified
 * filter across recycling. onBindViewHolder records the holder and restores the saved search text
 * and color filter; onViewRecycled reads both back out before the holder is reused. The public
 * methods forward to the latest holder, and they do nothing or return null while no holder has
 * been bound.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.graphics.ColorFilter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbetra.base.R;
import com.pelbetra.base.adapters.GroupMemberSearchAdapter;
import com.pelbetra.base.models.GroupUser;
import com.pelbetra.base.views.GroupMemberSearchViewHolder;

import io.reactivex.Observable;

import java.util.List;

public class GroupMemberSearchDelegate extends AdapterDelegate<GroupUser> {
    /**
     * The last holder bound or recycled, or null before the first bind. Every forwarding method
     * depends on it.
     */
    protected GroupMemberSearchViewHolder view;
    private GroupMemberSearchAdapter.OnSearchInteraction listener;
    /**
     * Search text saved on recycle and put back on the next bind. It is null at the first bind.
     */
    private String queryState;
    /**
     * Color filter saved and restored the same way as the query.
     */
    private ColorFilter verifiedState;

    public GroupMemberSearchDelegate(Context context, GroupMemberSearchAdapter.OnSearchInteraction listener) {
        super(context);

        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.delegate_group_member_search, parent, false);
        return new GroupMemberSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GroupUser data, final int position, RecyclerView.ViewHolder holder) {
        view = (GroupMemberSearchViewHolder)holder;
        view.setUp(listener);
        view.setSearchText(queryState);
        view.setVerifiedColorFilter(verifiedState);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        view = (GroupMemberSearchViewHolder)holder;
        // Saving here lets the query and filter reappear when the header scrolls back into view
        // with a different holder.
        queryState = view.getSearchText();
        verifiedState = view.getVerifiedColorFilter();
    }

    @Override
    public boolean isDelegateForItem(GroupUser data, int position, List<GroupUser> dataSet) {
        // Only the first position matches, whatever the item is.
        return position == 0;
    }

    @Override
    public void onDestroy() { }

    public Observable<CharSequence> getTextObservable() {
        // Before any bind this returns null rather than an observable, so callers have to check
        // for null.
        return view != null ? view.getTextObservable() : null;
    }
    public void setVerifiedVisibility(int visibility) { if (view != null) view.setVerifiedVisibility(visibility); }
    public void toggleVerifiedFilter(boolean isFiltered, String spotId) { if (view != null) view.toggleVerifiedFilter(isFiltered, spotId); }
    public void drawKeyboard() { if (view != null) view.drawKeyboard(); }
    public void drawEmptyState(boolean forSearching, String searchText) { if (view != null) view.drawEmptyState(forSearching, searchText); }
}
