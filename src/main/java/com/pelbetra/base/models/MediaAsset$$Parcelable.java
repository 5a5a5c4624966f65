/*
 * Lets a MediaAsset cross a Parcel by writing its eight URL strings in one order and reading them
 * back in the same order onto a new bean. writeToParcel and CREATOR create one IdentityCollection
 * per parcel and delegate to the static write and read. Those give each asset an identity number,
 * so an asset seen again is written as just that number and restored as the same object. Because
 * values are positional, the write and read sequences must change together.
 */
package com.pelbetra.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MediaAsset$$Parcelable implements Parcelable, ParcelWrapper<com.pelbetra.base.models.MediaAsset> {

	/**
	 * The asset carried by this wrapper, returned as is by getParcel.
	 */
	private com.pelbetra.base.models.MediaAsset mediaAsset$$0;

	public MediaAsset$$Parcelable(com.pelbetra.base.models.MediaAsset mediaAsset$$2) {
		mediaAsset$$0 = mediaAsset$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(mediaAsset$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(com.pelbetra.base.models.MediaAsset mediaAsset$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$2) {
		// -1 means this asset has not yet been written into this parcel; otherwise only its number
		// goes out.
		int identity$$2 = identityMap$$2.getKey(mediaAsset$$1);
		if (identity$$2 != -1) {
			parcel$$1.writeInt(identity$$2);
		} else {
			identity$$2 = identityMap$$2.put(mediaAsset$$1);
			parcel$$1.writeInt(identity$$2);
			// Write order is preview, square, thumbnail, standard, high, original, hls, low, and
			// read must consume the strings in exactly this order; swapping two lines here alone
			// would hand the reader preview and square crossed.
			parcel$$1.writeString(mediaAsset$$1.getPreview());
			parcel$$1.writeString(mediaAsset$$1.getSquare());
			parcel$$1.writeString(mediaAsset$$1.getThumbnail());
			parcel$$1.writeString(mediaAsset$$1.getStandardResolution());
			parcel$$1.writeString(mediaAsset$$1.getHighResolution());
			parcel$$1.writeString(mediaAsset$$1.getOriginal());
			parcel$$1.writeString(mediaAsset$$1.getHls());
			parcel$$1.writeString(mediaAsset$$1.getLowResolution());
		}
	}

	@Override
	public com.pelbetra.base.models.MediaAsset getParcel() {
		return mediaAsset$$0;
	}

	public static final Creator<MediaAsset$$Parcelable> CREATOR = new Creator<MediaAsset$$Parcelable>() {
		@Override
		public MediaAsset$$Parcelable createFromParcel(Parcel parcel$$4) {
			return new MediaAsset$$Parcelable(read(parcel$$4, new IdentityCollection()));
		}

		@Override
		public MediaAsset$$Parcelable[] newArray(int size) {
			return new MediaAsset$$Parcelable[size];
		}
	};

	public static com.pelbetra.base.models.MediaAsset read(Parcel parcel$$5, IdentityCollection identityMap$$6) {
		com.pelbetra.base.models.MediaAsset mediaAsset$$5;
		int identity$$5 = parcel$$5.readInt();
		// A known identity returns the asset already restored from this parcel, matching the
		// writer, which emitted only the number and no strings for it.
		if (identityMap$$6.containsKey(identity$$5)) {
			if (identityMap$$6.isReserved(identity$$5)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (MediaAsset) identityMap$$6.get(identity$$5);
		} else {
			// The empty asset is stored under a reserved identity before any string is read, so it
			// is on record during construction.
			int realIdentity$$6 = identityMap$$6.reserve();
			mediaAsset$$5 = new MediaAsset();
			identityMap$$6.put(realIdentity$$6, mediaAsset$$5);
			mediaAsset$$5.setPreview(parcel$$5.readString());
			mediaAsset$$5.setSquare(parcel$$5.readString());
			mediaAsset$$5.setThumbnail(parcel$$5.readString());
			mediaAsset$$5.setStandardResolution(parcel$$5.readString());
			mediaAsset$$5.setHighResolution(parcel$$5.readString());
			mediaAsset$$5.setOriginal(parcel$$5.readString());
			mediaAsset$$5.setHls(parcel$$5.readString());
			mediaAsset$$5.setLowResolution(parcel$$5.readString());
			// Stored again under the identity the writer used, so later back-references in the
			// parcel find it.
			identityMap$$6.put(identity$$5, mediaAsset$$5);
			return mediaAsset$$5;
		}
	}

	@Override
	public int describeContents() {
		// Zero declares no file descriptors among the parcelled contents.
		return 0;
	}

}
