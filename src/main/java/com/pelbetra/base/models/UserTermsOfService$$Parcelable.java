/*
 * Wraps a UserTermsOfService so it can pass through an Android Parcel as an identity int, then the
 * id string, then the accepted flag. The static write and read methods share an
 * IdentityCollection, so an instance already handled in the same pass is sent and restored as a
 * bare identity reference rather than a second copy. writeToParcel and the CREATOR each start a
 * fresh collection, and read must consume values in exactly the order write emits them.
 */
package com.pelbetra.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserTermsOfService$$Parcelable
    implements Parcelable, ParcelWrapper<UserTermsOfService>
{

    private UserTermsOfService userTermsOfService$$0;
    public final static Parcelable.Creator<UserTermsOfService$$Parcelable> CREATOR = new Parcelable.Creator<UserTermsOfService$$Parcelable>() {


        public UserTermsOfService$$Parcelable createFromParcel(Parcel parcel) {
            // A new collection per top-level read means back-references resolve only within this
            // one parcel pass.
            return new UserTermsOfService$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public UserTermsOfService$$Parcelable[] newArray(int size) {
            return new UserTermsOfService$$Parcelable[size];
        }

    }
    ;

    public UserTermsOfService$$Parcelable(UserTermsOfService userTermsOfService$$0) {
        this.userTermsOfService$$0 = userTermsOfService$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(userTermsOfService$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(UserTermsOfService userTermsOfService, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key other than -1 means this exact instance was already written in this pass, so only
        // its identity goes out.
        int identity = identityMap .getKey(userTermsOfService);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap .put(userTermsOfService);
            parcel.writeInt(identity);
            parcel.writeString(userTermsOfService.getTermsOfServiceId());
            // Booleans travel as ints, with true as 1 and false as 0.
            parcel.writeInt(userTermsOfService.isAccepted()?1 : 0);
        }
    }

    public UserTermsOfService getParcel() {
        return userTermsOfService$$0;
    }

    public static UserTermsOfService read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity belongs to an object still being built, so returning it would
            // hand back a half-read instance; this is treated as a loop.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((UserTermsOfService) identityMap.get(identity));
        } else {
            // The slot is reserved and filled before the fields are read. The instance is then
            // stored again under the parcel's identity so later references to it resolve.
            int key = identityMap.reserve();
            UserTermsOfService userTermsOfService = new UserTermsOfService();
            identityMap.put(key, userTermsOfService);
            userTermsOfService.termsOfServiceId = parcel.readString();
            // Any int other than 1, such as 0 or 2, reads back as false.
            userTermsOfService.setAccepted(parcel.readInt() == 1);
            identityMap.put(identity, userTermsOfService);
            return userTermsOfService;
        }
    }

    public int describeContents() {
        return 0;
    }

}
