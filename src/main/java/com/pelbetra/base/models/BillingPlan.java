/*
 * Describes a billing plan: price amount, currency, interval and count, billing scheme, tiers,
 * usage type, product and trial length. Beyond plain accessors it offers isFree and hasTrial,
 * which both read only the stored numbers.
 */
package com.pelbetra.base.models;

import java.util.Map;

public class BillingPlan extends Model {
    /**
     * Most string fields start as empty strings. aggregateUsage, tiers and tiersMode start as
     * null, so callers must check those for null.
     */
    private String nickname = "";
    private String currency = "";
    private String interval = "";
    private int intervalCount = 0;
    private String aggregateUsage;
    private int amount = 0;
    private String billingScheme = "";
    /**
     * Tier values are untyped, and callers cast them themselves.
     */
    private Map<String, Object> tiers;
    private String tiersMode;
    private String usageType = "";
    private String productId = "";
    private int trialPeriodDays = 0;

    public BillingPlan() {

    }

    public String getNickname() {
        return nickname;
    }

    public String getCurrency() {
        return currency;
    }

    public String getInterval() {
        return interval;
    }

    public int getIntervalCount() {
        return intervalCount;
    }

    public String getAggregateUsage() {
        return aggregateUsage;
    }

    public int getAmount() {
        return amount;
    }

    public String getBillingScheme() {
        return billingScheme;
    }

    public Map<String, Object> getTiers() {
        return tiers;
    }

    public String getTiersMode() {
        return tiersMode;
    }

    public String getUsageType() {
        return usageType;
    }

    public String getProductId() {
        return productId;
    }

    public int getTrialPeriodDays() {
        return trialPeriodDays;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setIntervalCount(int intervalCount) {
        this.intervalCount = intervalCount;
    }

    public void setAggregateUsage(String aggregateUsage) {
        this.aggregateUsage = aggregateUsage;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBillingScheme(String billingScheme) {
        this.billingScheme = billingScheme;
    }

    public void setTiers(Map<String, Object> tiers) {
        this.tiers = tiers;
    }

    public void setTiersMode(String tiersMode) {
        this.tiersMode = tiersMode;
    }

    public void setUsageType(String usageType) {
        this.usageType = usageType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTrialPeriodDays(int trialPeriodDays) {
        this.trialPeriodDays = trialPeriodDays;
    }

    /**
     * True only when amount is exactly 0. Amount is an int with no unit conversion here.
     */
    public boolean isFree() {
        return this.amount == 0;
    }

    /**
     * True for any positive day count. A trial of 14 gives true; 0 or a negative count gives
     * false.
     */
    public boolean hasTrial() {
        return this.trialPeriodDays > 0;
    }
}
