/*
 * Hook passed through OptionsBase to the Client, mapping a key, a fallback URL and an app key to a
 * string.
 */
package io.rollout.client;

public interface ProxyCreator {
    String onProxyCreation(String key, String fallbackUrl, String appKey);
}
