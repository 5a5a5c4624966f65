/*
 * Describes a billing plan by nickname, currency, interval, interval count, amount and
 * trial-period length. It offers plain getters and setters, which the BEAN-mode Parceler wrapper
 * uses.
 */
package com.pelbetra.base.models.billing;

import com.pelbetra.base.models.Model;

import org.parceler.Parcel;

@Parcel(analyze = {Plan.class}, value = Parcel.Serialization.BEAN)
public class Plan extends Model {
    private String nickname;
    private String currency;
    private String interval;
    // On a new Plan the three ints default to 0 and the three strings to null. No setter checks
    // its argument, so negative counts or amounts are stored as given.
    private int intervalCount;
    private int amount;
    private int trialPeriodDays;

    public Plan() {

    }

    public String getNickname() { return nickname; }
    public String getCurrency() { return currency; }
    public String getInterval() { return interval; }
    public int getIntervalCount() { return  intervalCount; }
    public int getAmount() { return amount; }
    public int getTrialPeriodDays() { return trialPeriodDays; }

    public void setNickname(String nickname) { this.nickname = nickname; }
    public void setCurrency(String currency) { this.currency = currency; }
    public void setInterval(String interval) { this.interval = interval; }
    public void setIntervalCount(int intervalCount) { this.intervalCount = intervalCount; }
    public void setAmount(int amount) { this.amount = amount; }
    public void setTrialPeriodDays(int trialPeriodDays) { this.trialPeriodDays = trialPeriodDays; }
}
