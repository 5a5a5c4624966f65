/*
 * Backs the edit-profile screen. On attach it loads the current user, the user's group memberships
 * and the community's custom field definitions together, hands them to the view, and later sends
 * only the fields that changed. The user stored by that load is the baseline for change detection
 * in updateUser, so updateUser depends on the load having finished. Picture uploads, group
 * visibility toggles and community reloads each run as separate subscriptions. A shared onError
 * turns an HTTP 412 into a custom-fields-outdated signal and passes every other error to the view.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.EditProfileContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.CustomField;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.GroupUser;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.GroupUsersService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.ListUtils;
import com.pelbetra.base.utils.Pair;
import com.pelbetra.base.views.SettingToggleView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Triple;

import retrofit2.HttpException;

public class EditProfilePresenter extends BasePresenter<EditProfileContract.View>
    implements EditProfileContract.Presenter {

    /**
     * Baseline copy of the current user, filled only when the attach-time load emits and null
     * before that.
     */
    protected User user;

    private final CommunitiesService communitiesService;
    private final UsersService usersService;
    private final GroupsService groupsService;
    private final GroupUsersService groupUsersService;

    /**
     * Constructor
     * @param communitiesService Communities service
     * @param usersService Users service
     * @param groupsService Groups service
     */
    @Inject
    public EditProfilePresenter(
        CommunitiesService communitiesService,
        UsersService usersService,
        GroupsService groupsService,
        GroupUsersService groupUsersService,
        AnalyticsService analyticsService
    ) {
        this.communitiesService = communitiesService;
        this.usersService = usersService;
        this.groupsService = groupsService;
        this.groupUsersService = groupUsersService;
        this.analyticsService = analyticsService;
    }

    @Override
    public void onViewAttached(EditProfileContract.View view) {
        super.onViewAttached(view);
        // The cached user is read synchronously first, because getGroups needs its id to build the
        // groups request.
        User cachedUser = usersService.getCurrentUserBlocking();
        // Flowable.zip emits once all three sources have a value; a failure in any of them skips
        // every view callback and goes to onError.
        addDisposable(Flowable.zip(
            Flowable.just(cachedUser), getGroups(cachedUser), getCustomFields(), Triple::new)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(triple -> {
                user = triple.getFirst();
                view.onUserLoaded(triple.getFirst());
                // The community's hasGroup flag is read again here rather than taken from the
                // zipped data.
                view.onGroupsLoaded(triple.getSecond(), getCurrentCommunity().getHasGroup());
                view.onCustomFieldsLoaded(triple.getThird(), triple.getFirst().getCustomFields());
                view.onLoadComplete();
            }, this::onError));
    }

    @Override
    public void updateUser(String name, String biography, List<Pair<String, Object>> customFieldValues) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> analyticsProperties = new HashMap<>();
        List<Object> changedFields = new ArrayList<>();

        // Each value is compared against the baseline user, so a value equal to the loaded one is
        // left out of the request. name and biography must be non-null, or equals throws.
        if (!name.equals(user.getName())) {
            params.put("name", name);
            changedFields.add("name");
        }

        if (!biography.equals(user.getBiography())) {
            params.put("biography", biography);
            changedFields.add("biography");
        }

        // Each custom field is judged by CustomField.equalValues against the cached map keyed by
        // store key. A changed field puts its store key into params and an id-to-name map into the
        // analytics list.
        if (ListUtils.notEmpty(customFieldValues)) {
            Map<String, String> cachedCF = user.getCustomFields();

            for (Pair<String, Object> pair : customFieldValues) {
                String storeKey = pair.first;
                Object value = pair.second;

                if (!CustomField.equalValues(cachedCF.get(storeKey), value)) {
                    params.put(storeKey, value);
                    changedFields.add(getFieldAnalyticsProperties(storeKey));
                }
            }
        }

        // With nothing changed, the save is reported complete without any request or analytics
        // event.
        if (params.isEmpty()) {
            view.onSaveComplete();
        } else {
            analyticsProperties.put("field", changedFields);
            // The community's custom fields version goes with the request; a 412 answer to it is
            // handled in onError.
            String version = getCurrentCommunity().getCustomFieldsVersion();

            // After the switch to the main thread, each emitted user logs the analytics event,
            // completes the save in the view, and is then pushed into User.stream. The analytics
            // subscription is not added to the disposables.
            addDisposable(usersService.updateUser(params, version)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(u -> analyticsService
                    .logEvent("profile_edited", analyticsProperties).subscribe())
                .doOnNext(u -> view.onSaveComplete())
                .subscribe(User.stream, this::onError));
        }
    }

    @Override
    public void updateProfilePicture(File image) {
        Map<String, Object> props = new HashMap<>();
        props.put("field", "icon");

        // Here the analytics event is logged before observeOn, so it runs on whichever thread the
        // upload emits on; only the view callback moves to the main thread.
        addDisposable(usersService.updateUserIcon(image)
            .doOnNext(u -> analyticsService
                .logEvent("profile_edited", props).subscribe())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::onProfilePictureUpdated, this::onError));
    }

    @Override
    public void updateCoverPicture(File image) {
        Map<String, Object> props = new HashMap<>();
        props.put("field", "cover_image");

        // Same flow as the icon upload, tagged with the field cover_image.
        addDisposable(usersService.updateUserCoverImage(image)
            .doOnNext(u -> analyticsService
                .logEvent("profile_edited", props).subscribe())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::onCoverPictureUpdated, this::onError));
    }

    /**
     * The view parameter shadows the presenter's view field. The toggle passed in is set to the
     * requested state on success and to the opposite value on failure.
     */
    @Override
    public void updateGroupUserVisibility(String groupUserId, Boolean visible, SettingToggleView view) {
        // The request carries a fresh GroupUser with only visibility set.
        GroupUser groupUser = new GroupUser();
        groupUser.setVisible(visible);
        GroupUser.Request request = new GroupUser.Request(groupUser);

        addDisposable(groupUsersService.updateGroupUser(groupUserId, request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(updatedGroupUser -> view.setState(visible), error -> {
                view.setState(!visible);
                onError(error);
            }));
    }

    @Override
    public Community getCurrentCommunity() {
        return communitiesService.getCurrentCommunityBlocking();
    }

    @Override
    public void reloadCommunity() {
        communitiesService.clearCachedCommunity();
        addDisposable(communitiesService.fetchCommunity()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(community -> view.onCommunityReloaded(), this::onError));
    }

    /* Helpers */

    private void onError(Throwable throwable) {
        // A 412 logs profile_cf_outdated and calls onCustomFieldsChanged instead of showing an
        // error. Every other error, HTTP or not, goes to view.onError.
        if (throwable instanceof HttpException &&
            ((HttpException) throwable).code() == 412) {
            logEvent("profile_cf_outdated");
            view.onCustomFieldsChanged();
        } else {
            view.onError(throwable);
        }
    }

    /**
     * Builds one map of strings per membership. "show" is always set; "id", "name" and
     * "restricted" are set only when a group with the same id is in the user's group list.
     * Example: a hidden membership for g2, where g2 is a restricted group named Staff, gives
     * show=false, id=g2, name=Staff, restricted=true. A membership whose group is missing keeps
     * only "show".
     */
    private Flowable<List<Map<String, String>>> getGroups(User user) {
        Flowable<List<Group>> groupsFlowable = groupsService.listMyGroups(user.getId());
        Flowable<List<GroupUser>> groupUsersFlowable = groupUsersService.listGroupUsersForUser();

        return Flowable
            .zip(groupsFlowable, groupUsersFlowable, (groups, groupUsers) -> {
                List<Map<String, String>> list = new ArrayList<>();

                for (GroupUser groupUser : groupUsers) {
                    Map<String, String> item = new HashMap<>();
                    item.put("show", String.valueOf(groupUser.isVisible()));

                    for (Group group : groups) {
                        if (groupUser.getGroupId().equals(group.getId())) {
                            item.put("id", group.getId());
                            item.put("name", group.getName());
                            item.put("restricted", String.valueOf(group.getGroupType() == Group.Type.RESTRICTED));
                        }
                    }

                    list.add(item);
                }

                return list;
            });
    }

    /**
     * The community is read when this method is called, before the zip subscribes, not on each
     * subscription.
     */
    private Flowable<List<CustomField>> getCustomFields() {
        return Flowable.just(getCurrentCommunity()).map(Community::getCustomFields);
    }

    /**
     * Finds the first definition with a matching store key and returns a one-entry map from its id
     * to its name. No match gives an empty map, which is still added to the changed-field list.
     */
    private Map<String, String> getFieldAnalyticsProperties(String storeKey) {
        Map<String, String> properties = new HashMap<>();
        List<CustomField> nativeCustomFields = getCurrentCommunity().getCustomFields();

        for (CustomField customField : nativeCustomFields)
            if (customField.getStoreKey().equals(storeKey)) {
                properties.put(customField.getId(), customField.getName());
                break;
            }

        return properties;
    }
}
