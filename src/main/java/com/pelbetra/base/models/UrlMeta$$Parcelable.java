/*
 * Moves a UrlMeta through an Android Parcel using Parceler's identity scheme. The first time an
 * instance is seen, write emits its identity followed by six fields. A repeated instance writes
 * only its identity. read rebuilds the object through its setters, or reuses an instance already
 * read under the same identity. CREATOR starts a fresh IdentityCollection for each top-level
 * unparcel.
 */
package com.pelbetra.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UrlMeta$$Parcelable implements Parcelable, ParcelWrapper<com.pelbetra.base.models.UrlMeta> {

    private com.pelbetra.base.models.UrlMeta urlMeta$$0;

    public UrlMeta$$Parcelable(com.pelbetra.base.models.UrlMeta meta) {
        urlMeta$$0 = meta;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(urlMeta$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.pelbetra.base.models.UrlMeta meta, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet written. Any other value is written alone as a
        // back-reference.
        int identity = identityMap.getKey(meta);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(meta));
            // The boolean is written as 1 or 0. read treats only 1 as true.
            parcel.writeInt(meta.featured ? 1 : 0);
            parcel.writeString(meta.description);
            // Joda DateTime is Serializable, so it goes through writeSerializable and is cast back
            // on read. A null value round-trips as null.
            parcel.writeSerializable(meta.lastScrapedAt);
            parcel.writeString(meta.title);
            parcel.writeString(meta.url);
            parcel.writeString(meta.thumbnailUrl);
        }
    }

    @Override
    public com.pelbetra.base.models.UrlMeta getParcel() {
        return urlMeta$$0;
    }

    public static final Creator<UrlMeta$$Parcelable> CREATOR = new Creator<UrlMeta$$Parcelable>() {

        @Override
        public UrlMeta$$Parcelable createFromParcel(Parcel parcel) {
            return new UrlMeta$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UrlMeta$$Parcelable[] newArray(int size) {
            return new UrlMeta$$Parcelable[size];
        }
    };

    public static com.pelbetra.base.models.UrlMeta read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A reserved identity means the instance is still being built, so a reference to it here
        // is an unresolvable loop.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.pelbetra.base.models.UrlMeta) identityMap.get(identity);
        }
        // The slot is reserved before the instance is filled, so self-references met while reading
        // its fields are detected.
        int reservation = identityMap.reserve();
        com.pelbetra.base.models.UrlMeta meta = new com.pelbetra.base.models.UrlMeta();
        identityMap.put(reservation, meta);
        // Reads in exactly the order write emitted: featured, description, lastScrapedAt, title,
        // url, thumbnailUrl. Reordering either side would shift every later field into the wrong
        // property.
        meta.setFeatured(parcel.readInt() == 1);
        meta.setDescription(parcel.readString());
        meta.setLastScrapedAt((DateTime) parcel.readSerializable());
        meta.setTitle(parcel.readString());
        meta.setUrl(parcel.readString());
        meta.setThumbnailUrl(parcel.readString());
        // Registers under the written identity so later back-references in the same parcel return
        // this instance.
        identityMap.put(identity, meta);
        return meta;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
