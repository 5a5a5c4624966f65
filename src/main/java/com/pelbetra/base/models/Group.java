/*
 * Models a group as read from JSON: identity and text fields, a color, icon and art assets, a
 * membership state, follow state and integrations. The follow state arrives as a nested struct,
 * and onDeserialize flattens it into followId and followBlocked, so readers use only the flat
 * fields. Derived answers such as isMember, isFree, hasFollow and getShopUrl are computed from the
 * stored fields on each call.
 */
package com.pelbetra.base.models;

import android.graphics.Color;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelbetra.base.utils.HRN;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.utils.gson.FollowStruct;

import java.util.Map;

public class Group extends Model {

  private static final String DEFAULT_ACCENT_COLOR = "#000000";
  /**
   * Integrations key whose value getShopUrl returns.
   */
  private static final String INTEGRATIONS_KEY_ECOMMERCE = "ecommerce_url";

  private String slug;
  private String name;
  private String shortName;
  private String description;
  private String inviteUrl;
  /**
   * Public raw HRN string; getHRN parses it with HRN.fromString on each call.
   */
  public String hrn;
  /**
   * Has no initializer, so it may be null; getShopUrl checks for that.
   */
  private Map<String, String> integrations;
  /**
   * Read from the JSON key color. It must parse with Color.parseColor, or getColor throws
   * IllegalArgumentException.
   */
  @SerializedName("color") private String colorHex = DEFAULT_ACCENT_COLOR;
  private Type groupType;
  private MediaAsset icon = new MediaAsset();
  private MediaAsset art = new MediaAsset();
  private GroupJoinRequest.State membership;
  private int usersCount;
  private boolean subscribed;
  /**
   * Nested follow data from JSON; onDeserialize clears it after copying its values.
   */
  @Expose(serialize = false) private transient GroupFollowStruct follow;
  @Expose(deserialize = false, serialize = false) private String followId;
  @Expose(deserialize = false, serialize = false) private boolean followBlocked;
  private boolean paid;

  public Group() {
    super();
  }

  public Group(String id) {
    super(id);
  }

  @Override
  public void onDeserialize() {
    // Copying and then nulling the struct makes a second call a no-op and leaves the flat fields
    // as the only follow state kept.
    if (follow != null) {
      follow.flatten(this);
      follow = null;
    }
  }

  public String getSlug() {
    return slug;
  }

  public String getName() {
    return name;
  }

  public String getShortName() {
    return shortName;
  }

  public String getDescription() {
    return description;
  }

  public String getInviteUrl() {
    return inviteUrl;
  }

  public HRN getHRN() {
    return HRN.fromString(hrn);
  }

  public Map<String, String> getIntegrations() {
    return integrations;
  }

  public int getColor() {
    return Color.parseColor(colorHex);
  }

  public String getColorHex() {
    return colorHex;
  }

  public Type getGroupType() {
    return groupType;
  }

  public MediaAsset getIcon() {
    return icon;
  }

  public MediaAsset getArt() {
    return art;
  }

  public GroupJoinRequest.State getMembership() {
    return membership;
  }

  public int getUsersCount() {
    return usersCount;
  }

  public boolean isSubscribed() {
    return subscribed;
  }

  public boolean hasFollow() {
    // A follow exists only when followId is non-empty according to TextUtils.isEmpty.
    return !TextUtils.isEmpty(followId);
  }

  public String getFollowId() {
    return followId;
  }

  public boolean getFollowBlocked() {
    return followBlocked;
  }

  public boolean isPaid() {
    return paid;
  }

  public String getShopUrl() {
    // Gives an empty string, not null, when integrations is null or lacks the ecommerce key.
    return (integrations != null && integrations.containsKey(INTEGRATIONS_KEY_ECOMMERCE))
        ? integrations.get(INTEGRATIONS_KEY_ECOMMERCE)
        : "";
  }

  public boolean isMember() {
    // Only APPROVED counts; PENDING, DENIED or a null membership give false.
    return membership == GroupJoinRequest.State.APPROVED;
  }

  public boolean isFree() {
    return !isPaid();
  }

  public void setSlug(String slug) {
    this.slug = slug;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setShortName(String shortName) {
    this.shortName = shortName;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setInviteUrl(String inviteUrl) {
    this.inviteUrl = inviteUrl;
  }

  public void setHRN(String hrn) {
    this.hrn = hrn;
  }

  public void setIntegrations(Map<String, String> integrations) {
    this.integrations = integrations;
  }

  public void setColorHex(String colorHex) {
    this.colorHex = colorHex;
  }

  public void setGroupType(Type groupType) {
    this.groupType = groupType;
  }

  public void setIcon(MediaAsset icon) {
    this.icon = icon;
  }

  public void setArt(MediaAsset art) {
    this.art = art;
  }

  public void setMembership(GroupJoinRequest.State membership) {
    this.membership = membership;
  }

  public void setUsersCount(int usersCount) {
    this.usersCount = usersCount;
  }

  public void setSubscribed(boolean subscribed) {
    this.subscribed = subscribed;
  }

  public void setFollowId(String followId) {
    this.followId = followId;
  }

  public void setFollowBlocked(boolean followBlocked) {
    this.followBlocked = followBlocked;
  }

  public void setPaid(boolean isPaid) {
    this.paid = isPaid;
  }

  /**
   * SerializedName maps the lowercase JSON values open, gated, closed and restricted to these
   * constants.
   */
  public enum Type {
    @SerializedName("open") OPEN,
    @SerializedName("gated") GATED,
    @SerializedName("closed") CLOSED,
    @SerializedName("restricted") RESTRICTED
  }

  /**
   * A nested class, so flatten can write Group's private fields; id and blocked come from
   * FollowStruct.
   */
  static class GroupFollowStruct extends FollowStruct<Group> {

    @Override
    public void flatten(Group group) {
      group.followId = id;
      group.followBlocked = blocked;
    }
  }
}
