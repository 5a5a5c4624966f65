/*
 * Public-field hashtag record; getDisplayTag prefixes #, so the tag news shows as #news.
 */
package com.pelbetra.base.models;

public class Hashtag extends Model {

  public String tag;
  public User latestUser;
  public long count;
  public String tagDescription;

  public String getDisplayTag() {
    return "#" + tag;
  }
}
