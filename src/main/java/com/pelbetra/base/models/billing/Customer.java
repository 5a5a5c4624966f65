/*
 * Carries a customer's delinquent flag and reason, defaulting to not delinquent with an empty
 * reason. The BEAN-mode Parceler wrapper moves it through getters and setters.
 */
package com.pelbetra.base.models.billing;

import com.pelbetra.base.models.Model;

import org.parceler.Parcel;

@Parcel(analyze = { Customer.class }, value = Parcel.Serialization.BEAN)
public class Customer extends Model {

    public enum DelinquentReason {
        COMMUNITY_PAST_DUE,
        USER_PAST_DUE,
        USER_RE_AUTH,
        TRIAL_STARTED,
        TRIAL_ENDED,
        MEMBERSHIP_PROMPT
    }

    private boolean delinquent = false;
    // The reason is a plain String rather than a DelinquentReason, so no value is checked against
    // the enum's constants here.
    private String delinquentReason = "";

    public Customer() {

    }

    public boolean isDelinquent() { return delinquent; }
    public String getDelinquentReason() { return delinquentReason; }
    public void setDelinquent(boolean delinquent) { this.delinquent = delinquent; }
    public void setDelinquentReason(String delinquentReason) { this.delinquentReason = delinquentReason;}
}
