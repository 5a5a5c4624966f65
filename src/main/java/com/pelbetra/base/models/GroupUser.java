/*
 * Ties a user to one group with a bio and a visibility flag. It also carries the client-side
 * fields me, name and verified, which @Expose marks as neither read from nor written to JSON when
 * Gson honours that annotation.
 */
package com.pelbetra.base.models;

import com.google.gson.annotations.Expose;
import com.jakewharton.rxrelay2.PublishRelay;

public class GroupUser extends Model {

  /**
   * Shared relay for GroupUser instances; subscribers see only values accepted after they
   * subscribe.
   */
  public static final PublishRelay<GroupUser> stream = PublishRelay.create();

  private String groupId;
  private User user;
  private String bio;
  private boolean visible;
  @Expose(serialize = false, deserialize = false) private boolean me;
  @Expose(serialize = false, deserialize = false) private String name;
  @Expose(serialize = false, deserialize = false) private boolean verified;

  public String getGroupId() {
    return groupId;
  }

  public User getUser() {
    return user;
  }

  public String getBio() {
    return bio;
  }

  public boolean isVisible() {
    return visible;
  }

  public boolean isMe() {
    return me;
  }

  public boolean isVerified() {
    return verified;
  }

  public String getName() {
    return name;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  public void setUser(User user) {
    this.user = user;
  }

  public void setBio(String bio) {
    this.bio = bio;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public void setMe(boolean isMe) {
    this.me = isMe;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setVerified(boolean verified) {
    this.verified = verified;
  }

  @Override
  public String toString() {
    // Prints only the Model id, not the name or the user.
    return id;
  }

  public static class Request {

    /**
     * Final reference to the wrapped entry, fixed at construction.
     */
    public final GroupUser groupUser;

    public Request(GroupUser groupUser) {
      this.groupUser = groupUser;
    }
  }
}
