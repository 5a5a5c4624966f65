/*
 * Records a like as a user object plus a post id.
 */
package com.pelbetra.base.models;

public class Like extends Model {

  public User user;
  public String postId;
}
