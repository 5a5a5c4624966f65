/*
 * Values Core reads during setup: the cache switch and path decide how the cached configuration is
 * loaded, the key feeds parsing and an internal custom property, and the periodic-fetch switch
 * decides whether fetches get scheduled.
 */
package io.rollout.client;

public interface Settings {
    /**
     * If true, caching will be disabled and the SDK won't use any configuration stored in cache
     * to initialize itself. It won't save any fetched configuration to its cache either.
     */
    boolean isCachingDisabled();

    /**
     * @return The rollout environment SDK will connect to.
     */
    Environment getRolloutEnvironment();

    /**
     * Location for caching a fetched configuration and other metadata.
     */
    String getWritableCachePath();

    /**
     * The App key identifies the application in Rollout backend.
     */
    String getRoxKey();

    /**
     * If true, fetcher will perform background periodic fetch
     * according to client fetch interval.
     */
    boolean shouldPerformPeriodicFetch();
}
