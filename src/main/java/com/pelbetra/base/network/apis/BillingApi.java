/*
 * Declares one Retrofit call that updates a billing customer by id with a multipart PUT, where
 * each options entry becomes its own part named by its key.
 */
package com.pelbetra.base.network.apis;

import com.pelbetra.base.models.billing.Customer;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

public interface BillingApi {
  @Multipart
  @PUT("api/v1/billing/customers/{id}")
  Flowable<Customer> updateCustomer(
    @Path("id") String id,
    @PartMap Map<String, String> options
  );
}
