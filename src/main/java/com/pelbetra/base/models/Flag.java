/*
 * Pairs a user id with a post id in public fields.
 */
package com.pelbetra.base.models;

public class Flag extends Model {

  public String userId;
  public String postId;
}
