/*
 * Result kinds of a configuration fetch: the first three say where the applied configuration came
 * from, and the last says that fetching failed.
 */
package io.rollout.client;

public enum FetcherStatus {
    /**
     * Indicates that rollout was initialized with the configuration embedded inside the application bundle.
     */
    AppliedFromEmbedded,

    /**
     * Indicates that rollout was initialized with a configuration stored locally.
     */
    AppliedFromLocalStorage,

    /**
     * Indicates that rollout was initialized with a configuration fetched from remote source.
     */
    AppliedFromNetwork,

    /**
     * Indicates that rollout was failed to fetch a new configuration.
     */
    ErrorFetchedFailed,
}
