/*
 * Receives the client's fetch results, whether a configuration arrived or fetching failed.
 */
package io.rollout.client;

public interface ConfigurationFetchedHandler {

  void onConfigurationFetched(FetcherResults results);

}
