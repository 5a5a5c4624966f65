/*
 * A thin facade over GroupsApi. Most methods forward their arguments unchanged. listGroupsForUser
 * translates the "profile" filter to null before calling the API. leaveGroup hands each returned
 * GroupUser to GroupUser.stream before passing it downstream.
 */
package com.pelbetra.base.services;

import androidx.annotation.NonNull;

import com.pelbetra.base.models.Chat;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.GroupFollow;
import com.pelbetra.base.models.GroupJoinApplication;
import com.pelbetra.base.models.GroupJoinRequest;
import com.pelbetra.base.models.GroupUser;
import com.pelbetra.base.network.apis.GroupsApi;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

/**
 * Handles all the validations and business logic around groups
 *
 * Network responsibilities are delegated to injected api interfaces
 */
public class GroupsService {

  /**
   * These are the filter values for listGroupsForUser: "all" is sent as is, while "profile" is
   * sent as no filter at all.
   */
  private static final String USER_GROUPS_FILTER_ALL = "all";
  private static final String USER_GROUPS_FILTER_PROFILE = "profile";

  private final GroupsApi groupsApi;

  public GroupsService(@NonNull GroupsApi groupsApi) {
    this.groupsApi = groupsApi;
  }

  public Flowable<Group> getGroup(String id) {
    return groupsApi.getGroup(id);
  }

  public Flowable<List<Group>> listMyGroups(String id) {
    return listGroupsForUser(id, "all");
  }

  public Flowable<List<Group>> listGroupsForUser(String id) {
    return listGroupsForUser(id, "profile");
  }

  public Flowable<List<Group>> listGroupsForUser(String id, String filter) {
    // filter must not be null, since equals is called on it. For example, "profile" becomes null,
    // while "all" or any other string is passed to the API unchanged.
    if (filter.equals(USER_GROUPS_FILTER_PROFILE)) filter = null;
    return groupsApi.listGroupsForUser(id, filter);
  }

  public Observable<GroupJoinRequest> requestJoinGroup(String groupId, GroupJoinApplication groupJoinApplication) {
    return groupsApi.requestJoinGroup(groupId, groupJoinApplication);
  }

  public Observable<GroupUser> leaveGroup(String groupId) {
    // GroupUser.stream is used as the doOnNext consumer, so each GroupUser is pushed into it
    // before downstream subscribers see it.
    return groupsApi.leaveGroup(groupId)
        .doOnNext(GroupUser.stream);
  }

  public Observable<GroupFollow> followGroup(String id) {
    return groupsApi.followGroup(id);
  }

  public Observable<GroupFollow> unfollowGroup(String groupId, String groupFollowId) {
    return groupsApi.unfollowGroup(groupId, groupFollowId);
  }

  public Completable subscribeToGroup(String id) {
    return groupsApi.subscribeToGroup(id);
  }

  public Completable unsubscribeFromGroup(String id) {
    return groupsApi.unsubscribeFromGroup(id);
  }

  public Flowable<Chat> getGroupChat(String id) {
    return this.groupsApi.getGroupChat(id);
  }
}
