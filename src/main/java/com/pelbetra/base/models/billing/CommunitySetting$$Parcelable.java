/*
 * Wraps a CommunitySetting for an Android Parcel as an identity int, then its default Plan through
 * Plan$$Parcelable, then the pay-by-user flag. The same IdentityCollection is passed into the Plan
 * writer and reader. A Plan instance already written in that pass is therefore sent as its
 * identity alone and restored as the same object. writeToParcel and the CREATOR each start a fresh
 * collection, and read must follow write's field order.
 */
package com.pelbetra.base.models.billing;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CommunitySetting$$Parcelable
    implements Parcelable, ParcelWrapper<CommunitySetting>
{

    private CommunitySetting communitySetting$$0;
    public final static Parcelable.Creator<CommunitySetting$$Parcelable> CREATOR = new Parcelable.Creator<CommunitySetting$$Parcelable>() {


        public CommunitySetting$$Parcelable createFromParcel(Parcel parcel) {
            return new CommunitySetting$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CommunitySetting$$Parcelable[] newArray(int size) {
            return new CommunitySetting$$Parcelable[size];
        }

    }
    ;

    public CommunitySetting$$Parcelable(CommunitySetting communitySetting$$0) {
        this.communitySetting$$0 = communitySetting$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(communitySetting$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(CommunitySetting communitySetting, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(communitySetting);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap .put(communitySetting);
            parcel.writeInt(identity);
            // The Plan goes before the flag, so read must read the Plan first; otherwise the flag
            // int would be taken from the Plan's data.
            Plan$$Parcelable.write(communitySetting.getDefaultUserPlan(), parcel, flags, identityMap);
            parcel.writeInt(communitySetting.isPayByUser()?1 : 0);
        }
    }

    public CommunitySetting getParcel() {
        return communitySetting$$0;
    }

    public static CommunitySetting read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // An identity that is still reserved means its object is mid-construction, which
            // signals a reference back to an object not yet finished.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((CommunitySetting) identityMap.get(identity));
        } else {
            int key = identityMap.reserve();
            CommunitySetting communitySetting = new CommunitySetting();
            // Reserving and filling the slot before the nested Plan read keeps the outer instance
            // registered while the Plan is read.
            identityMap.put(key, communitySetting);
            communitySetting.setDefaultUserPlan(Plan$$Parcelable.read(parcel, identityMap));
            // Only the int 1 reads back as true.
            communitySetting.setPayByUser(parcel.readInt() == 1);
            identityMap.put(identity, communitySetting);
            return communitySetting;
        }
    }

    public int describeContents() {
        return 0;
    }

}
