/*
 * Shows group search results in a paginated list and opens a group screen when one is tapped.
 * onCreateView binds the layout, injects dependencies, attaches itself to the presenter and builds
 * the adapter, in that order, because each step relies on the one before it. searchStream
 * remembers the term and asks the presenter; results come back through drawSearch or
 * drawSearchError. onLoadMore and permission changes reuse the remembered term, and the adapter
 * calls canAccess and onTouchGroup back on this fragment.
 */
package com.pelbetra.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.adapters.GroupSearchAdapter;
import com.pelbetra.base.contracts.SearchGroupContract;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.utils.HRN;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.views.ZeroStateLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchGroupFragment extends BaseSearchFragment<SearchGroupContract.Presenter, Group>
        implements SearchGroupContract.View, GroupSearchAdapter.Listener {

    /* Binding */

    @BindView(R.id.fragment_search_zero_state_layout) protected ZeroStateLayout zeroStateLayout;

    /* Properties */

    protected GroupSearchAdapter adapter;

    public static SearchGroupFragment newInstance() {
        return new SearchGroupFragment();
    }

    /* Lifecycle */

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // Fills zeroStateLayout, which setUpRecyclerView and every draw method dereference.
        ButterKnife.bind(this, view);

        /* Inject */
        getViewComponent().inject(this);
        presenter.onViewAttached(this);

        /* Set up the recycler view */
        setUpRecyclerView();

        return view;
    }

    /* Search Contract */

    @Override public void searchStream(String searchTerm, boolean paginate) {
        // Skips the search while the fragment is not attached, and leaves the stored term
        // unchanged in that case.
        if (isAdded()) {
            setSearchTerm(searchTerm);
            presenter.search(searchTerm, paginate);
        }
    }

    @Override public void drawSearch(List<Group> groups, boolean paginate) {

        /* Scroll to top */
        if (!paginate) {
            // A fresh search replaces the list: with 20 rows from an old term, they are cleared
            // before the new page is added, while a paginated call with 20 more appends them to
            // give 40.
            adapter.clear();
            zeroStateLayout.getRecyclerView().smoothScrollToPosition(0);
        }

        /* Draw search */
        adapter.addAll(groups);
        zeroStateLayout.drawEmptyIfApplicable();
    }

    @Override public void drawSearchError(Throwable throwable) {
        // When the layout reports that it has shown the error itself, onError is skipped.
        if (zeroStateLayout.drawErrorIfApplicable()) return;
        onError(throwable);
    }

    @Override public void onLoadMore() {
        searchStream(getSearchTerm(), true);
    }

    /* Adapter Listener */

    @Override public void onPermissionSetChanged() {
        // Reruns the stored term from the first page, so drawSearch clears and redraws the whole
        // list.
        presenter.search(getSearchTerm(), false);
    }

    @Override public void onTouchGroup(Group group) {
        startActivity(IntentFactory.group(getContext(), group.id, null));

        /* Analytics */
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", group.id);
        params.put("origin", "search");
        presenter.logEvent("group_open", params);
    }

    @Override public boolean canAccess(String setKey, HRN hrn, Object sender) {
        // Senders that are not groups are always refused; free groups pass without consulting the
        // presenter, which decides for the rest.
        return (sender instanceof Group) && (((Group) sender).isFree() || presenter.canAccess(setKey, hrn, sender));
    }

    /* Setup */

    @Override protected void setUpRecyclerView() {

        /* Adapter */
        adapter = new GroupSearchAdapter(
                getContext(),
                presenter.getCachedCommunity().getAccentColor(),
                this);

        /* Recycler view */
        zeroStateLayout.getRecyclerView().setAdapter(adapter);
        // Each load-more callback fetches the next page of the stored term through onLoadMore.
        zeroStateLayout.getRecyclerView().setOnLoadMoreListener(this);
        ((SimpleItemAnimator) zeroStateLayout.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
    }
}
