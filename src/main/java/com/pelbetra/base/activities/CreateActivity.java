/*
 * Composer for a new post: title, body with @mention and #tag suggestions, and up to ten photos
 * or videos, optionally into a group. It is opened with one of the create actions (text, image,
 * video, gallery), or by another app sharing text or media (ACTION_SEND / ACTION_SEND_MULTIPLE).
 * CreateIntentManager reads the intent and starts the camera, video recorder or gallery; each
 * captured file goes to the presenter, which queues its upload, and into the list (the first item
 * is shown large in the header). Posting hands title, body, group and files to the presenter,
 * whose upload queue creates the post in the background, so the screen closes right away.
 */
package com.pelbetra.base.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelbetra.base.R;
import com.pelbetra.base.adapters.AutocompleteAdapter;
import com.pelbetra.base.adapters.CreateAdapter;
import com.pelbetra.base.adapters.delegates.AbstractCreateDelegate;
import com.pelbetra.base.contracts.CreateContract;
import com.pelbetra.base.databinding.ActivityCreateBinding;
import com.pelbetra.base.modals.Modal;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.CreateItem;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.AutocompletePresenter;
import com.pelbetra.base.utils.ActivityTransitions;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.CreateIntentManager;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.views.AutocompleteEditText;
import com.pelbetra.base.views.CreateHeaderView;
import com.pelbetra.base.views.CreatePickerView;
import com.pelbetra.base.views.UserView;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the presenter's view, the intent manager's listener, and the listener for both the
 * list's item delegates and the picker, so capture, removal and posting callbacks all update the
 * same adapter and post button.
 */
public class CreateActivity extends InjectedActivity<CreateContract.Presenter> implements CreateContract.View,
        CreateIntentManager.Listener, AbstractCreateDelegate.Listener, CreatePickerView.Listener, ActivityTransitioner {
    private static final String TAG = "CreateActivity";

    /**
     * Keys under which callers put the post type and group id; this class never reads them itself
     * but hands the whole intent to CreateIntentManager and asks it for the post type and group
     * id.
     */
    public static final String EXTRA_POST_TYPE = "create_activity_tag.post_type";
    public static final String EXTRA_GROUP_ID = "create_activity_tag.group_id";

    /**
     * Suggests users and hashtags while typing; set by CreateActivity_MembersInjector.
     */
    @Inject
    protected AutocompletePresenter autocompletePresenter;

    protected ActivityCreateBinding binding;

    /**
     * Built in setUpHeader before setUpMedias passes it to CreateAdapter; the two inputs are
     * looked up inside it and may be null, which the setup loop and textOf both tolerate.
     */
    protected CreateHeaderView headerView;
    protected AutocompleteEditText titleInput;
    protected AutocompleteEditText bodyInput;

    protected CreateAdapter adapter;
    protected CreateIntentManager intentManager;

    /**
     * Whether the next captured files join the list (gallery "add more") or replace it.
     */
    private boolean appendNextCapture = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Injection must come before onViewAttached because it is what fills the presenter field;
        // intentManager must exist before setUpMedias and setUpGroup, which ask it for the post
        // type and group id, and setUpHeader must run before setUpMedias because the adapter needs
        // headerView.
        getViewComponent().inject(this);
        presenter.onViewAttached(this);

        intentManager = new CreateIntentManager(getIntent(), this);

        final Community community = presenter.getCachedCommunity();
        setUpToolbar(community);
        setUpHeader(community, presenter.getCachedUser());
        setUpMedias();
        setUpGroup();
        updateAction();

        // Only a fresh start captures; a recreated screen keeps what it had.
        if (savedInstanceState == null && getIntent().getAction() != null) {
            intentManager.checkAction(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter returns true when the result is a capture it handles; any other result
        // goes to the default handling.
        if (!presenter.captureOnActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public List<Modal> getModals() {
        return Collections.emptyList();
    }

    /*
     * CreateContract.View
     */

    @Override
    public void onFilesProcessed(List<File> files, boolean append) {
        // The list is copied before the adapter gets it; append comes from parsedMediaIntent and
        // chooses between adding to the current items and replacing them.
        adapter.addAll(new ArrayList<>(files), append);
        updatePicker();
        updateAction();
    }

    @Override
    public void onFilesProcessedError(Throwable throwable) {
        onError(throwable);
        // The list stays as it was, and the button is re-evaluated against it.
        updateAction();
    }

    @Override
    public void onGroupLoaded(Group group) {
        final TextView groupInfo = headerView.findViewById(R.id.view_create_header_group_info);
        // The group name shows only if the header layout has the info view; a load failure just
        // reports the error and leaves it hidden.
        if (groupInfo != null) {
            groupInfo.setText(group.getName());
            groupInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGroupLoadedError(Throwable throwable) {
        onError(throwable);
    }

    @Override
    public void onPostingSuccess(Post post) {
        finish();
    }

    @Override
    public void onPostingError(Throwable throwable) {
        // onPost disabled the button, so a failed post makes it usable again.
        binding.activityCreateAction.setEnabled(true);
        onError(throwable);
    }

    /*
     * CreateIntentManager.Listener
     */

    @Override
    public void parsedTextIntent(String subject, String content) {
        // Empty parts of a shared text leave the matching input untouched, so a share with only a
        // subject keeps the body as it was.
        if (!TextUtils.isEmpty(subject)) titleInput.setText(subject);
        if (!TextUtils.isEmpty(content)) bodyInput.setText(content);
        updateAction();
    }

    @Override
    public void parsedMediaIntent(Observable<List<File>> mediaStream, boolean showProgress) {
        // The flag is read and reset so it governs exactly one media stream: after pickMoreItems
        // sets it to true the next batch is appended, and any later batch replaces the list unless
        // the flag is set again.
        final boolean append = appendNextCapture;
        appendNextCapture = false;
        presenter.captureMedias(mediaStream, append);
    }

    @Override
    public void parsedEmptyExternalIntent() {
        // An external share that carried nothing usable closes the screen after a generic error
        // toast.
        showToast(R.string.default_error);
        finish();
    }

    /*
     * AbstractCreateDelegate.Listener and CreatePickerView.Listener
     */

    @Override
    public void remove(CreateItem item) {
        // The picker count and post button follow the list, so removing the last item disables
        // posting when both texts are empty.
        adapter.remove(item);
        updatePicker();
        updateAction();
    }

    @Override
    public void recapture() {
        // Recapture replaces the list; pickMoreItems below differs only in setting the flag so the
        // new files are appended.
        appendNextCapture = false;
        intentManager.capture(this, true);
    }

    @Override
    public void pickMoreItems() {
        appendNextCapture = true;
        intentManager.capture(this, true);
    }

    /*
     * Actions
     */

    protected void onPost() {
        // Same check that drives the button's enabled state, repeated so an empty post is never
        // sent.
        if (!hasContent()) return;
        // Disabling first keeps a second tap from sending the post twice.
        binding.activityCreateAction.setEnabled(false);
        AndroidUtils.hideKeyboard(this);

        // Texts are trimmed by textOf, and an empty group id is sent as null so the post is not
        // tied to a group.
        presenter.createPost(
                textOf(titleInput),
                textOf(bodyInput),
                TextUtils.isEmpty(intentManager.getGroupId()) ? null : intentManager.getGroupId(),
                adapter.getPostableItems());

        // The upload queue creates the post in the background.
        finish();
    }

    /*
     * Setup
     */

    private void setUpToolbar(Community community) {
        // Cancel closes without posting; the post button takes the community's accent colour, as
        // do the autocomplete list and user view below.
        binding.activityCreateCancel.setOnClickListener(v -> finish());
        binding.activityCreateAction.setOnClickListener(v -> onPost());
        binding.activityCreateAction.setTextColor(community.getAccentColor());
    }

    private void setUpHeader(Community community, User user) {
        headerView = new CreateHeaderView(this);

        titleInput = headerView.findViewById(R.id.view_create_header_title);
        bodyInput = headerView.findViewById(R.id.view_create_header_body);

        // One autocomplete adapter and one results list serve both inputs; the list starts hidden
        // and each input is given it along with the presenter.
        final AutocompleteAdapter autocompleteAdapter = new AutocompleteAdapter(this, community.getAccentColor());
        binding.activityCreateAutocompleteRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.activityCreateAutocompleteRecyclerView.setAdapter(autocompleteAdapter);
        binding.activityCreateAutocompleteRecyclerView.setVisibility(View.GONE);

        final TextWatcher watcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            // Any edit in either input re-checks whether the post button should be enabled.
            @Override public void afterTextChanged(Editable s) { updateAction(); }
        };
        for (AutocompleteEditText input : new AutocompleteEditText[]{titleInput, bodyInput}) {
            if (input == null) continue;
            input.setAdapter(autocompleteAdapter);
            input.setRecycleView(binding.activityCreateAutocompleteRecyclerView);
            input.setPresenter(autocompletePresenter);
            input.addTextChangedListener(watcher);
        }

        final UserView userView = headerView.findViewById(R.id.view_create_header_user_view);
        // The author row is filled only when both the view and a cached user exist.
        if (userView != null && user != null) {
            userView.setUser(user);
            userView.setAccentColor(community.getAccentColor());
        }

        final View removeControl = headerView.findViewById(R.id.view_create_header_controls_remove);
        if (removeControl != null) {
            removeControl.setOnClickListener(v -> {
                // Removes the first item, the one shown large in the header; the size check makes
                // a tap on an empty list do nothing.
                if (adapter.getItemCount() > 0) remove(adapter.getItem(0));
            });
        }
        final View recaptureControl = headerView.findViewById(R.id.view_create_header_controls_recapture);
        if (recaptureControl != null) {
            recaptureControl.setOnClickListener(v -> recapture());
        }
    }

    private void setUpMedias() {
        adapter = new CreateAdapter(this, this, headerView);
        binding.activityCreateMediasRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.activityCreateMediasRecyclerView.setAdapter(adapter);

        binding.activityCreateMediasPickerView.setUp(this);
        updatePicker();
    }

    private void setUpGroup() {
        final String groupId = intentManager.getGroupId();
        if (!TextUtils.isEmpty(groupId)) {
            presenter.loadGroup(groupId);
        }
    }

    /*
     * Helpers
     */

    private void updatePicker() {
        // The picker is told whether this is a gallery post and how many postable items are
        // listed; a gallery post with 3 items gives actualize(true, 3).
        final boolean gallery = CreateIntentManager.POST_TYPE_GALLERY.equals(intentManager.getPostType());
        binding.activityCreateMediasPickerView.actualize(gallery, adapter.getPostableItems().size());
    }

    private void updateAction() {
        binding.activityCreateAction.setEnabled(hasContent());
    }

    private boolean hasContent() {
        // True if the trimmed title or body is non-empty or at least one postable item exists; a
        // title of three spaces, an empty body and no items gives false. adapter is null until
        // setUpMedias runs.
        return !TextUtils.isEmpty(textOf(titleInput))
                || !TextUtils.isEmpty(textOf(bodyInput))
                || (adapter != null && !adapter.getPostableItems().isEmpty());
    }

    private static String textOf(TextView input) {
        if (input == null || input.getText() == null) return "";
        return input.getText().toString().trim();
    }

    @Override
    public CustomTransition onTransitionIn() {
        return ActivityTransitions.slideUpEnter();
    }

    @Override
    public CustomTransition onTransitionOut() {
        return ActivityTransitions.slideDownExit();
    }
}
