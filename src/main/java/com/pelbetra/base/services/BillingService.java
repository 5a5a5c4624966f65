/*
 * Forwards a customer update, keyed by customer ID and a map of card token fields, to the billing
 * API and returns its Flowable unchanged.
 */
package com.pelbetra.base.services;

import com.pelbetra.base.models.billing.Customer;
import com.pelbetra.base.network.apis.BillingApi;

import io.reactivex.Flowable;

import java.util.Map;

public class BillingService {
    private final BillingApi billingApi;

    public BillingService(BillingApi billingApi) {
        this.billingApi = billingApi;
    }

    public Flowable<Customer> updateCustomer(String id, Map<String, String> cardToken) {
        return billingApi.updateCustomer(id, cardToken);
    }
}
