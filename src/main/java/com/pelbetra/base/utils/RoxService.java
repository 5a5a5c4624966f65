/*
 * Keeps one shared wrapper around the Rollout SDK that stores the registered flag container and
 * sets user and community targeting properties. getFlags returns null until register has been
 * called.
 */
package com.pelbetra.base.utils;

import android.app.Application;

import io.rollout.android.Rox;

// Wrapper around Rollout flag setup and registration
public class RoxService {

    private static RoxService sInstance;
    private RolloutContainer flags;

    public static synchronized RoxService getInstance() {
        if (sInstance == null) {
            sInstance = new RoxService();
        }
        return sInstance;
    }

    /**
     * The container is kept so later callers read the same flag objects the SDK updates.
     */
    public void register(String envKey, RolloutContainer flags) {
        this.flags = flags;
        Rox.register(envKey, flags);
    }

    public void setup(Application application) {
        Rox.setup(application);
    }

    public RolloutContainer getFlags() {
        return flags;
    }

    public void setUserId(String userId) {
        Rox.setCustomStringProperty("user_id", userId);
    }

    public void setCommunityId(String communityId) {
        Rox.setCustomStringProperty("community_id", communityId);
    }
}
