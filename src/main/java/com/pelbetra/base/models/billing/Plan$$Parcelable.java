/*
 * Wraps a Plan for an Android Parcel as an identity int, then the plan's three int fields, then
 * its three string fields. The IdentityCollection is shared with callers such as
 * CommunitySetting$$Parcelable. A Plan seen earlier in the same pass is therefore written and read
 * back as a reference to the one instance. writeToParcel and the CREATOR each begin a fresh
 * collection.
 */
package com.pelbetra.base.models.billing;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Plan$$Parcelable
    implements Parcelable, ParcelWrapper<Plan>
{

    private Plan plan$$0;
    public final static Parcelable.Creator<Plan$$Parcelable> CREATOR = new Parcelable.Creator<Plan$$Parcelable>() {


        public Plan$$Parcelable createFromParcel(Parcel parcel) {
            return new Plan$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Plan$$Parcelable[] newArray(int size) {
            return new Plan$$Parcelable[size];
        }

    }
    ;

    public Plan$$Parcelable(Plan plan$$0) {
        this.plan$$0 = plan$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(plan$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Plan plan, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(plan);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap .put(plan);
            parcel.writeInt(identity);
            // The order is amount, trial days, interval count, nickname, currency, interval, and
            // read uses the same sequence. Swapping any two ints would silently mix values,
            // because each is read as a plain int.
            parcel.writeInt(plan.getAmount());
            parcel.writeInt(plan.getTrialPeriodDays());
            parcel.writeInt(plan.getIntervalCount());
            parcel.writeString(plan.getNickname());
            parcel.writeString(plan.getCurrency());
            parcel.writeString(plan.getInterval());
        }
    }

    public Plan getParcel() {
        return plan$$0;
    }

    public static Plan read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity marks a Plan still being filled, so handing it back would expose
            // a partial object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Plan) identityMap.get(identity));
        } else {
            int key = identityMap.reserve();
            Plan plan = new Plan();
            // The new Plan is registered under a reserved slot before its fields are read, then
            // again under the parcel's identity for later references.
            identityMap.put(key, plan);
            plan.setAmount(parcel.readInt());
            plan.setTrialPeriodDays(parcel.readInt());
            plan.setIntervalCount(parcel.readInt());
            plan.setNickname(parcel.readString());
            plan.setCurrency(parcel.readString());
            plan.setInterval(parcel.readString());
            identityMap.put(identity, plan);
            return plan;
        }
    }

    public int describeContents() {
        return 0;
    }
}
