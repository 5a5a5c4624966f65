/*
 * Shows a paged list of users and lets the person unblock one after confirming in a dialog.
 * onCreate attaches the presenter and asks it for the first page. The pull-to-refresh and
 * end-of-list callbacks then ask it for more. Its onLoaded and onUnblocked callbacks update the
 * BlocksAdapter inside the ZeroStateLayout's recycler view. The boolean passed to loadMore comes
 * back as onLoaded's clear flag and decides whether the list restarts or grows.
 */
package com.pelbetra.base.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.adapters.BlocksAdapter;
import com.pelbetra.base.contracts.BlocksContract;
import com.pelbetra.base.modals.Modal;
import com.pelbetra.base.models.User;
import com.pelbetra.base.views.EndlessRecyclerView;
import com.pelbetra.base.views.HoneyDialogModal;
import com.pelbetra.base.views.ZeroStateLayout;

import java.util.Collections;
import java.util.List;

public class BlocksActivity extends InjectedActivity<BlocksContract.Presenter>
                         implements BlocksContract.View, EndlessRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, BlocksAdapter.Listener {

    /**
     * Both view fields stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.activity_blocks_swipe_refresh)
    protected SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.activity_blocks_zero_state_layout)
    protected ZeroStateLayout zeroStateLayout;

    /**
     * Created in setUpRecyclerView and used by every presenter callback below.
     */
    protected BlocksAdapter adapter;


    // --Overrides-------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blocks);

        // Injection runs before any use of the presenter below.
        getViewComponent().inject(this);
        ButterKnife.bind(this);
        presenter.onViewAttached(this);

        presenter.logEvent("blocks_viewed");
        // True asks for the first page, the same request a pull-to-refresh makes.
        presenter.loadMore(true);
        setUpRecyclerView();
        setDisplayHomeAsUp();
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * This screen registers no modals.
     */
    public List<Modal> getModals() {
        return Collections.emptyList();
    }


    // --Interfaces--------------------------------------------

    public void onRefresh() {
        // The spinner stays on until onLoaded turns it off.
        swipeRefresh.setRefreshing(true);
        presenter.loadMore(true);
    }


    public void onLoadMore() {
        // This footer flag is cleared again in onLoaded.
        zeroStateLayout.getRecyclerView().setLoadingMore(true);
        presenter.loadMore(false);
    }


    public void onUserSelected(final User user) {
        // The dialog is tinted with the community accent. The positive button asks the presenter
        // to unblock, and the result comes back through onUnblocked. The negative button has no
        // action beyond closing.
        HoneyDialogModal.make(this, presenter.getCachedCommunity().getAccentColor())
                .withHeaderText(R.string.activity_blocks_alert_title)
                .withBodyText(getString(R.string.activity_blocks_alert_body, user.getName()))
                .withPositiveOnClick(R.string.activity_blocks_alert_positive, view -> presenter.unblock(user))
                .withNegativeOnClick(R.string.activity_blocks_alert_negative, null)
                .display();
    }


    // --Presenter Interfaces-------------------------------------


    public void onLoaded(final List<User> users, final boolean clear) {
        // Clear is true for first-page and refresh loads, so the new users replace the old rows
        // instead of being appended.
        if (clear) {
            adapter.clear();
        }

        adapter.addAll(users);
        // Both indicators are reset whichever one started the load.
        swipeRefresh.setRefreshing(false);
        zeroStateLayout.getRecyclerView().setLoadingMore(false);
        // Lets the zero-state layout recheck itself now that the adapter contents have changed.
        zeroStateLayout.drawEmptyIfApplicable();
    }


    public void onUnblocked(final User user) {
        adapter.remove(user);
        // The whole list is redrawn after the removal.
        adapter.notifyDataSetChanged();
    }


    // --Setup-------------------------------------------------


    public void setUpRecyclerView() {
        adapter = new BlocksAdapter(this, presenter.getCachedCommunity());
        adapter.setListener(this);
        zeroStateLayout.getRecyclerView().setOnLoadMoreListener(this);
        zeroStateLayout.getRecyclerView().setAdapter(adapter);
        // The loading state holds until the first onLoaded result arrives.
        zeroStateLayout.setState(ZeroStateLayout.State.INITIAL_LOADING);
        swipeRefresh.setOnRefreshListener(this);
    }


}
