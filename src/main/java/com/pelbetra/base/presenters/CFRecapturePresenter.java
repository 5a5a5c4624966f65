/*
 * Drives a screen where the user re-enters the community's custom fields. On attach it asks
 * UsersService to validate the user's custom fields and keeps only the community fields whose
 * store key appears in the returned map. It then passes those fields, with the user's current
 * values, to the view. save() turns the edited key/value pairs into one user update tagged with
 * the community's custom-fields version. A 412 reply tells the view the field definitions changed,
 * and reloadCommunity() can then refresh the cached community.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.CFRecaptureContract;
import com.pelbetra.base.modals.CustomFieldsModal;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.CustomField;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.ListUtils;
import com.pelbetra.base.utils.Pair;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.HttpException;

public class CFRecapturePresenter extends BasePresenter<CFRecaptureContract.View> implements CFRecaptureContract.Presenter {

    private final CommunitiesService communitiesService;
    private final UsersService usersService;
    private final AnalyticsService analyticsService;

    @Inject
    public CFRecapturePresenter(CommunitiesService communitiesService, UsersService usersService, AnalyticsService analyticsService) {
        this.communitiesService = communitiesService;
        this.usersService = usersService;
        this.analyticsService = analyticsService;
    }

    @Override
    public void onViewAttached(CFRecaptureContract.View view) {
        super.onViewAttached(view);

        // Only show the community's custom fields whose keys are returned by validation
        addDisposable(
                usersService.validateCustomFields()
                        .observeOn(Schedulers.io())
                        .map(Map::keySet)
                        .map(existingKeys -> {

                            // Runs on the io scheduler chosen above, which matters because
                            // getCustomFields() blocks on a network fetch. The result keeps the
                            // community's field order: with community fields [a, b, c] and
                            // validated keys {c, a}, the view gets [a, c].
                            List<CustomField> filteredCustomFields = new ArrayList<>();
                            for (CustomField field : getCustomFields()) {
                                if (existingKeys.contains(field.getStoreKey())) {
                                    filteredCustomFields.add(field);
                                }
                            }

                            return filteredCustomFields;
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(filteredCustomFields -> view.onCustomFieldsLoaded(filteredCustomFields, getUserCustomFields()), view::onError)
        );
    }

    /**
     * Each pair overwrites by key in updatedCustomFields, so a repeated key keeps its last value
     * but still adds one analytics entry per pair. For example, [(k, 1), (k, 2)] sends {k: 2} and
     * logs two entries.
     */
    @Override
    public void save(List<Pair<String, Object>> customFields) {
        Map<String, Object> updatedCustomFields = new HashMap<>();
        Map<String, Object> analyticsProperties = new HashMap<>();
        ArrayList<Map<String, String>> fieldsProperties = new ArrayList<>();
        if (ListUtils.notEmpty(customFields)) {
            for (Pair<String, Object> keyValue : customFields) {
                String key = keyValue.first;
                updatedCustomFields.put(key, keyValue.second);
                fieldsProperties.add(getFieldAnalyticsProperties(key));
            }
        }

        // When there is nothing to send, as when ListUtils.notEmpty rejects the list, the view is
        // told the save finished and no request is made.
        if (updatedCustomFields.isEmpty()) {
            view.onSaveComplete();
        } else {
            // Holds one map per saved key, each from a custom field id to its name. A map is empty
            // when the community has no field with that store key.
            analyticsProperties.put("field", fieldsProperties);
            // The custom-fields version the screen was built against travels with the update. The
            // error handler below reads an HTTP 412 reply as those definitions being outdated.
            String customFieldsVersion = getCommunity().getCustomFieldsVersion();
            // For each emitted user, on the main thread and in this order: the save event is
            // logged through its own untracked subscription, CustomFieldsModal.cache is cleared,
            // the view is told the save completed, and the user is handed to User.stream.
            addDisposable(
                    usersService.updateUser(updatedCustomFields, customFieldsVersion)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(user -> analyticsService.logEvent("cf_recapture_save", analyticsProperties).subscribe())
                            .doOnNext(user -> CustomFieldsModal.cache.clear())
                            .doOnNext(user -> view.onSaveComplete())
                            .subscribe(User.stream, error -> {
                                // Only a retrofit HttpException with status 412 is treated as
                                // changed field definitions. Every other failure, network errors
                                // included, goes to view.onError.
                                if (error instanceof HttpException && ((HttpException) error).code() == 412) {
                                    logEvent("cf_recapture_outdated");
                                    view.onCustomFieldsChanged();
                                } else {
                                    view.onError(error);
                                }
                            })
            );
        }
    }

    @Override
    public void reloadCommunity() {
        // The cached community is cleared before fetching, as getCustomFields() also does. The
        // view only learns that the reload finished, not what the community now contains.
        communitiesService.clearCachedCommunity();

        addDisposable(
                communitiesService.fetchCommunity()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(community -> view.onCommunityReloaded(),
                                error -> view.onError(error))
        );
    }

    @Override
    public Community getCommunity() {
        return communitiesService.getCurrentCommunityBlocking();
    }

    /**
     * blockingFirst() holds the calling thread until the community arrives. onViewAttached calls
     * this from the io scheduler, and every call clears the cache first.
     */
    private List<CustomField> getCustomFields() {
        communitiesService.clearCachedCommunity();
        return communitiesService.fetchCommunity().blockingFirst().getCustomFields();
    }

    private Map<String, String> getUserCustomFields() {
        return usersService.getCurrentUserBlocking().getCustomFields();
    }

    /**
     * Returns a single-entry map from field id to name for the first community field whose store
     * key equals key, or an empty map when none match. Because of the break, a later field with
     * the same store key is never reached.
     */
    private Map<String, String> getFieldAnalyticsProperties(String key) {
        Map<String, String> fieldProperties = new HashMap<>();
        for (CustomField field : getCommunity().getCustomFields()) {
            if (field.getStoreKey().equals(key)) {
                fieldProperties.put(field.getId(), field.getName());
                break;
            }
        }
        return fieldProperties;
    }

}
