/*
 * Base for platform option sets, holding the callbacks, proxy hook, URL and fetch interval that
 * Core reads while building the Client and scheduling fetches. Subclasses may set
 * fetchIntervalInSeconds; otherwise it stays at FETCH_INTERVAL_DEFAULT_SEC.
 */
package io.rollout.client;

import io.rollout.logging.Logger;

import java.net.URL;

abstract public class OptionsBase {

    /**
     * In seconds; Core uses it both as the first delay and as the period of the background fetch.
     */
    public static final long FETCH_INTERVAL_DEFAULT_SEC = 60;

    private final ConfigurationFetchedHandler configurationFetchedHandler;
    private final ImpressionNotifier impressionNotifier;
    private final ProxyCreator proxyCreator;
    private URL roxyUrl;

    protected long fetchIntervalInSeconds = FETCH_INTERVAL_DEFAULT_SEC;

    protected OptionsBase(final ConfigurationFetchedHandler configurationFetchedHandler,
                          final ImpressionNotifier impressionNotifier,
                          final URL roxyUrl,
                          final ProxyCreator proxyCreator) {
        this.configurationFetchedHandler = configurationFetchedHandler;
        this.impressionNotifier = impressionNotifier;
        this.proxyCreator = proxyCreator;
        this.roxyUrl = roxyUrl;
    }

    public ConfigurationFetchedHandler getConfigurationFetchedHandler() {
        return configurationFetchedHandler;
    }

    protected ImpressionNotifier getImpressionNotifier() {
        return impressionNotifier;
    }

    protected ProxyCreator getProxyCreator(){
        return proxyCreator;
    }

    protected URL getRoxyURL() {
        return roxyUrl;
    }

    public long getFetchIntervalInSeconds() {
        return fetchIntervalInSeconds;
    }

    /**
     * Only holds fields for subclass builders; it has no build method, so each concrete builder
     * creates its own options object.
     */
    public abstract static class Builder {
        protected ConfigurationFetchedHandler configurationFetchedHandler;
        protected ImpressionNotifier impressionNotifier;
        protected Logger logger;
        protected URL roxyURL;
        protected ProxyCreator proxyCreator;
    }
}
