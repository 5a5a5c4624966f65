/*
 * Holds a terms-of-service id and whether the user accepted it, as a Parceler model whose setters
 * carry the property names terms_of_service_id and accepted.
 */
package com.pelbetra.base.models;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel(analyze = { UserTermsOfService.class })
public class UserTermsOfService extends Model {
    public String termsOfServiceId;
    public boolean accepted;

    // The no-argument constructor lets the parcel reader create an empty instance before it fills
    // the fields.
    public UserTermsOfService() {

    }

    @ParcelProperty("terms_of_service_id")
    public void setTermsOfServiceId(String termsOfServiceId) {
        this.termsOfServiceId = termsOfServiceId;
    }

    public String getTermsOfServiceId() { return termsOfServiceId; }

    @ParcelProperty("accepted")
    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    public boolean isAccepted() { return accepted; }
}
