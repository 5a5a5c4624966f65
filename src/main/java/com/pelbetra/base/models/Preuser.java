/*
 * Holds a pending sign-up record: community and device ids, confirmation time and token, names,
 * email, preapproval, biography, icon and cover images, birth date, custom fields and timestamps.
 * Every field is private and exposed through a plain getter and setter. No setter validates its
 * value or keeps related fields consistent with one another.
 */
package com.pelbetra.base.models;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

public class Preuser extends Model {

    /**
     * Three separate community ids are stored side by side. Nothing in this class relates them or
     * derives one from another.
     */
    private String communityId;
    private String targetCommunityId;
    private String precommunityId;
    private String deviceId;
    /**
     * confirmedAt and confirmationToken are set independently, so either can be present without
     * the other.
     */
    private DateTime confirmedAt;
    private String confirmationToken;
    private DateTime createdAt;
    private DateTime updatedAt;
    private String username;
    /**
     * name, firstName and lastName are independent. Setting the parts does not update name, and
     * setting name does not update the parts.
     */
    private String name;
    private String firstName;
    private String lastName;
    private String email;
    private boolean preapproved;
    private String biography;
    /**
     * icon and coverImage start as null, unlike customFields, which starts as an empty map.
     */
    private MediaAsset icon;
    private MediaAsset coverImage;
    private DateTime dateOfBirth;
    private Map<String, String> customFields = new HashMap<>();

    public String getCommunityId() {
        return communityId;
    }

    public String getTargetCommunityId() {
        return targetCommunityId;
    }

    public String getPrecommunityId() {
        return precommunityId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public DateTime getConfirmedAt() {
        return confirmedAt;
    }

    public String getConfirmationToken() {
        return confirmationToken;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public boolean isPreapproved() {
        return preapproved;
    }

    public String getBiography() {
        return biography;
    }

    public MediaAsset getIcon() {
        return icon;
    }

    public MediaAsset getCoverImage() {
        return coverImage;
    }

    public DateTime getDateOfBirth() {
        return dateOfBirth;
    }

    public Map<String, String> getCustomFields() {
        return customFields;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setTargetCommunityId(String targetCommunityId) {
        this.targetCommunityId = targetCommunityId;
    }

    public void setPrecommunityId(String precommunityId) {
        this.precommunityId = precommunityId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setConfirmedAt(DateTime confirmedAt) {
        this.confirmedAt = confirmedAt;
    }

    public void setConfirmationToken(String confirmationToken) {
        this.confirmationToken = confirmationToken;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPreapproved(boolean preapproved) {
        this.preapproved = preapproved;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public void setIcon(MediaAsset icon) {
        this.icon = icon;
    }

    public void setCoverImage(MediaAsset coverImage) {
        this.coverImage = coverImage;
    }

    public void setDateOfBirth(DateTime dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setCustomFields(Map<String, String> customFields) {
        // Stores the caller's map reference as given, including null. Later changes the caller
        // makes to that map show up here.
        this.customFields = customFields;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }
}
