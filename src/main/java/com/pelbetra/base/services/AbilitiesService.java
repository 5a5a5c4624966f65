/*
 * Thin pass-through that returns the abilities API's Flowable unchanged, with no caching or
 * transformation of its own.
 */
package com.pelbetra.base.services;

import com.pelbetra.base.network.apis.AbilitiesApi;

import io.reactivex.Flowable;

import java.util.List;

public class AbilitiesService {

    private final AbilitiesApi abilitiesApi;

    public AbilitiesService(AbilitiesApi abilitiesApi) {
        this.abilitiesApi = abilitiesApi;
    }

    public Flowable<List<Object>> getAbilities() {
        return abilitiesApi.getAbilities();
    }
}
