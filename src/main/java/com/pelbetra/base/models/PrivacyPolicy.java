/*
 * Holds the privacy policy text and its last update time, through plain getters and setters with
 * no checks.
 */
package com.pelbetra.base.models;

import org.joda.time.DateTime;

public class PrivacyPolicy extends Model {

    private String body;
    private DateTime updatedAt;

    // region Auto Generated Accessors //

    public String getBody() {
        return body;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    // endregion //
}
