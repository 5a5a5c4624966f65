/*
 * Runs a bottom sheet where the user searches for people, picks several of them and returns their
 * ids as a string list under USER_IDS. Typed text goes from the chips input into searchSubject,
 * where it is debounced and deduplicated before the presenter searches, and results come back
 * through onSearchLoaded into the adapter. Picks made in the list add chips, and chips removed by
 * hand drop ids from the adapter's picked set. Both paths end in onSelectionUpdated, which
 * refreshes the start button. The result is set to an empty list at creation and overwritten with
 * the picked ids only when start is pressed.
 */
package com.pelbetra.base.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pchmn.materialchips.ChipsInput;
import com.pchmn.materialchips.model.ChipInterface;
import com.pelbetra.base.R;
import com.pelbetra.base.adapters.UserPickerSheetAdapter;
import com.pelbetra.base.contracts.UserPickerSheetContract;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.UserChip;
import com.pelbetra.base.utils.realtime.PresenceClient;
import com.pelbetra.base.views.ZeroStateLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class UserPickerSheetActivity extends HoneySheet<UserPickerSheetContract.Presenter> implements UserPickerSheetContract.View, UserPickerSheetAdapter.InteractionListener, ChipsInput.ChipsListener
{
    private static final String TAG = "UserPickerSheetActivity";

    /**
     * Intent extra key under which the picked user ids are returned as an ArrayList of strings.
     */
    public static final String USER_IDS = "UserPickerSheetActivity.extra_user_ids";

    /**
     * Carries each change of the search text into the debounced pipeline that setUpSearch
     * subscribes once.
     */
    protected PublishSubject<String> searchSubject = PublishSubject.create();

    private Disposable searchDisposable;

    /**
     * Handed to the adapter in setUpRecycler, so it must be injected before that call in
     * onCreateSheet.
     */
    @Inject protected PresenceClient presence;

    @BindView(R.id.activity_user_picker_sheet_search) protected ChipsInput textSearch;
    @BindView(R.id.activity_user_picker_sheet_zero_state_layout) protected ZeroStateLayout zeroStateLayout;

    @BindView(R.id.view_user_picker_sheet_footer_start) protected Button startButton;

    protected UserPickerSheetAdapter adapter;

    /**
     * Measured in dp; getPeekHeight converts it to pixels with AndroidUtils.dpToPx.
     */
    private static final int PEEK_HEIGHT = 1000;

    @Override
    public int getPeekHeight()
    {
        return AndroidUtils.dpToPx(PEEK_HEIGHT);
    }

    @Override
    public int getFooterLayout()
    {
        return R.layout.view_user_picker_sheet_footer;
    }

    @Override
    public int getLayout()
    {
        return R.layout.activity_user_picker_sheet;
    }

    /**
     * Order matters: views are bound and fields injected first, and the presenter is attached
     * before setUpRecycler because the adapter reads the cached community and user from it. The
     * empty result set here means closing the sheet without pressing start still returns RESULT_OK
     * with an empty id list.
     */
    @Override
    public void onCreateSheet(Bundle savedInstanceState)
    {
        ButterKnife.bind(this, this);
        getViewComponent().inject(this);

        presenter.onViewAttached(this);

        setUpSearch();
        setUpRecycler();
        setUpResult(new ArrayList<>());
        setUpKeyboardListener();

        // An empty query fills the list at once, without going through the debounce in
        // setUpSearch.
        presenter.search("");
    }

    @Override
    public boolean getDraggable()
    {
        return false;
    }

    @Override
    protected void onDestroy()
    {
        if (searchDisposable != null)
        {
            searchDisposable.dispose();
        }

        super.onDestroy();
    }

    /**
     * Overwrites the empty result set in onCreateSheet with the ids picked so far, then animates
     * the sheet away.
     */
    @OnClick(R.id.view_user_picker_sheet_footer_start)
    public void onClickStart()
    {
        setUpResult(adapter.getPickedUserIds());
        animateOut();
    }

    @Override
    public void onSearchLoaded(List<User> users)
    {
        adapter.clear();
        adapter.addAll(users);

        zeroStateLayout.drawEmptyIfApplicable();
    }

    @Override
    public void onSelectionUpdated()
    {
        // Example: with three picked ids the button is enabled and shows the count string
        // formatted with 3. With none, it is disabled and shows the plain label.
        boolean enabled = !adapter.getPickedUserIds().isEmpty();

        String buttonText = getString(R.string.view_user_picker_sheet_footer_start);

        if (enabled)
        {
            buttonText = getString(R.string.view_user_picker_sheet_footer_start_count, adapter.getPickedUserIds().size());
        }

        startButton.setEnabled(enabled);
        startButton.setText(buttonText);
    }

    /**
     * Mirrors a pick made in the list into the chips input, so the chips and the list selection
     * stay in step.
     */
    @Override
    public void onUserPicked(User user)
    {
        textSearch.addChip(new UserChip(user));
    }

    /**
     * Removes the chip whose id equals the user's id, so chips must be created with the user id as
     * their id.
     */
    @Override
    public void onUserUnpicked(User user)
    {
        textSearch.removeChipById(user.getId());
    }

    @Override
    public void onChipAdded(ChipInterface chipInterface, int i)
    {

    }

    /**
     * A chip removed by hand drops its id, turned into a string, from the collection the adapter
     * returns, then redraws the rows and the start button.
     */
    @Override
    public void onChipRemoved(ChipInterface chipInterface, int i)
    {
        adapter.getPickedUserIds().remove(chipInterface.getId().toString());
        adapter.notifyDataSetChanged();

        onSelectionUpdated();
    }

    @Override
    public void onTextChanged(CharSequence charSequence)
    {
        searchSubject.onNext(charSequence.toString());
    }

    private void setUpSearch()
    {
        // After 250 ms without typing, a query equal to the previous one is skipped. Otherwise, on
        // the main thread the list is cleared and the loading state shown before the presenter is
        // asked, and results arrive in onSearchLoaded.
        searchDisposable = searchSubject
                .debounce(250, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(query -> {
                    adapter.clear();
                    adapter.notifyDataSetChanged();

                    zeroStateLayout.setState(ZeroStateLayout.State.INITIAL_LOADING);

                    presenter.search(query);
                });

        textSearch.addChipsListener(this);
    }

    private void setUpRecycler()
    {
        // The null check means the adapter and its RecyclerView hookup are built only once.
        if (adapter == null)
        {
            adapter = new UserPickerSheetAdapter(this, presence, presenter.getCachedCommunity(), presenter.getCachedUser(), this);
            zeroStateLayout.getRecyclerView().setAdapter(adapter);
        }
    }

    /**
     * The ids are copied into an ArrayList because putStringArrayListExtra accepts only that type.
     */
    private void setUpResult(Collection<String> pickedUserIds)
    {
        Intent intent = new Intent();
        intent.putStringArrayListExtra(USER_IDS, new ArrayList<>(pickedUserIds));

        setResult(RESULT_OK, intent);
    }

    /**
     * The sheet is not draggable, so focusing the search field is what expands it. The cursor is
     * shown only while the field has focus.
     */
    private void setUpKeyboardListener()
    {
        EditText editText = textSearch.getEditText();
        editText.setOnFocusChangeListener((view, hasFocus) -> {
            editText.setCursorVisible(editText.hasFocus());

            if (hasFocus)
            {
                setSheetState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }
}
