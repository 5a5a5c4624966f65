package com.pelbetra.base.models;

import org.joda.time.DateTime;

/**
 * A community that is being set up during the micro-community creation flow and does not exist
 * yet. It is created, read and updated through api/v1/precommunities with the device id of the
 * creator, and becomes a real community when the creator's preuser is migrated.
 */
public class Precommunity extends Model {

    private String name;
    private String slug;
    private MediaAsset icon;
    private String deviceId;
    private String preuserId;
    private String communityId;
    private DateTime createdAt;
    private DateTime updatedAt;

    public Precommunity() {
        super();
    }

    public Precommunity(String id) {
        super(id);
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    /**
     * @return the uploaded icon, or null while none was chosen
     */
    public MediaAsset getIcon() {
        return icon;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPreuserId() {
        return preuserId;
    }

    /**
     * @return id of the community made from this precommunity, null until it is created
     */
    public String getCommunityId() {
        return communityId;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setIcon(MediaAsset icon) {
        this.icon = icon;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPreuserId(String preuserId) {
        this.preuserId = preuserId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }
}
