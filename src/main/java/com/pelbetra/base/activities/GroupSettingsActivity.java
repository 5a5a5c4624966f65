/*
 * Lets a user view and change their settings for one group: follow, post notifications, profile
 * visibility, a short bio, and leaving the group. onCreate wires the back and leave taps, gives
 * the presenter this view and the group id, asks it to load the group and logs a view event.
 * onGroupLoaded then shapes the screen around whether the membership is approved; for members it
 * also asks for the group user, whose bio and visibility arrive in onGroupUserLoaded. Toggle and
 * bio changes go to the presenter as they happen, and its replies come back through the toggle,
 * save and leave callbacks.
 */
package com.pelbetra.base.activities;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.pelbetra.base.R;
import com.pelbetra.base.contracts.GroupSettingsContract;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.GroupJoinRequest;
import com.pelbetra.base.models.GroupUser;
import com.pelbetra.base.rx.BaseObserver;
import com.pelbetra.base.utils.ActivityTransitions;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.ColorUtils;
import com.pelbetra.base.views.SettingToggleView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GroupSettingsActivity extends InjectedActivity<GroupSettingsContract.Presenter>
        implements GroupSettingsContract.View, ActivityTransitioner {
    private static final String TAG = "GroupSettingsActivity";
    public static final String EXTRA_GROUP_ID = TAG + ".extra_group_id";
    /**
     * Bio length past which the counter goes negative, the overflow text is tinted red and saving
     * is blocked for members.
     */
    private static final int CHARACTER_LIMIT_BIO = 90;

    @BindView(R.id.activity_group_settings_progress_bar)
    protected RelativeLayout progressView;

    @BindView(R.id.activity_group_settings_back)
    protected ImageView backButton;

    @BindView(R.id.activity_group_settings_info)
    protected TextView settingsInfo;
    // Bio block
    @BindView(R.id.activity_group_settings_container_bio)
    protected LinearLayout containerBio;
    @BindView(R.id.activity_group_settings_container_bio_header)
    protected TextView headerBio;
    @BindView(R.id.activity_group_settings_bio_text)
    protected EditText groupBio;
    @BindView(R.id.activity_group_settings_character_count_remaining)
    protected TextView charactersRemaining;
    // Toggle block
    @BindView(R.id.activity_group_settings_follow)
    protected SettingToggleView followToggle;
    @BindView(R.id.activity_group_settings_post_notifications)
    protected SettingToggleView notificationsToggle;
    @BindView(R.id.activity_group_settings_profile_layout)
    protected LinearLayout profileLayout;
    @BindView(R.id.activity_group_settings_private_text)
    protected TextView privateText;
    @BindView(R.id.activity_group_settings_profile)
    protected SettingToggleView profileVisibilityToggle;

    // Leave
    @BindView(R.id.activity_group_settings_leave)
    protected TextView leaveButton;

    // Save details
    @BindView(R.id.activity_group_settings_save)
    protected Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_settings);
        ButterKnife.bind(this);
        getViewComponent().inject(this);

        // Listeners are set before loading, so the back button works while the group is still
        // loading.
        setUpClickListeners();

        presenter.onViewAttached(this, getIntent().getStringExtra(EXTRA_GROUP_ID));
        presenter.loadGroup();
        mixpanelGroupSettingsViewed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item closes the screen like the back button; other items fall through to
        // the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onGroupLoaded(Group group) {
        progressView.setVisibility(View.GONE);
        followToggle.setChecked(group.hasFollow());
        notificationsToggle.setChecked(group.isSubscribed());

        // Only an approved membership counts; any other state, including a null one, is treated as
        // not being a member.
        boolean isMember = GroupJoinRequest.State.APPROVED.equals(group.getMembership());

        settingsInfo.setText(isMember
                ? R.string.activity_group_settings_header_member
                : R.string.activity_group_settings_header
        );

        containerBio.setVisibility(isMember ? View.VISIBLE : View.GONE);

        headerBio.setText(getString(R.string.activity_group_settings_bio_header, group.getName()));

        String groupString = presenter.getCommunity()
                .getTranslation(getString(R.string.group), AndroidUtils.getLocale(this));

        leaveButton.setVisibility(isMember ? View.VISIBLE : View.GONE);

        leaveButton.setText(getString(R.string.activity_group_settings_leave, groupString));

        // INVISIBLE rather than GONE keeps both views' space, so the row's layout does not shift
        // between group types.
        if (group.getGroupType() == Group.Type.RESTRICTED) {
            privateText.setVisibility(View.VISIBLE);
            profileVisibilityToggle.setVisibility(View.INVISIBLE);
        } else {
            privateText.setVisibility(View.INVISIBLE);
            profileVisibilityToggle.setVisibility(View.VISIBLE);
        }

        // The group user is only fetched for members; its reply is what makes the profile section
        // visible.
        if (isMember) {
            presenter.loadGroupUser();
        }

        // mutate() gives this button its own copy of the background before tinting, so other views
        // sharing the drawable keep their colour; SRC_IN paints the group colour inside the
        // drawable's shape.
        saveButton.getBackground().mutate().setColorFilter(group.getColor(), PorterDuff.Mode.SRC_IN);
        saveButton.setTextColor(ColorUtils.getTextColorForBackground(group.getColor()));
        // Members save through the presenter and the screen closes in onUserSaved; non-members
        // have nothing to save, so the button just closes the screen.
        saveButton.setOnClickListener(view -> {
            if (isMember) {
                presenter.updateBio(groupBio.getText().toString());
                presenter.saveUser();
            } else {
                finish();
            }
        });

        setUpObservables();
        // Non-members pass isApply as true, which keeps the save button enabled whatever the bio
        // length.
        setUpInput(!isMember);
    }

    @Override
    public void onGroupUserLoaded(GroupUser user) {
        profileLayout.setVisibility(View.VISIBLE);
        groupBio.setText(user.getBio());
        profileVisibilityToggle.setChecked(user.isVisible());
    }

    @Override
    public void onGroupLeave() {
        mixpanelGroupLeave();

        // RESULT_OK tells the launching screen that the user has left the group.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onUserSaved() {
        mixpanelGroupSettingsChanged();
        finish();
    }

    @Override
    public void onToggleSuccess(boolean isChecked, SettingToggleView view) {
        // The presenter hands back the state to show; success and error both just apply it to the
        // toggle.
        view.setChecked(isChecked);
    }

    @Override
    public void onToggleError(boolean isChecked, SettingToggleView view, Throwable throwable) {
        view.setChecked(isChecked);
        throwable.printStackTrace();

        // Snackbar needs a view to attach to, so no message is shown when nothing has focus.
        if (getCurrentFocus() != null) {
            Snackbar.make(getCurrentFocus(), view.getErrorText(), Snackbar.LENGTH_SHORT).show();
        }
    }

    private void setUpClickListeners() {
        backButton.setOnClickListener(view -> finish());

        leaveButton.setOnClickListener(view -> presenter.leaveGroup());
    }

    private void setUpInput(boolean isApply) {
        // One span object is reused: setting it again moves it to the new range instead of
        // stacking spans.
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.RED);

        // Each text change becomes a length that drives the counter, then the red overflow span,
        // then the save button's state.
        addDisposable(RxTextView.textChanges(groupBio)
                .map(CharSequence::length)
                .doOnNext(i -> {
                    // For 95 characters the counter shows -5 in red; at 90 or fewer it shows the
                    // characters left, in black.
                    int remainingCharacters = CHARACTER_LIMIT_BIO - i;
                    charactersRemaining.setText(String.valueOf(remainingCharacters));

                    if (remainingCharacters < 0) {
                        charactersRemaining.setTextColor(Color.RED);
                    } else {
                        charactersRemaining.setTextColor(Color.BLACK);
                    }
                })
                .doOnNext(i -> {
                    // For 95 characters, diff is 5 and the span covers positions 90 to 95, tinting
                    // the five extra characters red.
                    int diff = i - CHARACTER_LIMIT_BIO;

                    // Highlight the text past the limit
                    if (diff > 0) {
                        groupBio.getEditableText().setSpan(
                                fcs,
                                CHARACTER_LIMIT_BIO,
                                i,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        );
                    }
                })
                .map(i -> (i <= CHARACTER_LIMIT_BIO) || isApply)
                .startWith(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(enabled -> {
                    // The leading false is emitted first, then each length check: the button is
                    // enabled at 90 characters or fewer, or always for non-members, and dimmed to
                    // 0.3 alpha when disabled.
                    saveButton.setEnabled(enabled);
                    saveButton.setAlpha(enabled ? 1.0f : .3f);
                }, Throwable::printStackTrace));
    }

    private void setUpObservables() {
        clearDisposables();

        // The bio goes to the presenter only after typing pauses for 250 ms, so a burst of
        // keystrokes yields one update carrying the final text.
        addDisposable(RxTextView.textChanges(groupBio)
                .debounce(250, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .subscribe(
                        presenter::updateBio,
                        this::onError
                ));

        // Each toggle reports its new state, and the presenter gets the toggle itself so it can
        // answer through onToggleSuccess or onToggleError; every change is also logged.
        addDisposable(notificationsToggle.subscribeToSubject(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean isChecked) {
                presenter.setSubscribe(isChecked, notificationsToggle);
                mixpanelGroupPostNotifications(isChecked);
            }
        }));

        addDisposable(followToggle.subscribeToSubject(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean isChecked) {
                presenter.setAddToHome(isChecked, followToggle);
                mixpanelGroupAddToHome(isChecked);
            }
        }));

        addDisposable(profileVisibilityToggle.subscribeToSubject(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean isChecked) {
                presenter.setProfileVisible(isChecked, profileVisibilityToggle);
                mixpanelGroupProfileDisplay(isChecked);
            }
        }));
    }

    private void mixpanelGroupSettingsViewed() {
        presenter.logEvent("group_settings_viewed", null);
    }

    private void mixpanelGroupSettingsChanged() {
        presenter.logEvent("group_settings_changed", null);
    }

    /**
     * Logs the toggle state as the string true or false, with the group id taken from the launch
     * intent rather than from the loaded group.
     */
    private void mixpanelGroupPostNotifications(boolean state) {
        Map<String,Object> eventProps = new HashMap<>();
        eventProps.put("group_id", getIntent().getStringExtra(EXTRA_GROUP_ID));
        eventProps.put("state", String.valueOf(state));

        presenter.logEvent("group_post_notifications", eventProps);
    }

    private void mixpanelGroupAddToHome(boolean state) {
        Map<String,Object> eventProps = new HashMap<>();
        eventProps.put("group_id", getIntent().getStringExtra(EXTRA_GROUP_ID));
        eventProps.put("state", String.valueOf(state));

        presenter.logEvent("group_add_to_home", eventProps);
    }

    private void mixpanelGroupProfileDisplay(boolean state) {
        Map<String,Object> eventProps = new HashMap<>();
        eventProps.put("group_id", getIntent().getStringExtra(EXTRA_GROUP_ID));
        eventProps.put("state", String.valueOf(state));

        presenter.logEvent("group_profile_display", eventProps);
    }

    /**
     * Logs a leave with only the group id, before the result is set and the screen closes.
     */
    private void mixpanelGroupLeave() {
        Map<String,Object> eventProps = new HashMap<>();
        eventProps.put("group_id", getIntent().getStringExtra(EXTRA_GROUP_ID));

        presenter.logEvent("group_leave", eventProps);
    }

    /**
     * Enters by sliding up and leaves by sliding down, using the shared transition helpers.
     */
    @Override
    public CustomTransition onTransitionIn() {
        return ActivityTransitions.slideUpEnter();
    }

    @Override
    public CustomTransition onTransitionOut() {
        return ActivityTransitions.slideDownExit();
    }
}
