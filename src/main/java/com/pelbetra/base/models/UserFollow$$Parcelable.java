/*
 * Parcels a UserFollow by identity alone: write puts only an identity key into the parcel, and
 * read builds an empty UserFollow with the default constructor. No field of the object goes into
 * the parcel, so a restored instance carries none of the original's values. The IdentityCollection
 * still tracks repeats: a UserFollow written twice in one operation is stored under the same key
 * and read back as one shared instance.
 */
package com.pelbetra.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserFollow$$Parcelable
    implements Parcelable, ParcelWrapper<com.pelbetra.base.models.UserFollow>
{

  private com.pelbetra.base.models.UserFollow userFollow$$0;

  public UserFollow$$Parcelable(com.pelbetra.base.models.UserFollow userFollow$$0) {
    this.userFollow$$0 = userFollow$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(userFollow$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.pelbetra.base.models.UserFollow userFollow$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(userFollow$$1);
    // Already written in this operation, so only its key goes out.
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      // Seen for the first time: the new key is the whole record, and nothing else follows it.
      parcel$$1 .writeInt(identityMap$$0.put(userFollow$$1));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.pelbetra.base.models.UserFollow getParcel() {
    return userFollow$$0;
  }

  public static final android.os.Parcelable.Creator<UserFollow$$Parcelable> CREATOR = new Creator$$7();

  public static com.pelbetra.base.models.UserFollow read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // A repeated key returns the instance built earlier in this read.
      return (com.pelbetra.base.models.UserFollow) identityMap$$1 .get(identity$$1);
    }
    // Reserve, create and register in the same sequence as the User reader, with no fields read in
    // between.
    int reservation$$0 = identityMap$$1 .reserve();
    com.pelbetra.base.models.UserFollow userFollow$$2 = new com.pelbetra.base.models.UserFollow();
    identityMap$$1 .put(reservation$$0, userFollow$$2);
    // Also registered under the identity taken from the parcel.
    identityMap$$1 .put(identity$$1, userFollow$$2);
    return userFollow$$2;
  }

  private static class Creator$$7
      implements Parcelable.Creator<UserFollow$$Parcelable>
  {


    @Override
    public UserFollow$$Parcelable createFromParcel(Parcel parcel$$2) {
      // A fresh IdentityCollection for each top-level read.
      return new UserFollow$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public UserFollow$$Parcelable[] newArray(int size) {
      return new UserFollow$$Parcelable[size];
    }

  }

}
