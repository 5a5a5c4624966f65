/*
 * Asks the user to fill in the community's custom fields, with back navigation blocked. The
 * presenter supplies field definitions and stored values through onCustomFieldsLoaded, which
 * builds one view per field. The validity streams of those views are combined to enable or disable
 * the save button. save gathers the editable values keyed by store key and passes them to the
 * presenter. The screen closes on onSaveComplete, or restarts itself after a community reload if
 * the fields changed.
 */
package com.pelbetra.base.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbetra.base.R;
import com.pelbetra.base.contracts.CFRecaptureContract;
import com.pelbetra.base.modals.Modal;
import com.pelbetra.base.models.CustomField;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.CustomFieldUtils;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.Pair;
import com.pelbetra.base.views.CustomFieldView;
import com.pelbetra.base.views.KeyboardRelativeLayout;
import com.pelbetra.base.views.NumberCustomFieldView;
import com.pelbetra.base.views.StringCustomFieldView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CFRecaptureActivity extends InjectedActivity<CFRecaptureContract.Presenter>
        implements CFRecaptureContract.View {

    @BindView(R.id.activity_cf_recapture_root)
    protected KeyboardRelativeLayout root;
    @BindView(R.id.activity_cf_recapture_detail)
    protected TextView titleDetail;
    @BindView(R.id.activity_cf_recapture_fields_container)
    protected LinearLayout containerFields;
    @BindView(R.id.activity_cf_recapture_save_container)
    protected LinearLayout containerSave;
    @BindView(R.id.activity_cf_recapture_save)
    protected TextView buttonSave;

    /**
     * Holds the field views in the order they were added to containerFields. It is rebuilt on each
     * load and read by save and onActivityResult.
     */
    private List<CustomFieldView> customFieldViews = new LinkedList<>();

    // ---------------------------------------------------
    // Overrides

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cf_recapture);

        ButterKnife.bind(this);
        getViewComponent().inject(this);
        presenter.onViewAttached(this);

        presenter.logEvent("cf_recapture_viewed");

        setUpKeyboard();
        setUpDetail();
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The first field view that claims the result consumes it; if none claims it, the result
        // goes to super.
        for (final CustomFieldView view : customFieldViews) {
            if (view.handleActivityResult(requestCode, resultCode, data)) {
                return;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * The screen ends only through the finish calls in onCustomFieldsLoaded, onSaveComplete and
     * onCommunityReloaded.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }


    @Override
    public List<Modal> getModals() {
        return Collections.emptyList();
    }




    // ---------------------------------------------------
    // Interfaces

    @OnClick(R.id.activity_cf_recapture_save)
    public void save() {
        final List<Pair<String, Object>> values = new ArrayList<>();
        for (final CustomFieldView view : customFieldViews) {
            final CustomField customField = view.getCustomField();
            // Views without a field definition, and fields whose validators mark them read-only,
            // are left out. Entries follow view order.
            if (customField != null && !CustomFieldUtils.isReadonly(view.getValidators())) {
                values.add(new Pair<>(customField.getStoreKey(), view.getValue()));
            }
        }

        presenter.save(values);
    }


    @OnClick(R.id.activity_cf_recapture_settings)
    public void settings() {
        startActivity(IntentFactory.settings(this));
    }


    @Override
    public void onCustomFieldsLoaded(final List<CustomField> customFields, final Map<String, String> values) {

        // With no fields there is nothing to capture, so the screen closes at once.
        if (customFields.isEmpty()) {
            finish();
            return;
        }

        final List<Observable<Boolean>> observables = new LinkedList<>();
        // Both are cleared so a repeated load does not duplicate the views.
        containerFields.removeAllViews();
        customFieldViews.clear();

        for (int i = 0, size = customFields.size(); i < size; i ++) {
            final CustomField customField = customFields.get(i);
            final String v = values.get(customField.getStoreKey());
            final CustomFieldView customFieldView = CustomFieldUtils.generateCustomFieldView(this, customField, v);

            // Fields for which the factory returns null get no view and add no validity stream.
            if (customFieldView != null) {
                observables.add(customFieldView.getValidityObservable());

                // The index is checked against customFields, not against the views actually built.
                // With three fields, the one at i == 2 gets the Done key, but only if its view was
                // built.
                if (i == size - 1) {
                    if (customFieldView instanceof StringCustomFieldView) {
                        ((StringCustomFieldView) customFieldView).setImeOptions(EditorInfo.IME_ACTION_DONE);
                    }

                    if (customFieldView instanceof NumberCustomFieldView) {
                        ((NumberCustomFieldView) customFieldView).setImeOptions(EditorInfo.IME_ACTION_DONE);
                    }
                }

                customFieldView.setActivity(this);
                customFieldView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                containerFields.addView(customFieldView);
                customFieldViews.add(customFieldView);
            }
        }

        // combineLatest waits until every stream has emitted once. After that, each change re-runs
        // checkValidationResults over the latest values from all fields.
        final Observable<Boolean> combinedObservables = Observable.combineLatest(observables, CustomFieldUtils::checkValidationResults);
        // Results from the first 200 ms after subscribing are dropped. Later results are handled
        // on the main thread, and the subscription is registered through addDisposable.
        addDisposable(combinedObservables.skip(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(valid -> {
                    // Valid means an opaque black, enabled button; invalid means translucent black
                    // and disabled.
                    final int color = ContextCompat.getColor(CFRecaptureActivity.this, valid ? R.color.black : R.color.black_translucent);
                    buttonSave.setBackgroundColor(color);
                    buttonSave.setEnabled(valid);
                }));
    }


    @Override
    public void onSaveComplete() {
        finish();
    }


    @Override
    public void onCustomFieldsChanged() {
        // The dialog's button reloads the community, and the reply arrives in onCommunityReloaded.
        CustomFieldUtils.showFieldsChangedDialog(this, presenter.getCommunity().getAccentColor(), view -> {
            presenter.reloadCommunity();
        });
    }


    @Override
    public void onCommunityReloaded() {
        // Restarts the screen with the same intent. The zero-argument transition removes the
        // animation between the two instances.
        startActivity(getIntent());
        finish();
        overridePendingTransition(0, 0);
    }


    // ---------------------------------------------------
    // Setup

    private void setUpKeyboard() {
        // Any touch on the root hides the soft keyboard.
        root.setOnTouchListener((v, event) -> AndroidUtils.hideKeyboard(CFRecaptureActivity.this));

        root.setListener(open -> {
            // The save bar is hidden while the keyboard is open and shown again when it closes.
            containerSave.setVisibility(open ? View.GONE : View.VISIBLE);
        });
    }


    private void setUpDetail() {
        // The subtitle is filled with the community name.
        final String text = getString(R.string.activity_cf_recapture_subtitle, presenter.getCommunity().getName());
        titleDetail.setText(text);
    }


}
