/*
 * Passes activity lookups and batch updates straight to the injected activities API and returns
 * its Observables unchanged.
 */
package com.pelbetra.base.services;

import com.pelbetra.base.models.ActivityGroup;
import com.pelbetra.base.network.apis.ActivitiesApi;

import io.reactivex.Observable;

import java.util.List;

public class ActivitiesService {
    private final ActivitiesApi activitiesApi;

    public ActivitiesService(ActivitiesApi activitiesApi) {
        this.activitiesApi = activitiesApi;
    }

    public Observable<ActivityGroup> getActivity(String id) {
        return activitiesApi.getActivity(id);
    }

    public Observable<List<ActivityGroup>> getActivities(String maxId, String minId) {
        return activitiesApi.getActivities(maxId, minId);
    }

    /**
     * Applies three ID lists in one request, marking activities read, hidden or unread, and emits
     * the resulting activity groups as the API returns them.
     */
    public Observable<List<ActivityGroup>> activitiesBatchAction(List<String> read,
                                                                 List<String> hide,
                                                                 List<String> unread) {
        return activitiesApi.activitiesBatchAction(read, hide, unread);
    }
}
