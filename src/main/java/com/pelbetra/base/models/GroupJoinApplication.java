/*
 * A plain pair of bio and application texts, both set by the constructor.
 */
package com.pelbetra.base.models;

public class GroupJoinApplication {

  public String bio;
  public String application;

  public GroupJoinApplication(String bio, String application) {
    this.bio = bio;
    this.application = application;
  }
}
