/*
 * Runs the custom-fields step of onboarding on top of OnboardingMigrationPresenter. It loads the
 * community's onboarding fields together with the preuser's saved values, saves edited values to
 * the preuser, and reloads the community on request. reloadCommunity and save share the inherited
 * targetCommunity, which decides which custom-field version is sent. migrate picks one of three
 * inherited migration paths from the flow's stored data.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.activities.FlowParent;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.contracts.CFOnboardingContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.CustomField;
import com.pelbetra.base.models.FBTokenWrapper;
import com.pelbetra.base.models.Preuser;
import com.pelbetra.base.models.TTTokenWrapper;
import com.pelbetra.base.services.AccountsService;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.AuthService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PrecommunitiesService;
import com.pelbetra.base.services.PreusersService;
import com.pelbetra.base.services.PushTokensService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.ListUtils;
import com.pelbetra.base.utils.Pair;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.HttpException;

public class CFOnboardingPresenter extends OnboardingMigrationPresenter<CFOnboardingContract.View> implements CFOnboardingContract.Presenter {

    private final CommunitiesService communitiesService;

    @Inject
    public CFOnboardingPresenter(CommunitiesService communitiesService,
                          PrecommunitiesService precommunitiesService,
                          PreusersService preusersService,
                          Preferences preferences,
                          UsersService usersService,
                          AccountsService accountsService,
                          TokenService tokenService,
                          AuthService authService,
                          PushTokensService pushTokensService,
                          AnalyticsService analyticsService,
                          Config config) {
        super(communitiesService,
                precommunitiesService,
                preusersService,
                preferences,
                usersService,
                accountsService,
                tokenService,
                authService,
                pushTokensService,
                analyticsService,
                config);
        this.communitiesService = communitiesService;
    }

    @Override
    public void onViewAttached(CFOnboardingContract.View view) {
        super.onViewAttached(view);
    }

    @Override
    public void getCustomFields() {
        addDisposable(communitiesService.getCommunityWithAuthorization(getAccessToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(community -> view.onCustomFieldsLoaded(community.getOnboardingCustomFields(), getUserCustomFields()), view::onError));
    }

    @Override
    public void reloadCommunity() {
        addDisposable(communitiesService.getCommunityWithAuthorization(getAccessToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(community -> {
                    // A root community is registered with the service; any other community becomes
                    // targetCommunity, which save then uses for the version.
                    if (community.isRoot()) {
                        communitiesService.addCommunity(community);
                    } else {
                        targetCommunity = community;
                    }
                    view.onCommunityReloaded(community);
                }, view::onError));
    }

    @Override
    public void save(List<Pair<String, Object>> fields) {
        // data holds the request's form entries and props the analytics payload; each field adds
        // one entry to both.
        Map<String, Object> data = new HashMap<>();
        Map<String, Object> props = new HashMap<>();
        List<Map<String, String>> propFields = new ArrayList<>();
        if (ListUtils.notEmpty(fields)) {
            for (Pair<String, Object> pair : fields) {
                String key = pair.first;
                Object value = pair.second;
                // Wraps each key. Example: key "team" with value "Blue" becomes the entry
                // preuser[team]=Blue.
                data.put(String.format("preuser[%s]", key), value);
                // A key with no matching store key in the root community adds an empty map.
                propFields.add(getFieldAnalyticsProperties(key));
            }
        }

        // With a null or empty field list, nothing is sent or logged, and the view goes on as if
        // the save succeeded.
        if (data.isEmpty()) {
            view.onSuccess();
            return;
        }

        props.put("field", propFields);
        // targetCommunity, which reloadCommunity sets for a non-root community, takes priority
        // over the root community's version.
        String version = targetCommunity != null ? targetCommunity.getCustomFieldsVersion() : getRootCommunity().getCustomFieldsVersion();
        addDisposable(preusersService.updatePreuserCustomFields(getAccessToken(), version, getPreuserId(), data, getDeviceId())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(preuser -> analyticsService.logEvent("cf_onboarding_save", props).subscribe())
                .subscribe(preuser -> view.onSuccess(), e -> {
            // 412: the community's custom fields changed since they were loaded
            if (e instanceof HttpException && ((HttpException) e).code() == 412) {
                logEvent("cf_onboarding_outdated");
                view.onCustomFieldsChanged();
            } else {
                // Other failures, including other HTTP codes, go to the generic error handler.
                view.onError(e);
            }
        }));
    }

    @Override
    public void migrate(FlowParent parent) {
        // Values are cast to String and to the wrapper types; stored data of any other type throws
        // ClassCastException.
        String flow = (String) parent.getData("flow_key");
        String password = (String) parent.getData("password");
        FBTokenWrapper fb = (FBTokenWrapper) parent.getData("facebook");
        // The facebook entry wins over the twitter entry. Password migration is the fallback when
        // neither is present, even if password is null.
        if (fb != null) {
            super.migrate(fb, flow);
            return;
        }

        TTTokenWrapper tt = (TTTokenWrapper) parent.getData("twitter");
        if (tt != null) {
            super.migrate(tt, flow);
            return;
        }

        super.migrate(password, flow);
    }

    @Override
    public Community getRootCommunity() {
        return communitiesService.getRootCommunity();
    }

    private Map<String, String> getUserCustomFields() {
        // blockingFirst waits on the calling thread for the first emitted preuser and throws
        // NoSuchElementException if the stream is empty.
        return ((Preuser) getPreuser().blockingFirst()).getCustomFields();
    }

    private Map<String, String> getFieldAnalyticsProperties(String key) {
        Map<String, String> propFields = new HashMap<>();
        // Searches the root community's fields; the first field whose store key matches gives a
        // single id-to-name entry.
        for (CustomField field: getRootCommunity().getCustomFields()) {
            if (field.getStoreKey().equals(key)) {
                propFields.put(field.getId(), field.getName());
                break;
            }
        }
        return propFields;
    }
}
