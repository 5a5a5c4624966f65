/*
 * Names the external provider of an account and is marked for Parceler transport.
 */
package com.pelbetra.base.models;

import org.parceler.Parcel;

@SuppressWarnings("unused")
@Parcel(analyze = { ProviderAccount.class })
public class ProviderAccount extends Model {

    public String provider;
}
