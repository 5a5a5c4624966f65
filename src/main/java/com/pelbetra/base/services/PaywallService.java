package com.pelbetra.base.services;

import androidx.annotation.NonNull;

import com.pelbetra.base.models.Paywall;
import com.pelbetra.base.network.apis.PaywallApi;
import com.pelbetra.base.utils.HRN;

import io.reactivex.Observable;

import java.util.List;

/**
 * Handles all the validations and business logic around Paywall
 *
 * Network responsibilities are delegated to injected api interfaces
 */
public class PaywallService {

    private final PaywallApi paywallApi;

    public PaywallService(@NonNull PaywallApi paywallApi) {
        this.paywallApi = paywallApi;
    }

    public Observable<List<Paywall>> findPaywalls(HRN hrn, String productId) {
        return paywallApi.findPaywalls(hrn.toString(), productId);
    }
}
