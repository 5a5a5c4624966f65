package com.pelbetra.base.models;

/**
 * Base model for a follow relationship
 *
 * @param <Followable> Item which can be followed
 * @param <Follower> Follows something
 */
public abstract class Follow<Followable, Follower> extends Model {

  private boolean blocked;
  private Followable followable;
  private Follower follower;

  public Followable getFollowable() {
    return followable;
  }

  public Follower getFollower() {
    return follower;
  }

  public boolean isBlocked() {
    return blocked;
  }

  public void setFollowable(Followable followable) {
    this.followable = followable;
  }

  public void setFollower(Follower follower) {
    this.follower = follower;
  }

  public void setBlocked(boolean blocked) {
    this.blocked = blocked;
  }
}
