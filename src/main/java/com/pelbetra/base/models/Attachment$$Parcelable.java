/*
 * Wraps an Attachment so it can be sent through an Android Parcel. The static write puts its
 * fields into the parcel in a fixed order, and the static read rebuilds them in that same order.
 * An IdentityCollection is shared across the nested MediaAsset write or read, so an instance seen
 * twice is written once and then referred to by key. Any field added to Attachment must be added
 * at the same position in both write and read.
 */
package com.pelbetra.base.models;

public class Attachment$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.pelbetra.base.models.Attachment> {

    private com.pelbetra.base.models.Attachment attachment$$0;

    public Attachment$$Parcelable(com.pelbetra.base.models.Attachment attachment$$2) {
        attachment$$0 = attachment$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(attachment$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Writes an int key first. If the instance is already in the collection, only that key is
     * written, which works as a back-reference.
     */
    public static void write(com.pelbetra.base.models.Attachment attachment$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection identity$$0) {
        int identity$$3 = identity$$0.getKey(attachment$$1);
        if (identity$$3 != -1) {
            parcel$$1.writeInt(identity$$3);
            return;
        }
        // For a new instance, registers it and writes its new key, then writes the fields. The
        // order here must match read exactly, or every later field is read from the wrong place.
        parcel$$1.writeInt(identity$$0.put(attachment$$1));
        parcel$$1.writeSerializable(attachment$$1.getCreatedAt());
        parcel$$1.writeString(attachment$$1.getAttachmentDimensions());
        // Passes the same identity collection down, so a MediaAsset shared with other objects
        // keeps its single identity.
        com.pelbetra.base.models.MediaAsset$$Parcelable.write(attachment$$1.getAttachment(),
parcel$$1, flags$$0, identity$$0);
        parcel$$1.writeString(attachment$$1.getAttachmentContentType());
        parcel$$1.writeString(attachment$$1.getDescription());
        parcel$$1.writeInt(attachment$$1.getPosition());
        parcel$$1.writeSerializable(attachment$$1.getUpdatedAt());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public com.pelbetra.base.models.Attachment getParcel() {
        return attachment$$0;
    }

    /**
     * Android uses this to rebuild wrappers. Each createFromParcel starts with a fresh identity
     * collection, so keys are only valid within one parcel.
     */
    public static final android.os.Parcelable.Creator<com.pelbetra.base.models.Attachment$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.pelbetra.base.models.Attachment$$Parcelable>() {
        @Override
        public com.pelbetra.base.models.Attachment$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new com.pelbetra.base.models.Attachment$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.pelbetra.base.models.Attachment$$Parcelable[] newArray(int size) {
            return new com.pelbetra.base.models.Attachment$$Parcelable[size];
        }
    };

    /**
     * Reads the key first. A known key returns the instance already built, unless that key is
     * still reserved; reserved means the object is still being built, so there is a loop.
     */
    public static com.pelbetra.base.models.Attachment read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identity$$1) {
        int identity$$2 = parcel$$3.readInt();
        if (identity$$1.containsKey(identity$$2)) {
            if (identity$$1.isReserved(identity$$2)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.pelbetra.base.models.Attachment) identity$$1.get(identity$$2);
        }
        // Reserves a slot and stores the new empty instance before reading the nested MediaAsset,
        // so that anything read in between finds this object.
        int key$$0 = identity$$1.reserve();
        com.pelbetra.base.models.Attachment attachment$$3 = new com.pelbetra.base.models.Attachment();
        identity$$1.put(key$$0, attachment$$3);
        attachment$$3.setCreatedAt((org.joda.time.DateTime)parcel$$3.readSerializable());
        attachment$$3.setAttachmentDimensions(parcel$$3.readString());
        attachment$$3.setAttachment(com.pelbetra.base.models.MediaAsset$$Parcelable.read(parcel$$3, identity$$1));
        attachment$$3.setAttachmentContentType(parcel$$3.readString());
        attachment$$3.setDescription(parcel$$3.readString());
        attachment$$3.setPosition(parcel$$3.readInt());
        attachment$$3.setUpdatedAt((org.joda.time.DateTime)parcel$$3.readSerializable());
        // Maps the key read from the parcel to the finished instance, so later back-references
        // resolve to it.
        identity$$1.put(identity$$2, attachment$$3);
        return attachment$$3;
    }
}
