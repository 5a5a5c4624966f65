/*
 * Holds a user's profile: names, role, social handles, counts, media, settings, custom fields,
 * billing customer, and follow and block state. It is filled from JSON, where onDeserialize copies
 * the nested follow and terms structs into flat fields. It is also filled through its setters,
 * which User$$Parcelable uses to parcel it field by field. Display helpers turn the name into
 * styled Spanned text, adding a small star for verified users. Equality and hashing go by the id
 * alone, and a static relay gives one shared stream of User objects.
 */
package com.pelbetra.base.models;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.google.gson.annotations.Expose;
import com.jakewharton.rxrelay2.PublishRelay;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.models.billing.Customer;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.utils.gson.FollowStruct;
import com.pelbetra.base.utils.gson.NestedJson;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.parceler.Parcel;

/**
 * BEAN serialization makes Parceler work through getters and setters, which is why each parcelled
 * field has both.
 */
@Parcel(analyze = User.class, value = Parcel.Serialization.BEAN)
public class User extends Model {
    public static final String ROLE_OWNER = "owner";
    public static final String ROLE_ADMIN = "admin";
    public static final String ROLE_MODERATOR = "moderator";
    public static final String ROLE_USER = "user";
    /**
     * Static, so every User shares this one relay; a PublishRelay passes values only to
     * subscribers present when they are accepted.
     */
    public static final PublishRelay<User> stream = PublishRelay.create();

    private String username;
    private String name;
    private String role;
    private boolean verified;
    private String email;
    /**
     * Social handles start as empty strings rather than null, though a setter or a parcel read can
     * still store null.
     */
    private String instagram = "";
    private String twitter = "";
    private String facebook = "";
    private String linkedin = "";
    private String biography;
    private long followsCount;
    private long followingsCount;
    private long subscribersCount;
    private long postsCount;
    private String communityId;

    /**
     * Marked for Gson as read but not written; onDeserialize can also fill it from the nested
     * terms struct.
     */
    @Expose(serialize = false)
    private String termsOfServiceId;
    private String blockId;
    private boolean subscribed;
    private DateTime createdAt;
    private boolean canDirectMessage;
    private String inviteUrl;
    @Expose(serialize = false)
    private String followId;
    @Expose(serialize = false)
    private boolean followBlocked;
    @Expose(deserialize = false, serialize = false)
    private boolean current;
    /**
     * A default empty MediaAsset lets getSquareIcon and coverImage() work on a fresh User; setting
     * null removes that guard.
     */
    private MediaAsset icon = new MediaAsset();
    private MediaAsset coverImage = new MediaAsset();
    /**
     * Null by default, and provider, addProviderAccount and removeProviderAccount use it without a
     * null check, so it must be set first.
     */
    private List<ProviderAccount> providerAccounts;
    private Customer billingCustomer;
    @Expose(serialize = false)
    private transient UserFollowStruct follow;
    @Expose(serialize = false)
    private transient UserTermsStruct termsOfService;
    /**
     * getSetting calls get on this map directly, so it must not be replaced with null; a missing
     * key yields null, not false.
     */
    private Map<String, Boolean> settings = new HashMap<>();
    private String communityMembershipStatus = "";
    private Map<String, String> customFields = new HashMap<>();

    public User(){super();}

    public User(String id) {
        super(id);
    }

    // Copies the nested JSON structs into the flat fields and drops them
    @Override
    public void onDeserialize() {
        if (follow != null) {
            follow.flatten(this);
            // Clearing the struct makes a second onDeserialize do nothing, so later changes to the
            // flat fields are not overwritten by the old nested value.
            follow = null;
        }

        if (termsOfService != null) {
            termsOfService.flatten(this);
            termsOfService = null;
        }
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getEmail() {
        return email;
    }

    public Boolean getSetting(String field) {
        return settings.get(field);
    }

    public Map<String, Boolean> getSettings() {
        return settings;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getBiography() {
        return biography;
    }

    public String getRole() {
        // A null or empty role reads as ROLE_USER, and the parcel writer stores this result, so an
        // unset role comes back as "user" after a round trip.
        return TextUtils.isEmpty(role) ? ROLE_USER : role;
    }

    public boolean isVerified() {
        return verified;
    }

    public long getPostsCount() {
        return postsCount;
    }

    public long getFollowsCount() {
        return followsCount;
    }

    public long getFollowingsCount() {
        return followingsCount;
    }

    public long getSubscribersCount() {
        return subscribersCount;
    }

    public MediaAsset getIcon() {
        return icon;
    }

    public MediaAsset getCoverImage() {
        return coverImage;
    }

    public List<ProviderAccount> getProviderAccounts() {
        return providerAccounts;
    }

    public String getFollowId() {
        return followId;
    }

    public boolean isFollowBlocked() {
        return followBlocked;
    }

    public boolean hasFollow() {
        // True for any follow id, even a blocked one; isFollowing also requires followBlocked to
        // be false.
        return !TextUtils.isEmpty(followId);
    }

    public String getBlockId() {
        return blockId;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public boolean canDirectMessage() {
        return canDirectMessage;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public Customer getBillingCustomer() {
        return billingCustomer;
    }

    public String getCommunityMembershipStatus() {
        return communityMembershipStatus;
    }

    public Map<String, String> getCustomFields() {
        return customFields;
    }

    @Deprecated
    public boolean isCurrent() {
        return current;
    }

    public boolean isCurrent(Context context) {
        // Compares the id with the one saved in Preferences rather than reading the current flag,
        // so it reflects whichever user is stored now.
        return id.equals(new Preferences(context).getCurrentUserId());
    }

    public String getUsernameDisplay() {
        // Plain concatenation: a null username gives "@null".
        return "@" + username;
    }

    public Spanned getNamedDisplay() {
        // The name is HTML-encoded first so characters such as < or & show as text; the star sits
        // inside nested sup and small tags so it renders tiny and raised.
        return verified ?
                Html.fromHtml(android.text.TextUtils.htmlEncode(name) + "<sup><sup><small><small><small>★</small></small></small></sup></sup>")
                : new SpannedString(name);
    }

    public Spannable getNamedColorDisplay(int verifiedColor) {
        Spannable nameDisplay;

        if (verified) {
            nameDisplay = new SpannableString(Html.fromHtml(android.text.TextUtils.htmlEncode(name) + "<sup><sup><small><small><small>★</small></small></small></sup></sup>"));
            // After fromHtml the star is the last character, so only it takes the verified color.
            nameDisplay.setSpan(new ForegroundColorSpan( verifiedColor), nameDisplay.length() - 1, nameDisplay.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            nameDisplay = new SpannableString(name);
        }

        return nameDisplay;
    }

    public Spannable getNameWithAppendedString(String string, int color, boolean bold) {
        SpannableStringBuilder nameAndText = new SpannableStringBuilder();
        // nameLength comes from the raw name. Example, name "Ann" and string "liked": verified
        // gives "Ann★ liked" with "Ann" bold when asked and index 3, the star, colored; unverified
        // gives "Ann liked", where index 3 is the space.
        int nameLength = name.length();
        nameAndText.append(getNamedColorDisplay(color));
        nameAndText.append(" ");
        if (bold) {
            nameAndText.setSpan(new StyleSpan(Typeface.BOLD), 0, nameLength, 0);
        }
        nameAndText.append(string);
        nameAndText.setSpan(new ForegroundColorSpan(color), nameLength, nameLength + 1, 0);
        return nameAndText;
    }

    public Spanned getNameProfileDisplay() {
        // Only the first space becomes a line break, applied after encoding: "Jane Doe Smith"
        // shows "Jane" above "Doe Smith".
        String nameBreak = android.text.TextUtils.htmlEncode(name).replaceFirst(" ", "<br/>");

        return verified ?
                Html.fromHtml(nameBreak + "<sup><sup><small><small><small>★</small></small></small></sup></sup>") :
                Html.fromHtml(nameBreak);
    }

    public String getTermsOfServiceId() {
        // Never returns null: a null or empty id becomes an empty string.
        return TextUtils.isEmpty(termsOfServiceId) ? "" : termsOfServiceId;
    }

    public String getSquareIcon() {
        return icon.getSquare();
    }

    public String coverImage() {
        return coverImage.getHighResolution();
    }

    public long getAdjustedFollowsCount() {
        // One less than the stored count, floored at zero: 5 gives 4, and 0 gives 0 rather than
        // -1; the followings version below works the same way.
        return Math.max(0, this.followsCount - 1);
    }

    public long getAdjustedFollowingsCount() {
        return Math.max(0, this.followingsCount - 1);
    }

    public ProviderAccount provider(String provider) {
        // Linear search that returns the first account whose provider equals the argument, or null
        // if none does.
        for (ProviderAccount providerAccount : this.providerAccounts) {
            if (providerAccount.provider.equals(provider)) {
                return providerAccount;
            }
        }
        return null;
    }

    void addProviderAccount(ProviderAccount provider) {
        this.providerAccounts.add(provider);
    }

    void removeProviderAccount(ProviderAccount provider) {
        for (Iterator<ProviderAccount> iter = providerAccounts.iterator(); iter.hasNext(); ) {
            // Matches on id and removes only the first hit; break ends the loop right after the
            // removal.
            if ( iter.next().id.equals(provider.id) ) {
                iter.remove();
                break;
            }
        }
    }

    public boolean isFollowing() {
        // For followId "f1" with followBlocked true, hasFollow is true but this returns false.
        return !TextUtils.isEmpty(followId) && !followBlocked;
    }

    public boolean isBlocked() {
        return !TextUtils.isEmpty(blockId);
    }

    public boolean hasRole(String... possibleRoles) {
        // Goes through getRole, so a User with no role matches hasRole(ROLE_USER).
        return Arrays.asList(possibleRoles).contains(getRole());
    }


    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSettings(Map<String, Boolean> settings) {
        this.settings = settings;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setPostsCount(long postsCount) {
        this.postsCount = postsCount;
    }

    public void setFollowsCount(long followsCount) {
        this.followsCount = followsCount;
    }

    public void setFollowingsCount(long followingsCount) {
        this.followingsCount = followingsCount;
    }

    public void setSubscribersCount(long subscribersCount) {
        this.subscribersCount = subscribersCount;
    }

    public void setIcon(MediaAsset icon) {
        this.icon = icon;
    }

    public void setCoverImage(MediaAsset coverImage) {
        this.coverImage = coverImage;
    }

    public void setProviderAccounts(List<ProviderAccount> providerAccounts) {
        this.providerAccounts = providerAccounts;
    }

    public void setTermsOfServiceId(String termsOfServiceId) {
        this.termsOfServiceId = termsOfServiceId;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public void setFollowBlocked(boolean followBlocked) {
        this.followBlocked = followBlocked;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setCanDirectMessage(boolean canDirectMessage) {
        this.canDirectMessage = canDirectMessage;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public void setLinkedin(String linkedin) {
        this.linkedin = linkedin;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public void setBillingCustomer(Customer billingCustomer) {
        this.billingCustomer = billingCustomer;
    }

    public void setCommunityMembershipStatus(String communityMembershipStatus) {
        this.communityMembershipStatus = communityMembershipStatus;
    }

    public void setCustomFields(Map<String, String> customFields) {
        this.customFields = customFields;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    @Override
    public int hashCode() {
        // Hash and equality both use only the id, which keeps them consistent: two Users with the
        // same id are equal even if every other field differs.
        return id.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof User && ((User) obj).id.equals(id);
    }

    static class UserFollowStruct extends FollowStruct<User> {
        @Override
        public void flatten(User model) {
            // Copies the struct's id into followId and its blocked flag into followBlocked.
            model.followId = this.id;
            model.followBlocked = this.blocked;
        }
    }

    /**
     * Holder for the nested terms JSON; flatten copies its termsOfServiceId onto the user.
     */
    static class UserTermsStruct implements NestedJson<User> {
        String termsOfServiceId;

        @Override
        public void flatten(User model) {
            model.termsOfServiceId = this.termsOfServiceId;
        }
    }
}
