/*
 * Draggable bottom sheet listing a user's followers or the people the user follows, chosen by the
 * "followers" or "following" type extra. The presenter loads the user (onUserLoaded sets the
 * title with the count), then pages of follows through loadMore as the list scrolls to its end.
 * Tapping a row opens that profile; tapping its follow icon follows or unfollows, and the changed
 * user comes back through onUserChanged.
 */
package com.pelbetra.base.activities;

import android.os.Bundle;

import com.pelbetra.base.R;
import com.pelbetra.base.adapters.FollowSheetAdapter;
import com.pelbetra.base.contracts.FollowSheetContract;
import com.pelbetra.base.databinding.ActivityFollowSheetBinding;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.HumanNumbers;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.views.EndlessRecyclerView;

import java.util.List;

public class FollowSheetActivity extends HoneySheet<FollowSheetContract.Presenter>
        implements FollowSheetContract.View, FollowSheetAdapter.Listener, EndlessRecyclerView.OnLoadMoreListener {
    private static final String TAG = "FollowSheetActivity";

    public static final String EXTRA_USER_ID = "FollowSheetActivity.extra_user_id";
    public static final String EXTRA_TYPE = "FollowSheetActivity.extra_type";

    public static final String TYPE_FOLLOWERS = "followers";
    public static final String TYPE_FOLLOWING = "following";

    /**
     * Peek height in dp; getPeekHeight converts it to pixels.
     */
    private static final int PEEK_HEIGHT = 392;

    protected ActivityFollowSheetBinding binding;
    protected FollowSheetAdapter adapter;

    @Override public int getLayout() { return R.layout.activity_follow_sheet; }
    @Override public int getFooterLayout() { return NO_FOOTER; }
    @Override public boolean getDraggable() { return true; }
    @Override public int getPeekHeight() { return AndroidUtils.dpToPx(PEEK_HEIGHT); }

    @Override
    public void onCreateSheet(Bundle savedInstanceState) {
        // Injection comes first because the adapter reads the community from the presenter.
        getViewComponent().inject(this);
        // The sheet layout is the only child HoneySheet inflated into the layout container.
        binding = ActivityFollowSheetBinding.bind(containerLayout.getChildAt(0));

        setUpRecycler();
        presenter.onViewAttached(this, getIntentUserId(), getIntentType());
    }

    @Override
    public void onUserLoaded(User user) {
        if (TYPE_FOLLOWERS.equals(getIntentType())) {
            binding.activityFollowSheetTitle.setText(getString(R.string.followers_count,
                    HumanNumbers.format(user.getAdjustedFollowingsCount())));
        } else {
            binding.activityFollowSheetTitle.setText(getString(R.string.following_count,
                    HumanNumbers.format(user.getAdjustedFollowsCount())));
        }
    }

    @Override
    public void onLoaded(List<User> users) {
        binding.activityFollowSheetZeroState.getRecyclerView().setLoadingMore(false);
        adapter.addAll(users);
        binding.activityFollowSheetZeroState.drawEmptyIfApplicable();
    }

    @Override
    public void onUserChanged(User user) {
        adapter.update(user);
    }

    @Override
    public void onError(Throwable throwable) {
        binding.activityFollowSheetZeroState.getRecyclerView().setLoadingMore(false);
        if (binding.activityFollowSheetZeroState.drawErrorIfApplicable()) return;
        super.onError(throwable);
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public void onFollowChange(User user) {
        presenter.followChange(user);
    }

    @Override
    public void onUserSelected(User user) {
        startActivity(IntentFactory.user(this, user.getId()));
    }

    private void setUpRecycler() {
        adapter = new FollowSheetAdapter(this, presenter.getCommunity());
        adapter.setListener(this);

        EndlessRecyclerView recyclerView = binding.activityFollowSheetZeroState.getRecyclerView();
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadMoreListener(this);
    }

    private String getIntentUserId() {
        return getIntent().getStringExtra(EXTRA_USER_ID);
    }

    private String getIntentType() {
        final String type = getIntent().getStringExtra(EXTRA_TYPE);
        return type == null ? TYPE_FOLLOWERS : type;
    }
}
