/*
 * Loads one group for the group screen and keeps the latest copy both in a field and in the
 * DataStore. It also gives the view the cached community, user and group, and the upload manager.
 * onViewAttached supplies the group id. loadGroup and loadGroupJoinRequest each cancel every
 * subscription this presenter holds before fetching, so calling one ends the other's pending work
 * and the permission-change listener.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.app.PotatoApplication;
import com.pelbetra.base.contracts.GroupViewContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.User;
import com.pelbetra.base.network.ApplicationEvent;
import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.DataStore;
import com.pelbetra.base.utils.Inserters;
import com.pelbetra.base.utils.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class GroupViewPresenter extends BasePresenter<GroupViewContract.View> implements GroupViewContract.Presenter {
	
	private final UsersService usersService;
	private final CommunitiesService communitiesService;
	private final GroupsService groupsService;
	private final UploadManager uploadManager;
	private final DataStore dataStore;
	
	private String groupId;
	/**
	 * Null until a group fetch succeeds; getCachedGroup returns it as it is.
	 */
	private Group group;
	
	@Inject
	public GroupViewPresenter(UsersService usersService,
	                          CommunitiesService communitiesService,
	                          GroupsService groupsService,
	                          UploadManager uploadManager,
	                          DataStore dataStore,
	                          AnalyticsService analyticsService) {
		this.usersService = usersService;
		this.communitiesService = communitiesService;
		this.groupsService = groupsService;
		this.uploadManager = uploadManager;
		this.dataStore = dataStore;
		this.analyticsService = analyticsService;
	}
	
	@Override
	public void onViewAttached(GroupViewContract.View view, String groupId) {
		super.onViewAttached(view);
		this.groupId = groupId;
	}
	
	@Override
	public void loadGroup() {
		// Clearing first keeps repeated loads from stacking up group fetches and permission
		// listeners.
		clearDisposables();
		// When isEmpty reports the id as empty, both subscriptions are skipped, which leaves the
		// presenter with none after the clear above.
		if (!TextUtils.isEmpty(groupId)) {
			addDisposable(groupsService.getGroup(groupId)
							  .observeOn(AndroidSchedulers.mainThread())
							  .subscribe(group -> {
								  this.group = group;
								  // The group is written to the DataStore before the view is
								  // called.
								  Inserters.Companion.setGroup(dataStore, group);
								  view.onGroupLoaded(this.group);
							  }, view::onError));
			// Forwards only permission-set changes from the application-wide event stream, and
			// stays active until the next clear.
			addDisposable(PotatoApplication.stream.observeOn(AndroidSchedulers.mainThread())
							  .filter(event -> event.getKey().equals(ApplicationEvent.Key.CHANGED_PERMISSION_SET))
							  .subscribe(integerApplicationEvent -> view.onPermissionSetChanged()));
		}
	}
	
	@Override
	public void loadGroupJoinRequest() {
		// This clear also drops the permission listener that loadGroup set up. Unlike loadGroup,
		// this method fetches without checking whether groupId is empty.
		clearDisposables();
		addDisposable(groupsService.getGroup(groupId)
						  .observeOn(AndroidSchedulers.mainThread())
						  .subscribe(group -> {
							  this.group = group;
							  Inserters.Companion.setGroup(dataStore, group);
							  view.onGroupJoinRequestLoaded(group);
						  }, view::onError));
	}
	
	@Override
	public Community getCachedCommunity() {
		return communitiesService.getCurrentCommunityBlocking();
	}
	
	@Override
	public User getCachedUser() {
		return usersService.getCurrentUserBlocking();
	}
	
	@Override
	public String getGroupId() {
		return groupId;
	}
	
	@Override
	public Group getCachedGroup() {
		return group;
	}
	
	@Override
	public UploadManager getUploadManager() {
		return uploadManager;
	}
}
