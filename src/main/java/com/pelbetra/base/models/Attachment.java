/*
 * Describes one media attachment: a MediaAsset, a description, content type and dimensions,
 * timestamps and a position. Parceler BEAN serialization copies it through its getter and setter
 * pairs. Attachments sort by position.
 */
package com.pelbetra.base.models;

import android.content.Context;
import android.graphics.drawable.Drawable;

import org.joda.time.DateTime;
import org.parceler.Parcel;

@org.parceler.Parcel(
        value = org.parceler.Parcel.Serialization.BEAN,
        analyze = Attachment.class
)
public class Attachment extends Model implements Comparable<Attachment> {
    /**
     * Defaults to an empty MediaAsset, so getPreview has an object to call even if no setter has
     * run.
     */
    private MediaAsset attachment = new MediaAsset();
    private String description;
    private int position;
    private String attachmentContentType;
    private String attachmentDimensions;
    private DateTime createdAt;
    private DateTime updatedAt;

    /**
     * The parcel read builds instances through this no-argument constructor and then fills them
     * with setters.
     */
    public Attachment() {

    }

    public String getAttachmentContentType() {
        return attachmentContentType;
    }

    public String getAttachmentDimensions() {
        return attachmentDimensions;
    }

    public String getDescription() {
        return description;
    }

    public int getPosition() {
        return position;
    }

    public MediaAsset getAttachment() {
        return attachment;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setAttachmentContentType(String attachmentContentType) {
        this.attachmentContentType = attachmentContentType;
    }

    public void setAttachmentDimensions(String attachmentDimensions) {
        this.attachmentDimensions = attachmentDimensions;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setAttachment(MediaAsset attachment) {
        this.attachment = attachment;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Delegates to the MediaAsset's preview.
     */
    public Drawable getPreview(final Context context) {
        return getAttachment().getPreview(context);
    }

    /**
     * Orders attachments by ascending position. For positions 2 and 5 this returns -3, so position
     * 2 sorts first.
     */
    @Override
    public int compareTo(Attachment attachment) {
        return this.position - attachment.position;
    }
}
