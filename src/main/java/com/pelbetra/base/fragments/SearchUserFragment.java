/*
 * Shows user search results in a paginated list, opens a profile on tap and forwards follow taps
 * to the presenter. A verified flag, fixed when the fragment is created, goes along with every
 * search request. onCreateView binds, injects, attaches to the presenter and builds the adapter,
 * in that order. Results arrive through drawSearch or drawSearchError, and drawUserChange
 * refreshes a single row in place.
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
import com.pelbetra.base.adapters.UserSearchAdapter;
import com.pelbetra.base.contracts.SearchUserContract;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.views.ZeroStateLayout;

import java.util.List;

public class SearchUserFragment extends BaseSearchFragment<SearchUserContract.Presenter, User>
        implements SearchUserContract.View, UserSearchAdapter.Listener {

    /* Binding */

    @BindView(R.id.fragment_search_zero_state_layout) ZeroStateLayout zeroStateLayout;

    /* Properties */

    protected UserSearchAdapter adapter;

    /* Keys */

    public static final String EXTRA_VERIFIED = "search_user_fragment_extra_verified";

    public static SearchUserFragment newInstance(boolean verified) {
        Bundle args = new Bundle();

        // Kept in the arguments bundle so the flag survives the system recreating the fragment;
        // getVerified reads it back.
        args.putBoolean(EXTRA_VERIFIED, verified);

        SearchUserFragment fragment = new SearchUserFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /* Lifecycle */

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // Must run before setUpRecyclerView, which dereferences zeroStateLayout.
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
        // Does nothing while detached; otherwise it stores the term for onLoadMore and passes the
        // verified flag along.
        if (isAdded()) {
            setSearchTerm(searchTerm);
            presenter.search(searchTerm, paginate, getVerified());
        }
    }

    @Override public void drawSearch(List<User> users, boolean paginate) {

        /* Scroll to top */
        if (!paginate) {
            // For example, a new term clears the 20 rows shown, while a paginated call adds its
            // users after them.
            adapter.clear();
            zeroStateLayout.getRecyclerView().smoothScrollToPosition(0);
        }

        /* Draw search */
        adapter.addAll(users);
        zeroStateLayout.drawEmptyIfApplicable();
    }

    @Override public void drawSearchError(Throwable throwable) {
        // onError runs only when the layout did not show the error itself.
        if (zeroStateLayout.drawErrorIfApplicable()) return;
        onError(throwable);
    }

    @Override public void drawUserChange(User user) {
        // Updates one existing row rather than redrawing the list; change animations are off for
        // this recycler, so the row refreshes without a crossfade.
        adapter.update(user);
    }

    @Override public void onLoadMore() {
        searchStream(getSearchTerm(), true);
    }

    /* Adapter Listener */

    @Override public void onTouchUser(User visitedUser) {
        startActivity(IntentFactory.user(getContext(), visitedUser.id));
    }

    @Override public void onTouchFollow(User visitedUser) {
        // No row changes here; any redraw has to come back through drawUserChange.
        presenter.follow(visitedUser);
    }

    /* Setup */

    @Override protected void setUpRecyclerView() {

        /* Adapter */
        adapter = new UserSearchAdapter(
                getContext(),
                presenter.getCachedUser(),
                this);
        adapter.setAccentColor(presenter.getCachedCommunity().getAccentColor());

        /* Recycler view */
        zeroStateLayout.getRecyclerView().setAdapter(adapter);
        zeroStateLayout.getRecyclerView().setOnLoadMoreListener(this);
        ((SimpleItemAnimator) zeroStateLayout.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /* Getters */

    private boolean getVerified() {
        // getArguments holds the flag only when the fragment came from newInstance; a missing key
        // reads as false.
        return getArguments().getBoolean(EXTRA_VERIFIED);
    }
}
