/*
 * Moves a ProviderAccount through an Android Parcel using Parceler's identity scheme. write emits
 * an integer identity, followed by the provider string only the first time an instance is seen.
 * read reverses this and reuses an already built instance when an identity repeats. CREATOR starts
 * a fresh IdentityCollection for each top-level unparcel. The order in which write emits fields
 * must match the order read consumes them.
 */
package com.pelbetra.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProviderAccount$$Parcelable implements Parcelable, ParcelWrapper<com.pelbetra.base.models.ProviderAccount> {

    private com.pelbetra.base.models.ProviderAccount providerAccount$$0;

    public ProviderAccount$$Parcelable(com.pelbetra.base.models.ProviderAccount account) {
        providerAccount$$0 = account;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(providerAccount$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.pelbetra.base.models.ProviderAccount account, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet written. A repeat writes only its identity as
        // a back-reference.
        int identity = identityMap.getKey(account);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the identity that read will later receive. The field follows
            // immediately.
            parcel.writeInt(identityMap.put(account));
            parcel.writeString(account.provider);
        }
    }

    @Override
    public com.pelbetra.base.models.ProviderAccount getParcel() {
        return providerAccount$$0;
    }

    public static final Creator<ProviderAccount$$Parcelable> CREATOR = new Creator<ProviderAccount$$Parcelable>() {

        @Override
        public ProviderAccount$$Parcelable createFromParcel(Parcel parcel) {
            return new ProviderAccount$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ProviderAccount$$Parcelable[] newArray(int size) {
            return new ProviderAccount$$Parcelable[size];
        }
    };

    public static com.pelbetra.base.models.ProviderAccount read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity means this instance was already read. It is returned directly unless it
        // is still reserved, which means it is still being built.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.pelbetra.base.models.ProviderAccount) identityMap.get(identity);
        }
        // Reserving a slot before building the instance lets a reference back to it during
        // construction be detected as a loop.
        int reservation = identityMap.reserve();
        com.pelbetra.base.models.ProviderAccount account = new com.pelbetra.base.models.ProviderAccount();
        identityMap.put(reservation, account);
        account.provider = ((String) parcel.readString());
        // Registering under the identity that was written lets later back-references in the same
        // parcel resolve to this instance.
        identityMap.put(identity, account);
        return account;
    }

    @Override
    public int describeContents() {
        // No special contents such as file descriptors.
        return 0;
    }
}
