/*
 * Holds whether payment is charged per user and the default Plan for users. These are exposed
 * through getters and setters, which the BEAN-mode Parceler wrapper uses to read and write the
 * object.
 */
package com.pelbetra.base.models.billing;

import com.pelbetra.base.models.Model;

import org.parceler.Parcel;

@Parcel(analyze = {CommunitySetting.class}, value = Parcel.Serialization.BEAN)
public class CommunitySetting extends Model {
    private boolean payByUser;
    private Plan defaultUserPlan;

    public CommunitySetting () {

    }

    public boolean isPayByUser() {
        return payByUser;
    }

    public Plan getDefaultUserPlan() {
        return defaultUserPlan;
    }

    public void setPayByUser(boolean payByUser) {
        this.payByUser = payByUser;
    }

    public void setDefaultUserPlan(Plan defaultUserPlan) {
        this.defaultUserPlan = defaultUserPlan;
    }
}
