/*
 * Wraps a Customer for an Android Parcel as an identity int, then the delinquent flag as 1 or 0,
 * then the reason string. A shared IdentityCollection lets an instance already handled in the same
 * pass go out and come back as a bare identity reference. writeToParcel and the CREATOR each start
 * a new collection. read consumes the int before the string, matching write.
 */
package com.pelbetra.base.models.billing;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Customer$$Parcelable
    implements Parcelable, ParcelWrapper<Customer>
{

    private Customer customer$$0;
    public final static Parcelable.Creator<Customer$$Parcelable> CREATOR = new Parcelable.Creator<Customer$$Parcelable>() {


        public Customer$$Parcelable createFromParcel(Parcel parcel) {
            return new Customer$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Customer$$Parcelable[] newArray(int size) {
            return new Customer$$Parcelable[size];
        }

    }
    ;

    public Customer$$Parcelable(Customer customer$$0) {
        this.customer$$0 = customer$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(customer$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Customer customer, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(customer);
        // A key other than -1 means the same Customer was already written in this pass, so its
        // fields are not repeated.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap .put(customer);
            parcel.writeInt(identity);
            parcel.writeInt(customer.isDelinquent()?1 : 0);
            parcel.writeString(customer.getDelinquentReason());
        }
    }

    public Customer getParcel() {
        return customer$$0;
    }

    public static Customer read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved identity is one whose object is still being read, so it cannot be
            // returned whole.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Customer) identityMap.get(identity));
        } else {
            int key = identityMap.reserve();
            Customer customer = new Customer();
            identityMap.put(key, customer);
            customer.setDelinquent(parcel.readInt() == 1);
            // The reason is set straight from the parcel, replacing the empty-string default, and
            // may be null if a null was written.
            customer.setDelinquentReason(parcel.readString());
            identityMap.put(identity, customer);
            return customer;
        }
    }

    public int describeContents() {
        return 0;
    }
}
