/*
 * Fetches group members and group memberships through GroupsApi. The two calls that return the
 * current user's own membership pass each result through setFields. That step copies the group id,
 * plus the verified flag and name from the nested user, onto the GroupUser, which is then flagged
 * as me. The list calls return the API results unchanged.
 */
package com.pelbetra.base.services;

import androidx.annotation.NonNull;

import com.pelbetra.base.models.GroupUser;
import com.pelbetra.base.network.apis.GroupsApi;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Handles all the validations and business logic around group users
 *
 * Network responsibilities are delegated to injected api interfaces
 */
public class GroupUsersService {

  private final GroupsApi groupsApi;

  public GroupUsersService(@NonNull GroupsApi groupsApi) {
    this.groupsApi = groupsApi;
  }

  public Flowable<List<GroupUser>> listMembersForGroup(String groupId, String query, boolean verifiedOnly, String maxId) {
    // A false verifiedOnly is sent as null rather than "false", so only a true filter is passed to
    // the API.
    return groupsApi.listMembersForGroup(groupId, query, verifiedOnly ? "true" : null, maxId);
  }

  public Flowable<List<GroupUser>> listGroupUsersForUser() {
    return groupsApi.listGroupUsersForUser();
  }

  public Flowable<GroupUser> getMyGroupUser(String groupId) {
    return groupsApi.getMyGroupUser(groupId)
        .map(setFields(groupId))
        .map(groupUser -> {
          groupUser.setMe(true);
          return groupUser;
        });
  }

  public Flowable<GroupUser> updateGroupUser(String groupId, GroupUser.Request request) {
    return groupsApi.updateGroupUser(groupId, request)
        .map(setFields(groupId))
        .map(groupUser -> {
          groupUser.setMe(true);
          return groupUser;
        });
  }

  /**
   * Mutates and returns the same GroupUser instance. If getUser() is null, the
   * NullPointerException thrown inside map reaches the subscriber as an error.
   */
  private static Function<GroupUser, GroupUser> setFields(final String groupId) {
    return groupUser -> {
      groupUser.setGroupId(groupId);
      groupUser.setVerified(groupUser.getUser().isVerified());
      groupUser.setName(groupUser.getUser().getName());
      return groupUser;
    };
  }
}
