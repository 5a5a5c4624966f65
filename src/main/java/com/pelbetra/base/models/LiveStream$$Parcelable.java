/*
 * Wraps a LiveStream so Android can pass it through a Parcel, writing and reading its fields in a
 * fixed order with the Parceler runtime. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand off to the static write and read. Those give each instance a number,
 * so a stream met twice in one parcel is written once and read back as the same object. The two
 * field sequences must stay in step, because a field added, dropped or moved on one side shifts
 * every value after it.
 */
package com.pelbetra.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LiveStream$$Parcelable implements Parcelable, ParcelWrapper<com.pelbetra.base.models.LiveStream> {

	/**
	 * The wrapped stream; getParcel hands it back unchanged.
	 */
	private com.pelbetra.base.models.LiveStream liveStream$$0;

	public LiveStream$$Parcelable(com.pelbetra.base.models.LiveStream liveStream$$2) {
		liveStream$$0 = liveStream$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(liveStream$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(com.pelbetra.base.models.LiveStream liveStream$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$2) {
		// getKey answers -1 for an instance not yet written in this parcel; any other value means
		// only the identity number is emitted, and the reader resolves it to the object it already
		// built.
		int identity$$2 = identityMap$$2.getKey(liveStream$$1);
		if (identity$$2 != -1) {
			parcel$$1.writeInt(identity$$2);
		} else {
			identity$$2 = identityMap$$2.put(liveStream$$1);
			parcel$$1.writeInt(identity$$2);
			parcel$$1.writeString(liveStream$$1.getPlaybackUrlVod());
			parcel$$1.writeString(liveStream$$1.getIngestUrl());
			parcel$$1.writeString(liveStream$$1.getIngestName());
			// connectedAt goes through Java serialization rather than a string, and read casts it
			// back to DateTime.
			parcel$$1.writeSerializable(liveStream$$1.getConnectedAt());
			parcel$$1.writeString(liveStream$$1.getPlaybackUrl());
			parcel$$1.writeString(liveStream$$1.getPlaybackUrlDvr());
			// The flag travels as an int: true is written as 1 and false as 0, and read treats
			// only 1 as true.
			parcel$$1.writeInt(liveStream$$1.isFinished() ? 1 : 0);
		}
	}

	@Override
	public com.pelbetra.base.models.LiveStream getParcel() {
		return liveStream$$0;
	}

	public static final Creator<LiveStream$$Parcelable> CREATOR = new Creator<LiveStream$$Parcelable>() {
		@Override
		public LiveStream$$Parcelable createFromParcel(Parcel parcel$$4) {
			return new LiveStream$$Parcelable(read(parcel$$4, new IdentityCollection()));
		}

		@Override
		public LiveStream$$Parcelable[] newArray(int size) {
			return new LiveStream$$Parcelable[size];
		}
	};

	public static com.pelbetra.base.models.LiveStream read(Parcel parcel$$5, IdentityCollection identityMap$$6) {
		com.pelbetra.base.models.LiveStream liveStream$$5;
		int identity$$5 = parcel$$5.readInt();
		// An identity already in the map means the stream appeared earlier in this parcel, so the
		// stored instance is returned and no fields are read.
		if (identityMap$$6.containsKey(identity$$5)) {
			if (identityMap$$6.isReserved(identity$$5)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (LiveStream) identityMap$$6.get(identity$$5);
		} else {
			// A slot is reserved and filled with the empty instance before its fields are read, so
			// the instance is on record while it is being built.
			int realIdentity$$6 = identityMap$$6.reserve();
			liveStream$$5 = new LiveStream();
			identityMap$$6.put(realIdentity$$6, liveStream$$5);
			liveStream$$5.setPlaybackUrlVod(parcel$$5.readString());
			liveStream$$5.setIngestUrl(parcel$$5.readString());
			liveStream$$5.setIngestName(parcel$$5.readString());
			liveStream$$5.setConnectedAt((DateTime) parcel$$5.readSerializable());
			liveStream$$5.setPlaybackUrl(parcel$$5.readString());
			liveStream$$5.setPlaybackUrlDvr(parcel$$5.readString());
			liveStream$$5.setFinished(parcel$$5.readInt() == 1);
			// Registering under the identity taken from the parcel lets later references in the
			// same parcel resolve to this object.
			identityMap$$6.put(identity$$5, liveStream$$5);
			return liveStream$$5;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
