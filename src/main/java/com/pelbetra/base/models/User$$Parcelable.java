/*
 * Converts a User to and from an Android Parcel field by field, in one fixed order. write first
 * emits an identity int. A User already in the IdentityCollection is written as that key alone;
 * otherwise a new key is written, followed by every field. ProviderAccount, MediaAsset and
 * Customer values are handed to their own write methods with the same identity map. read takes the
 * steps in exactly the same order: it reads the key, returns an instance already built in this
 * read, or else creates an empty User, registers it and fills it through setters. Any field added,
 * removed or reordered in write must change the same way in read.
 */
package com.pelbetra.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelbetra.base.models.billing.Customer;
import com.pelbetra.base.models.billing.Customer$$Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;
import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$$Parcelable
    implements Parcelable, ParcelWrapper<com.pelbetra.base.models.User>
{

  private com.pelbetra.base.models.User user$$0;

  public User$$Parcelable(com.pelbetra.base.models.User user$$0) {
    this.user$$0 = user$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level write starts a fresh IdentityCollection, so repeated-instance tracking covers
    // this one parcel operation, including every nested object written through it.
    write(user$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.pelbetra.base.models.User user$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey gives -1 when this User has not yet been written in this operation; a repeat costs
    // one int, so a User reachable twice is stored once and a reference cycle stops here.
    int identity$$0 = identityMap$$0.getKey(user$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      // put assigns the new key, written ahead of the fields so the reader gets the identity
      // before any value.
      parcel$$1 .writeInt(identityMap$$0.put(user$$1));
      // Booleans travel as 1 or 0 and are read back with == 1.
      parcel$$1 .writeInt(user$$1.isFollowBlocked() ? 1 : 0);
      parcel$$1 .writeString(user$$1.getRole());
      // Collections write -1 for null and their size otherwise, so null and empty stay distinct:
      // an empty list writes 0 and reads back as an empty ArrayList, not null.
      if (user$$1.getProviderAccounts() == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(user$$1.getProviderAccounts().size());
        for (ProviderAccount providerAccount$$1 : user$$1.getProviderAccounts()) {
          // Nested objects share the identity map, so a ProviderAccount referenced twice in the
          // graph is written in full only once.
          ProviderAccount$$Parcelable.write(providerAccount$$1, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      if (user$$1.getCustomFields() == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(user$$1.getCustomFields().size());
        for (java.util.Map.Entry<String, String> entry$$0 : user$$1.getCustomFields().entrySet()) {
          parcel$$1 .writeString(entry$$0 .getKey());
          parcel$$1 .writeString(entry$$0 .getValue());
        }
      }
      MediaAsset$$Parcelable.write(user$$1.getIcon(), parcel$$1, flags$$0, identityMap$$0);
      parcel$$1 .writeString(user$$1.getInstagram());
      parcel$$1 .writeString(user$$1.getLinkedin());
      parcel$$1 .writeString(user$$1.getFollowId());
      parcel$$1 .writeInt(user$$1.isSubscribed() ? 1 : 0);
      // createdAt goes through Java serialization; read casts it back to DateTime.
      parcel$$1 .writeSerializable(user$$1.getCreatedAt());
      parcel$$1 .writeString(user$$1.getTwitter());
      parcel$$1 .writeInt(user$$1.isCurrent() ? 1 : 0);
      parcel$$1 .writeLong(user$$1.getPostsCount());
      parcel$$1 .writeString(user$$1.getInviteUrl());
      MediaAsset$$Parcelable.write(user$$1.getCoverImage(), parcel$$1, flags$$0, identityMap$$0);
      parcel$$1 .writeLong(user$$1.getFollowsCount());
      parcel$$1 .writeString(user$$1.getCommunityMembershipStatus());
      parcel$$1 .writeString(user$$1.getCommunityId());
      parcel$$1 .writeString(user$$1.getEmail());
      parcel$$1 .writeLong(user$$1.getFollowingsCount());
      if (user$$1.getSettings() == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(user$$1.getSettings().size());
        for (java.util.Map.Entry<String, java.lang.Boolean> entry$$1 : user$$1.getSettings().entrySet()) {
          parcel$$1 .writeString(entry$$1 .getKey());
          // Each Boolean value carries a marker: -1 for null, else 1 followed by 1 or 0. A map {a:
          // true, b: null} writes 2, then "a", 1, 1, then "b", -1.
          if (entry$$1 .getValue() == null) {
            parcel$$1 .writeInt(-1);
          } else {
            parcel$$1 .writeInt(1);
            parcel$$1 .writeInt(entry$$1 .getValue() ? 1 : 0);
          }
        }
      }
      parcel$$1 .writeString(user$$1.getFacebook());
      parcel$$1 .writeInt(user$$1.isVerified() ? 1 : 0);
      parcel$$1 .writeLong(user$$1.getSubscribersCount());
      parcel$$1 .writeString(user$$1.getBiography());
      parcel$$1 .writeString(user$$1.getTermsOfServiceId());
      parcel$$1 .writeString(user$$1.getBlockId());
      Customer$$Parcelable.write(user$$1.getBillingCustomer(), parcel$$1, flags$$0, identityMap$$0);
      parcel$$1 .writeString(user$$1.getName());
      parcel$$1 .writeString(user$$1.getUsername());
    }
  }

  @Override
  public int describeContents() {
    // 0 because no file descriptors are written.
    return 0;
  }

  @Override
  public com.pelbetra.base.models.User getParcel() {
    return user$$0;
  }

  /**
   * Android looks up this static CREATOR field to rebuild the wrapper from a parcel.
   */
  public static final android.os.Parcelable.Creator<User$$Parcelable> CREATOR = new Creator$$6();

  public static com.pelbetra.base.models.User read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3 .readInt();
    // A known key means this instance was already rebuilt in this read, so the same object is
    // returned and shared references stay shared.
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        // A key that is reserved but not yet filled points at an instance still under
        // construction; reading cannot continue and throws.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.pelbetra.base.models.User) identityMap$$1 .get(identity$$1);
    }
    // The new User is registered under a reserved key before any field is read, so nested reads
    // that point back to it can find it.
    int reservation$$0 = identityMap$$1 .reserve();
    com.pelbetra.base.models.User user$$2 = new com.pelbetra.base.models.User();
    identityMap$$1 .put(reservation$$0, user$$2);
    // Every read below must match the order of write; one extra or missing read shifts every later
    // value.
    user$$2.setFollowBlocked(parcel$$3 .readInt() == 1);
    user$$2.setRole(parcel$$3 .readString());
    java.util.List<ProviderAccount> list$$0;
    int size$$0 = parcel$$3 .readInt();
    // A size of -1 restores null; 0 gives an empty list.
    if (size$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<ProviderAccount>(size$$0);
      for (int i$$3 = 0; i$$3 < size$$0; i$$3++) {
        ProviderAccount providerAccount$$2 = ProviderAccount$$Parcelable.read(parcel$$3, identityMap$$1);
        list$$0 .add(providerAccount$$2);
      }
    }
    user$$2.setProviderAccounts(list$$0);
    Map<String, String> map$$0;
    int size$$1 = parcel$$3 .readInt();
    if (size$$1 < 0) {
      map$$0 = null;
    } else {
      // Sized through MapsUtil from the entry count; keys and values are then read in pairs, in
      // the order written.
      map$$0 = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(size$$1));
      for (int i$$4 = 0; i$$4 < size$$1; i$$4++) {
        String key$$0 = parcel$$3 .readString();
        String value$$0 = parcel$$3 .readString();
        map$$0.put(key$$0, value$$0);
      }
    }
    user$$2.setCustomFields(map$$0);
    MediaAsset icon$$0 = MediaAsset$$Parcelable.read(parcel$$3, identityMap$$1);
    user$$2.setIcon(icon$$0);
    user$$2.setInstagram(parcel$$3 .readString());
    user$$2.setLinkedin(parcel$$3 .readString());
    user$$2.setFollowId(parcel$$3 .readString());
    user$$2.setSubscribed(parcel$$3 .readInt() == 1);
    user$$2.setCreatedAt(((DateTime) parcel$$3 .readSerializable()));
    user$$2.setTwitter(parcel$$3 .readString());
    user$$2.setCurrent(parcel$$3 .readInt() == 1);
    user$$2.setPostsCount(parcel$$3 .readLong());
    user$$2.setInviteUrl(parcel$$3 .readString());
    MediaAsset coverimage$$0 = MediaAsset$$Parcelable.read(parcel$$3, identityMap$$1);
    user$$2.setCoverImage(coverimage$$0);
    user$$2.setFollowsCount(parcel$$3 .readLong());
    user$$2.setCommunityMembershipStatus(parcel$$3 .readString());
    user$$2.setCommunityId(parcel$$3 .readString());
    user$$2.setEmail(parcel$$3 .readString());
    user$$2.setFollowingsCount(parcel$$3 .readLong());
    Map<String, java.lang.Boolean> map$$1;
    int size$$2 = parcel$$3 .readInt();
    if (size$$2 < 0) {
      map$$1 = null;
    } else {
      map$$1 = new HashMap<String, java.lang.Boolean>(MapsUtil.initialHashMapCapacity(size$$2));
      for (int i$$5 = 0; i$$5 < size$$2; i$$5++) {
        String key$$1 = parcel$$3 .readString();
        // The first readInt is the null marker; only when it is not negative is a second int read
        // as the value, matching the two ints write emits for a non-null Boolean.
        java.lang.Boolean value$$1 = (parcel$$3 .readInt() < 0 ? null : parcel$$3 .readInt() == 1);
        map$$1.put(key$$1, value$$1);
      }
    }
    user$$2.setSettings(map$$1);
    user$$2.setFacebook(parcel$$3 .readString());
    user$$2.setVerified(parcel$$3 .readInt() == 1);
    user$$2.setSubscribersCount(parcel$$3 .readLong());
    user$$2.setBiography(parcel$$3 .readString());
    user$$2.setTermsOfServiceId(parcel$$3 .readString());
    user$$2.setBlockId(parcel$$3 .readString());
    Customer customer$$0 = Customer$$Parcelable.read(parcel$$3, identityMap$$1);
    user$$2.setBillingCustomer(customer$$0);
    user$$2.setName(parcel$$3 .readString());
    user$$2.setUsername(parcel$$3 .readString());
    // Registers the finished User under the identity read from the parcel.
    identityMap$$1.put(identity$$1, user$$2);
    return user$$2;
  }

  private static class Creator$$6
      implements Parcelable.Creator<User$$Parcelable>
  {


    @Override
    public User$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Each createFromParcel starts a new IdentityCollection, matching the fresh one
      // writeToParcel used.
      return new User$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public User$$Parcelable[] newArray(int size) {
      // Array factory required by Parcelable.Creator; every slot starts null.
      return new User$$Parcelable[size];
    }

  }

}
