/*
 * Models a request to join a group: the user and group ids, the submitted bio and application
 * text, and the request's state.
 */
package com.pelbetra.base.models;

import com.google.gson.annotations.SerializedName;
import com.jakewharton.rxrelay2.PublishRelay;

public class GroupJoinRequest extends Model {

  /**
   * Shared RxRelay PublishRelay: subscribers get only requests accepted after they subscribe, and
   * it takes no error or completion, so it keeps emitting.
   */
  public static final PublishRelay<GroupJoinRequest> stream = PublishRelay.create();

  private State state;
  private String userId;
  private String groupId;
  private String bio;
  private String application;

  public State getState() {
    return state;
  }

  public String getUserId() {
    return userId;
  }

  public String getGroupId() {
    return groupId;
  }

  public String getBio() {
    return bio;
  }

  public String getApplication() {
    return application;
  }

  public void setState(State state) {
    this.state = state;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  public void setBio(String bio) {
    this.bio = bio;
  }

  public void setApplication(String application) {
    this.application = application;
  }

  /**
   * SerializedName maps the lowercase JSON values; Group.isMember counts only APPROVED as
   * membership.
   */
  public enum State {
    @SerializedName("approved") APPROVED,
    @SerializedName("pending") PENDING,
    @SerializedName("denied") DENIED
  }
}
