/*
 * Draggable bottom sheet that lists user–community pairs so one account can be made current, with
 * a footer that leads to adding another. onCreateSheet injects dependencies, binds views, and
 * builds the adapter, recycler and footer before attaching the presenter. Each onStart asks the
 * presenter for users, and displayPairs replaces the adapter contents with the result. A row
 * selection goes to presenter.setCurrentUser, and a footer tap animates the sheet out and opens
 * the account-actions screen.
 */
package com.pelbetra.base.activities;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbetra.base.R;
import com.pelbetra.base.adapters.AccountPickerSheetAdapter;
import com.pelbetra.base.contracts.AccountPickerSheetContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.Pair;
import com.pelbetra.base.views.EndlessRecyclerView;

import java.util.List;

public class AccountPickerSheetActivity extends HoneySheet<AccountPickerSheetContract.Presenter>
        implements AccountPickerSheetContract.View, AccountPickerSheetAdapter.Listener {
    /**
     * Peek height in dp; getPeekHeight converts it to pixels for the device's density.
     */
    private static final int PEEK_HEIGHT = 392;

    @BindView(R.id.activity_account_picker_sheet_recycler_view)
    protected EndlessRecyclerView recyclerView;
    @BindView(R.id.view_account_picker_sheet_footer_text)
    protected TextView textView;

    protected AccountPickerSheetAdapter adapter;

    @Override public int getLayout() { return R.layout.activity_account_picker_sheet; }
    @Override public int getFooterLayout() { return R.layout.view_account_picker_sheet_footer; }
    @Override public boolean getDraggable() { return true; }
    @Override public int getPeekHeight() { return AndroidUtils.dpToPx(PEEK_HEIGHT); }

    @Override
    public void onCreateSheet(Bundle savedInstanceState) {
        // Injection comes first because setUpAdapter and setUpFooter both call
        // presenter.getRootCommunity().
        getViewComponent().inject(this);
        // Views must be bound before setUpRecycler and setUpFooter touch recyclerView and
        // textView.
        ButterKnife.bind(this);
        setUpAdapter();
        setUpRecycler();
        setUpFooter();
        presenter.onViewAttached(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This reloads on every start, so the list is fetched again when the sheet becomes visible
        // after the account-actions screen.
        presenter.getUsers();
    }

    @Override
    public void onUserSelected(User user) {
        presenter.setCurrentUser(user);
    }

    @OnClick(R.id.view_account_picker_sheet_footer)
    public void onAddAccountSelected() {
        // The sheet's exit animation starts before the next activity is launched.
        animateOut();
        startActivity(IntentFactory.accountActions(this));
    }

    @Override
    public void displayPairs(List<Pair<User, Community>> data) {
        // Clear before addAll so a repeated load replaces the rows instead of appending
        // duplicates.
        adapter.clear();
        adapter.addAll(data);
    }

    private void setUpAdapter() {
        // The root community is read once, when the adapter is created.
        adapter = new AccountPickerSheetAdapter(this, this, presenter.getRootCommunity());
    }

    private void setUpRecycler() {
        recyclerView.setAdapter(adapter);
    }

    private void setUpFooter() {
        Community community = presenter.getRootCommunity();
        String text;
        // The footer text follows the same network-type split as the account-actions title, with
        // any type other than CLOSED or MULTI treated as open.
        switch (community.getNetworkType()) {
            case CLOSED:
                text = getString(R.string.activity_account_picker_sheet_text_closed);
                break;
            case MULTI:
                // Only the multi-network text takes an argument: the community name lower-cased
                // using the default locale.
                text = getString(R.string.activity_account_picker_sheet_text_multi, community.getName().toLowerCase());
                break;
            default:
                text = getString(R.string.activity_account_picker_sheet_text_open);
                break;
        }
        textView.setText(text);
    }
}
