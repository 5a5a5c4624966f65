// Stand-in for the configuration fetcher of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.configuration;

import io.rollout.client.FetcherError;
import io.rollout.client.FetcherStatus;
import io.rollout.logging.Logging;
import io.rollout.networking.URLInfo;
import io.rollout.okhttp3.OkHttpClient;
import io.rollout.okhttp3.Response;
import io.rollout.reporting.DeviceProperties;
import io.rollout.reporting.ErrorReporter;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Gets the signed configuration document and hands the verified Configuration to the Handler.
 * On the first fetch a stored document (cache or embedded) is applied first, if it verifies. Then
 * the URL is requested synchronously on the caller's thread: a non-2xx answer goes to onFailure,
 * an I/O failure to onError (NetworkError; through a proxy URL it retries the original URL once),
 * and a document that ConfigurationFactory refuses, a wrong signature included, goes to onError
 * with the factory's reason and is neither applied nor stored.
 */
public class ConfigurationFetcher {

    public interface Handler {
        void onFetched(Configuration configuration, boolean isSignatureVerified, FetcherStatus fetcherStatus);

        void onError(Throwable error, FetcherError fetcherError);

        void onFailure(Response response, FetcherError fetcherError);
    }

    private final DeviceProperties deviceProperties;
    private final BUID buid;
    private final ConfigurationFactory parser;
    private final CachedConfigurationLoader cache;
    private final OkHttpClient client;
    private final ErrorReporter errorReporter;
    private boolean storedConfigurationApplied = false;

    public ConfigurationFetcher(DeviceProperties deviceProperties, BUID buid, ConfigurationFactory parser,
                                CachedConfigurationLoader cache, OkHttpClient client, ErrorReporter errorReporter) {
        this.deviceProperties = deviceProperties;
        this.buid = buid;
        this.parser = parser;
        this.cache = cache;
        this.client = client;
        this.errorReporter = errorReporter;
    }

    /**
     * The GET request for a URL and its query parameters.
     */
    public Request createGetUrlWithParams(URLInfo urlInfo) {
        HttpUrl url = HttpUrl.get(urlInfo.getUrl());
        if (url == null) {
            throw new IllegalArgumentException("Not an http(s) URL: " + urlInfo.getUrl());
        }
        HttpUrl.Builder builder = url.newBuilder();
        Map<String, String> parameters = urlInfo.getParameters();
        if (parameters != null) {
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                if (parameter.getValue() != null) {
                    builder.addQueryParameter(parameter.getKey(), parameter.getValue());
                }
            }
        }
        return new Request.Builder().url(builder.build()).get().build();
    }

    public void fetch(URLInfo urlInfo, URLInfo originalUrlInfo, URLInfo cloudFrontUrlInfo, Handler handler) {
        applyStoredConfiguration(handler);

        okhttp3.Response response;
        try {
            response = client.newCall(createGetUrlWithParams(urlInfo)).execute();
        } catch (IOException e) {
            if (cloudFrontUrlInfo != null && urlInfo == cloudFrontUrlInfo && originalUrlInfo != null) {
                Logging.getLogger().debug("Proxy URL failed, fetching the original URL");
                fetch(originalUrlInfo, originalUrlInfo, null, handler);
            } else {
                handler.onError(e, FetcherError.NetworkError);
            }
            return;
        } catch (RuntimeException e) {
            errorReporter.report("Failed to request configuration", e);
            handler.onError(e, FetcherError.Unknown);
            return;
        }

        try {
            if (!response.isSuccessful()) {
                handler.onFailure(new Response(response), FetcherError.NetworkError);
                return;
            }

            String signedConfiguration;
            try {
                ResponseBody body = response.body();
                signedConfiguration = body != null ? body.string() : "";
            } catch (IOException e) {
                handler.onError(e, FetcherError.NetworkError);
                return;
            }

            Configuration configuration;
            try {
                configuration = parser.parse(signedConfiguration);
            } catch (ConfigurationFactory.ConfigurationException e) {
                errorReporter.report("Fetched configuration refused", e);
                handler.onError(e, e.getFetcherError());
                return;
            }

            cache.save(signedConfiguration);
            handler.onFetched(configuration, true, FetcherStatus.AppliedFromNetwork);
        } finally {
            response.close();
        }
    }

    private void applyStoredConfiguration(Handler handler) {
        synchronized (this) {
            if (storedConfigurationApplied) {
                return;
            }
            storedConfigurationApplied = true;
        }
        String stored = cache.load();
        if (stored == null) {
            return;
        }
        try {
            handler.onFetched(parser.parse(stored), true, cache.getStatus());
        } catch (ConfigurationFactory.ConfigurationException e) {
            Logging.getLogger().warn("Stored configuration refused", e);
        }
    }
}
