/*
 * Holds a community's configuration as read through Gson: text, accent color, translations,
 * assets, routes, settings, integrations, custom fields and billing data. It also answers derived
 * questions from that data. Lookups such as getTranslation, getAsset and getRoute scan or fill in
 * the stored lists and maps on every call rather than caching results. Custom fields pass through
 * CustomField.getFieldTypeEnum, so callers see only fields of a known type. A static stream lets
 * any code publish and observe Community instances. isCurrent(Context) compares the id with the
 * one kept in Preferences.
 */
package com.pelbetra.base.models;

import android.content.Context;
import android.graphics.Color;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.models.billing.CommunitySetting;
import com.pelbetra.base.models.billing.Customer;
import com.pelbetra.base.utils.TextUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;

public class Community extends Model {

  /**
   * Black; used as the field default and by defaultCommunity, so getAccentColor can parse a value
   * even when the JSON omits accent_color.
   */
  private static final String DEFAULT_ACCENT_COLOR = "#000000";
  /**
   * Integrations key holding the live state as the text true or false; isLiveBroadcastEnabled
   * reads it and setLiveBroadcastEnabled writes it.
   */
  private static final String INTEGRATIONS_KEY_LIVE = "live_enabled";
  /**
   * Shared RxJava PublishSubject: subscribers see only instances pushed after they subscribe, and
   * nothing in this class pushes to it.
   */
  public static final PublishSubject<Community> stream = PublishSubject.create();

  private String name = "";
  private String description;
  /**
   * Read from the JSON key accent_color. It must stay a string that Color.parseColor accepts, such
   * as #RRGGBB, or getAccentColor throws IllegalArgumentException.
   */
  @SerializedName("accent_color") private String accentColorHex = DEFAULT_ACCENT_COLOR;
  private MediaAsset icon = new MediaAsset();
  private List<Translation> translations = new ArrayList<>();
  private List<Asset> assets = new ArrayList<>();
  /**
   * Epoch millisecond 0, so any real terms update compares as later.
   */
  private DateTime termsUpdatedAt = new DateTime(0);
  private boolean open;
  private boolean multi;
  private boolean hasMembership;
  private boolean forcedTermsOfService;
  /**
   * Free-form string settings, read through getSetting.
   */
  private Map<String, String> settings = new HashMap<>();
  private Map<String, String> integrations = new HashMap<>();
  /**
   * Route templates by name; getRoute fills in placeholders written as :name.
   */
  private Map<String, String> routes = new HashMap<>();
  private List<MenuItem> menuItems = new ArrayList<>();
  private String androidAppId = "";

  private boolean socialSharing;
  private boolean newMemberNotifications;
  private boolean allowVerifiedUsers;
  private boolean brandless = false;
  private boolean hasGroup = false;
  private String helpCenterUrl;

  private String marketingUrl = "";
  private String domain = "";
  private String slug = "";
  private String ancestry = "";
  private int ancestryDepth = 0;
  private Map<String, String> saml = new HashMap<>();
  /**
   * Raw list that may hold fields of an unknown type; getCustomFields filters those out.
   */
  private List<CustomField> customFields = new ArrayList<>();
  private String customFieldsVersion = "";

  // Billing info
  private Customer billingCustomer;
  private CommunitySetting billingCommunitySetting;

  // Current
  @Expose(serialize = false, deserialize = false)
  private boolean current;

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  public List<Translation> getTranslations() {
    return translations;
  }

  public DateTime getTermsUpdatedAt() {
    return termsUpdatedAt;
  }

  public boolean isOpen() {
    return open;
  }

  public boolean isMulti() {
    return multi;
  }

  public boolean hasMembership() {
    return hasMembership;
  }

  public boolean hasForcedTermsOfService() {
    return forcedTermsOfService;
  }

  public String getAndroidAppId() {
    return androidAppId;
  }

  public boolean isLiveBroadcastEnabled() {
    // True only for the exact text true, as written by setLiveBroadcastEnabled. A missing key or
    // any other text, such as TRUE, gives false.
    return getIntegrations().containsKey(INTEGRATIONS_KEY_LIVE)
        && getIntegrations().get(INTEGRATIONS_KEY_LIVE).equals(String.valueOf(true));
  }

  public Map<String, String> getSettings() {
    return settings;
  }

  public String getSetting(String key) {
    // Gives null for an unknown key rather than any default.
    if (getSettings().containsKey(key)) {
      return getSettings().get(key);
    } else {
      return null;
    }
  }

  public Map<String, String> getIntegrations() {
    return integrations;
  }

  public Map<String, String> getRoutes() {
    return routes;
  }

  public List<MenuItem> getMenuItems() {
    return menuItems;
  }

  public List<Asset> getAssets() {
    return assets;
  }

  public MediaAsset getAsset(String key) {
    // Linear scan in which the first asset with a matching key wins. Null means there is no asset
    // for that key, which hasOnboarding relies on.
    for (Asset asset : getAssets()) {
      if (key.equals(asset.key)) {
        return asset.asset;
      }
    }
    return null;
  }

  public String getTranslation(String key, Locale locale) {
    // The key doubles as the default, so a string with no fitting translation shows its key.
    return getTranslation(key, key, locale);
  }

  public String getTranslation(String key, String defaultValue, Locale locale) {
    // The first pass matches locale.getLanguage(), for example fr for Locale.FRANCE; the country
    // is ignored.
    for (Translation translation : getTranslations()) {
      if (key.equals(translation.key) && locale.getLanguage().equals(translation.lang)) {
        return translation.value;
      }
    }
    // Fall back to the English translation
    for (Translation translation : getTranslations()) {
      if (key.equals(translation.key) && "en".equals(translation.lang)) {
        return translation.value;
      }
    }
    // Example: for key welcome with only a de entry and locale fr, both passes miss and
    // defaultValue is returned.
    return defaultValue;
  }

  public MediaAsset getIcon() {
    return icon;
  }

  public int getAccentColor() {
    // Parses on every call, so an invalid hex string throws IllegalArgumentException here rather
    // than during deserialization.
    return Color.parseColor(accentColorHex);
  }

  public String getAccentColorHex() {
    return accentColorHex;
  }

  public boolean getSocialSharing() {
    return socialSharing;
  }

  public boolean getNewMemberNotifications() {
    return newMemberNotifications;
  }

  public boolean getAllowVerifiedUsers() {
    return allowVerifiedUsers;
  }

  public boolean isBrandless() {
    return brandless;
  }

  public boolean getHasGroup() {
    return hasGroup;
  }

  public String getHelpCenterUrl() {
    return helpCenterUrl;
  }

  public String getMarketingUrl() {
    return marketingUrl;
  }

  public String getDomain() {
    return domain;
  }

  public String getSlug() {
    return slug;
  }

  public String getAncestry() {
    return ancestry;
  }

  public int getAncestryDepth() {
    return ancestryDepth;
  }

  public Map<String, String> getSaml() {
    return saml;
  }

  @Deprecated
  public boolean isCurrent() {
    return current;
  }

  public boolean isCurrent(Context context) {
    // Reads Preferences on each call, so it reflects a change of current community without any
    // setter being called.
    return id.equals(new Preferences(context).getCurrentCommunityId());
  }

  public Customer getBillingCustomer() {
    return billingCustomer;
  }

  public CommunitySetting getBillingCommunitySetting() {
    return billingCommunitySetting;
  }

  public List<CustomField> getCustomFields() {
    // Builds a new list on each call, so changing the result leaves the stored list untouched. A
    // field whose fieldType is, for example, date gets a null enum and is dropped.
    List<CustomField> validCustomFields = new ArrayList<>();
    for (CustomField customField : customFields) {
      if (customField.getFieldTypeEnum() != null) {
        validCustomFields.add(customField);
      }
    }
    return validCustomFields;
  }

  public List<CustomField> getOnboardingCustomFields() {
    List<CustomField> onboardingCustomFields = new ArrayList<>();
    // Built on getCustomFields, so fields of an unknown type are excluded here too.
    for (CustomField customField : getCustomFields()) {
      if (customField.isOnboarding()) {
        onboardingCustomFields.add(customField);
      }
    }
    return onboardingCustomFields;
  }

  public String getCustomFieldsVersion() {
    return customFieldsVersion;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setAccentColorHex(String accentColorHex) {
    this.accentColorHex = accentColorHex;
  }

  public void setIcon(MediaAsset icon) {
    this.icon = icon;
  }

  public void setTranslations(List<Translation> translations) {
    this.translations = translations;
  }

  public void setAssets(List<Asset> assets) {
    this.assets = assets;
  }

  public void setTermsUpdatedAt(DateTime termsUpdatedAt) {
    this.termsUpdatedAt = termsUpdatedAt;
  }

  public void setOpen(boolean open) {
    this.open = open;
  }

  public void setMulti(boolean multi) {
    this.multi = multi;
  }

  public void setHasMembership(boolean hasMembership) {
    this.hasMembership = hasMembership;
  }

  public void setForcedTermsOfService(boolean forcedTermsOfService) {
    this.forcedTermsOfService = forcedTermsOfService;
  }

  public void setSettings(Map<String, String> settings) {
    this.settings = settings;
  }

  public void setIntegrations(Map<String, String> integrations) {
    this.integrations = integrations;
  }

  public void setRoutes(Map<String, String> routes) {
    this.routes = routes;
  }

  public void setMenuItems(List<MenuItem> menuItems) {
    this.menuItems = menuItems;
  }

  public void setAndroidAppId(String androidAppId) {
    this.androidAppId = androidAppId;
  }

  public void setLiveBroadcastEnabled(boolean enabled) {
    // Writes into the current integrations map, so the change shows in getIntegrations and
    // isLiveBroadcastEnabled; the value is stored as the text true or false.
    getIntegrations().put(INTEGRATIONS_KEY_LIVE, String.valueOf(enabled));
  }

  public void setSocialSharing(boolean socialSharing) {
    this.socialSharing = socialSharing;
  }

  public void setNewMemberNotifications(boolean newMemberNotifications) {
    this.newMemberNotifications = newMemberNotifications;
  }

  public void setAllowVerifiedUsers(boolean allowVerifiedUsers) {
    this.allowVerifiedUsers = allowVerifiedUsers;
  }

  public void setBrandless(boolean brandless) {
    this.brandless = brandless;
  }

  public void setHasGroup(boolean hasGroup) {
    this.hasGroup = hasGroup;
  }

  public void setHelpCenterUrl(String helpCenterUrl) {
    this.helpCenterUrl = helpCenterUrl;
  }

  public void setMarketingUrl(String marketingUrl) {
    this.marketingUrl = marketingUrl;
  }

  public void setSlug(String slug) {
    this.slug = slug;
  }

  public void setDomain(String domain) {
    this.domain = domain;
  }

  public void setAncestry(String ancestry) {
    this.ancestry = ancestry;
  }

  public void setAncestryDepth(int ancestryDepth) {
    this.ancestryDepth = ancestryDepth;
  }

  public void setSaml(Map<String, String> saml) {
    this.saml = saml;
  }

  public void setBillingCustomer(Customer billingCustomer) {
    this.billingCustomer = billingCustomer;
  }

  public void setBillingCommunitySetting(CommunitySetting billingCommunitySetting) {
    this.billingCommunitySetting = billingCommunitySetting;
  }

  public void setCustomFields(List<CustomField> customFields) {
    this.customFields = customFields;
  }

  public void setCurrent(boolean current) {
    this.current = current;
  }

  public boolean isRoot() {
    // An ancestry that TextUtils.isEmpty accepts marks a community with no parent.
    return TextUtils.isEmpty(ancestry);
  }

  public boolean hasOnboarding() {
    // True as soon as any key listed in Asset.ONBOARDING has an asset; false when none does.
    for (String key : Asset.ONBOARDING) {
      if (getAsset(key) != null) {
        return true;
      }
    }
    return false;
  }

  public Type getNetworkType() {
    // The order sets precedence: a community that is both multi and open reports MULTI, and open
    // counts only when multi is false.
    if (isMulti()) {
      return Type.MULTI;
    } else if (isOpen()) {
      return Type.OPEN;
    } else {
      return Type.CLOSED;
    }
  }

  public String getRoute(String name) {
    // With empty params, any placeholders are left in place.
    return getRoute(name, new HashMap<String, String>());
  }

  public String getRoute(String name, Map<String, String> params) {
    // Null when name has no route; a route that TextUtils.isEmpty accepts skips substitution.
    String route = routes.get(name);
    if (!TextUtils.isEmpty(route)) {
      for (String param : params.keySet()) {
        // Each :param token is replaced everywhere it occurs; for example, /posts/:id with id=42
        // gives /posts/42.
        route = route.replace(String.format(Locale.US, ":%s", param), params.get(param));
      }
    }
    return route;
  }

  public void setCustomFieldsVersion(String customFieldsVersion) {
    this.customFieldsVersion = customFieldsVersion;
  }

  @Override
  public boolean equals(Object obj) {
    // Equality depends only on id, so two instances with different names but the same id are
    // equal.
    return (obj instanceof Community) && ((Community) obj).id.equals(id);
  }

  public static Community defaultCommunity() {
    // Sets the id and text fields explicitly; every other field keeps its initializer default,
    // such as the empty maps and lists.
    Community community = new Community();
    community.id = "";
    community.name = "";
    // Set to an empty string rather than the field's null default, so callers get a non-null
    // description.
    community.description = "";
    community.accentColorHex = DEFAULT_ACCENT_COLOR;
    community.termsUpdatedAt = new DateTime(0);
    return community;
  }

  /**
   * The values returned by getNetworkType.
   */
  public enum Type {
    OPEN,
    CLOSED,
    MULTI
  }
}
