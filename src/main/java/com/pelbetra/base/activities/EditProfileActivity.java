/*
 * Lets the current user edit their profile: name, biography, avatar, cover image, community custom
 * fields and per-group visibility. The presenter, attached in onCreate, fills the screen through
 * onUserLoaded, onCustomFieldsLoaded and onGroupsLoaded, then calls onLoadComplete, which ties the
 * save button's enabled state to every field's validity. Save gathers the editable values for
 * presenter.updateUser and closes on onSaveComplete. Image taps open an ImageChooserDialog, scale
 * the chosen file and upload it through the presenter. Activity results are offered to custom
 * fields, then the biography, then the chooser dialog.
 */
package com.pelbetra.base.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.pelbetra.base.R;
import com.pelbetra.base.contracts.EditProfileContract;
import com.pelbetra.base.dialogs.ImageChooserDialog;
import com.pelbetra.base.models.CustomField;
import com.pelbetra.base.models.User;
import com.pelbetra.base.rx.BaseObserver;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.BitmapUtils;
import com.pelbetra.base.utils.CustomFieldUtils;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.ListUtils;
import com.pelbetra.base.utils.Pair;
import com.pelbetra.base.utils.StringUtils;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.views.CustomFieldView;
import com.pelbetra.base.views.HoneyInputImageView;
import com.pelbetra.base.views.HoneyInputView;
import com.pelbetra.base.views.KeyboardRelativeLayout;
import com.pelbetra.base.views.SettingToggleView;
import com.pelbetra.base.views.UserBioFieldView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class EditProfileActivity extends InjectedActivity<EditProfileContract.Presenter> implements EditProfileContract.View {

    /**
     * Limit passed to BitmapUtils.createScaledImageFile for every chosen avatar or cover image.
     */
    private static final int IMAGE_MAX_DIMENSION = 1280;

    @BindView(R.id.activity_edit_profile_root)
    protected KeyboardRelativeLayout root;
    @BindView(R.id.activity_edit_profile_close)
    protected ImageView buttonClose;
    @BindView(R.id.activity_edit_profile_save)
    protected TextView buttonSave;
    @BindView(R.id.activity_edit_profile_save_container)
    protected RelativeLayout containerSave;
    @BindView(R.id.activity_edit_profile_detail)
    protected TextView titleDetail;
    @BindView(R.id.activity_edit_profile_picture)
    protected HoneyInputImageView inputProfilePicture;
    @BindView(R.id.activity_edit_profile_cover)
    protected HoneyInputImageView inputCoverPicture;
    @BindView(R.id.activity_edit_profile_name_input)
    protected EditText inputName;
    @BindView(R.id.activity_edit_profile_biography_input)
    protected UserBioFieldView inputBiography;
    @BindView(R.id.activity_edit_profile_social_accounts_link)
    protected TextView buttonSocialAccounts;
    @BindView(R.id.activity_edit_profile_fields_container)
    protected LinearLayout containerFields;
    @BindView(R.id.activity_edit_profile_groups_container)
    protected LinearLayout containerGroups;
    @BindView(R.id.activity_edit_profile_groups_title)
    protected TextView titleGroups;
    @BindView(R.id.activity_edit_profile_groups_zero_state)
    protected TextView zeroStateGroups;

    /**
     * Set only when an image input is tapped; onActivityResult sends leftover results to it from
     * then on.
     */
    protected ImageChooserDialog imageChooserDialog;

    /**
     * Kept in the same order as the views in containerFields; read by save, onActivityResult and
     * onLoadComplete.
     */
    private List<CustomFieldView> customFieldViews = new LinkedList<>();

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        getViewComponent().inject(this);
        presenter.onViewAttached(this);
        setUpKeyboard();
        setUpImageInputs();
    }

    /**
     * The first handler that reports it consumed the result stops the search, so a field's request
     * is never also given to the bio or the dialog; super only sees results before any image
     * dialog exists.
     */
    @Override public void onActivityResult(int requestCode, int responseCode, Intent data) {
        // see if a field wants the result
        for (CustomFieldView customFieldView : customFieldViews) {if (customFieldView.handleActivityResult(requestCode, responseCode, data)) {return;} }

        // see if the bio wants the response
        if (inputBiography.handleActivityResult(requestCode, responseCode, data)) {return;}

        // otherwise it's the image chooser dialog
        if (imageChooserDialog != null) {
            imageChooserDialog.onActivityResult(requestCode, responseCode, data);
        } else {
            super.onActivityResult(requestCode, responseCode, data);
        }
    }


    @OnClick(R.id.activity_edit_profile_close)
    public void close() {
        finish();
    }

    @OnClick(R.id.activity_edit_profile_social_accounts_link)
    public void socialAccounts() {
        startActivity(IntentFactory.socialAccounts(this));
    }

    @OnClick(R.id.activity_edit_profile_save)
    public void save() {
        String name = inputName.getText().toString();
        String biography = inputBiography.getText();
        List<Pair<String, Object>> customFields = new ArrayList<>();

        for (CustomFieldView fieldView : customFieldViews) {
            CustomField customField = fieldView.getCustomField();
            // Entries without a CustomField and read-only fields are left out, so only editable
            // values are sent, each keyed by its store key.
            if (customField != null && !CustomFieldUtils.isReadonly(fieldView.getValidators())) {
                customFields.add(new Pair<>(customField.getStoreKey(), fieldView.getValue()));
            }
        }
        presenter.updateUser(name, biography, customFields);
    }

    @Override public void onSaveComplete() {
        finish();
    }

    @Override public void onUserLoaded(User user) {
        titleDetail.setText(getString(R.string.activity_edit_profile_subtitle, user.getName(), user.getUsername()));
        inputProfilePicture.setImage(user.getIcon().getSquare());
        inputCoverPicture.setImage(user.getCoverImage().getStandardResolution());
        inputName.setText(user.getName());
        inputBiography.setText(user.getBiography());
        // Gives the biography view this activity, which later offers it results through
        // onActivityResult.
        inputBiography.setActivity(this);
    }

    @Override public void onProfilePictureUpdated(User user) {
        // Second half of the toggleAnimation pair begun when the input was tapped.
        inputProfilePicture.toggleAnimation();
        inputProfilePicture.setImage(user.getIcon().getSquare());
        showToast(R.string.activity_edit_profile_avatar_update_success);
    }

    @Override public void onCoverPictureUpdated(User user) {
        inputCoverPicture.toggleAnimation();
        inputCoverPicture.setImage(user.getCoverImage().getStandardResolution());
        showToast(R.string.activity_edit_profile_cover_update_success);
    }

    @Override public void onCustomFieldsLoaded(final List<CustomField> customFields, Map<String, String> initialValues) {
        containerFields.removeAllViews();
        // Both the views and the list are cleared, so a second load replaces the fields instead of
        // adding to them.
        customFieldViews.clear();
        boolean hasFields = ListUtils.notEmpty(customFields);

        if (hasFields) {
            for (CustomField field : customFields) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A field whose key is missing from initialValues starts with a null value; fields
                // for which no view is generated are skipped.
                CustomFieldView fieldView = CustomFieldUtils.generateCustomFieldView(this, field, initialValues.get(field.getStoreKey()));

                if (fieldView != null) {
                    fieldView.setActivity(this);
                    fieldView.setLayoutParams(params);
                    containerFields.addView(fieldView);
                    customFieldViews.add(fieldView);
                }
            }
        }

        containerFields.setVisibility(hasFields ? View.VISIBLE : View.GONE);
    }

    @Override public void onGroupsLoaded(final List<Map<String, String>> userData, final Boolean groupsEnabled) {
        containerGroups.removeAllViews();
        boolean hasUserData = ListUtils.notEmpty(userData);

        if (hasUserData) {
            for (final Map<String, String> info : userData) {
                // Each row is 30dp tall with 16dp side margins and an 8dp bottom gap.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtils.dpToPx(30));
                params.setMargins(AndroidUtils.dpToPx(16), 0, AndroidUtils.dpToPx(16), AndroidUtils.dpToPx(8));

                final SettingToggleView toggle = new SettingToggleView(this);
                toggle.setLayoutParams(params);
                toggle.setLabel(info.get("name"));
                // parseBoolean is false for a missing key or any text other than "true" (ignoring
                // case), so an absent "show" leaves the toggle off.
                toggle.setChecked(Boolean.parseBoolean(info.get("show")));

                boolean isRestricted = Boolean.parseBoolean(info.get("restricted"));
                // Restricted groups are forced off and locked whatever "show" says; for example
                // show "true" with restricted "true" gives a disabled, unchecked toggle.
                if (isRestricted) {
                    toggle.setEnabled(false);
                    toggle.setChecked(false);
                }

                toggle.subscribeToSubject(new BaseObserver<Boolean>() {
                    @Override public void onNext(Boolean value) {
                        // Passes the group's "id" with the toggle so the presenter can update that
                        // toggle.
                        presenter.updateGroupUserVisibility(info.get("id"), value, toggle);
                    }
                });

                containerGroups.addView(toggle);
            }
        }

        // With groups enabled, the list shows when there is data and the zero-state text when
        // there is none; with groups disabled, title, list and zero state are all hidden.
        if (groupsEnabled) {
            String groupsText = presenter.getCurrentCommunity().getTranslation(getString(R.string.groups), AndroidUtils.getLocale(this));

            titleGroups.setVisibility(View.VISIBLE);
            titleGroups.setText(getString(R.string.activity_edit_profile_groups, StringUtils.capitalize(groupsText)));
            containerGroups.setVisibility(hasUserData ? View.VISIBLE : View.GONE);
            zeroStateGroups.setVisibility(hasUserData ? View.GONE : View.VISIBLE);
        } else {
            titleGroups.setVisibility(View.GONE);
            containerGroups.setVisibility(View.GONE);
            zeroStateGroups.setVisibility(View.GONE);
        }
    }

    @Override public void onLoadComplete() {
        // Reads customFieldViews as it is now, so it must run after onCustomFieldsLoaded, or later
        // fields are not validated.
        List<Observable<Boolean>> validators = new LinkedList<>();
        // The name is valid when non-empty and VALIDATOR_NAME matches somewhere in it (find, not a
        // whole-string match).
        Observable<Boolean> nameValidator = RxTextView.textChanges(inputName).map(input -> !TextUtils.isEmpty(input) && HoneyInputView.VALIDATOR_NAME.matcher(input).find());
        // The biography always counts as valid; textChanges emits the current text at once, which
        // gives combineLatest the first value it needs from every source before it emits.
        Observable<Boolean> biographyValidator = RxTextView.textChanges(inputBiography.getTextView()).map(input -> true);
        validators.add(nameValidator);
        validators.add(biographyValidator);

        for (CustomFieldView fieldView : customFieldViews) {validators.add(fieldView.getValidityObservable());}

        // skip drops whatever is emitted in the first 200 ms, so the button keeps its layout state
        // until the first later edit; the timed skip emits off the main thread, which is why
        // observeOn follows it.
        addDisposable(Observable
            .combineLatest(validators, CustomFieldUtils::checkValidationResults)
            .skip(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(enabled -> {
                int backgroundColor = ContextCompat.getColor(this, enabled ? R.color.black : R.color.black_translucent);
                buttonSave.setBackgroundColor(backgroundColor);
                buttonSave.setEnabled(enabled);
            }));
    }

    @Override public void onCustomFieldsChanged() {
        // Confirming the dialog reloads the community, which then leads to onCommunityReloaded.
        CustomFieldUtils.showFieldsChangedDialog(this, presenter.getCurrentCommunity().getAccentColor(), view -> {
            presenter.reloadCommunity();
        });
    }

    @Override public void onCommunityReloaded() {
        // Restarts the screen with its own intent so fields are rebuilt from the reloaded
        // community; the zero-duration transition makes the swap instant.
        startActivity(getIntent());
        finish();
        overridePendingTransition(0, 0);
    }


    private void setUpKeyboard() {
        root.setOnClickListener(view -> AndroidUtils.hideKeyboard(this));
        // The save bar is hidden while the keyboard is up and shown again when it closes.
        root.setListener(keyboardVisible -> containerSave.setVisibility(keyboardVisible ? View.GONE : View.VISIBLE));
    }

    private void setUpImageInputs() {
        inputProfilePicture.setImagePlaceholder(R.drawable.ic_upload_pic, 45, 0xFFCCCCCC);
        inputCoverPicture.setImagePlaceholder(R.drawable.ic_upload_pic, 45, 0xFFCCCCCC);

        // A new dialog is made on each tap and stored so onActivityResult can route the picker's
        // result to it.
        Function<Object, Observable<File>> chooseImage = o -> {
            imageChooserDialog = new ImageChooserDialog(this);
            return imageChooserDialog.show();
        };
        Function<File, Observable<File>> scaleImage = file -> BitmapUtils.createScaledImageFile(this, file, IMAGE_MAX_DIMENSION);

        // profile picture
        addDisposable(RxView.clicks(inputProfilePicture)
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap(view -> {
                inputProfilePicture.toggleAnimation();
                return Observable.just(view);
            })
            .switchMap(chooseImage)
            .flatMap(scaleImage)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(e -> {
                inputProfilePicture.toggleAnimation();
                onError(e);
            })
            .retry()
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(presenter::updateProfilePicture, e -> {
                inputProfilePicture.toggleAnimation();
                onError(e);
            }));

        // cover picture
        addDisposable(RxView.clicks(inputCoverPicture)
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap(view -> {
                inputCoverPicture.toggleAnimation();
                return Observable.just(view);
            })
            .switchMap(chooseImage)
            .flatMap(scaleImage)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(e -> {
                inputCoverPicture.toggleAnimation();
                onError(e);
            })
            .retry()
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(presenter::updateCoverPicture, this::onError));
    }

}
