// Stand-in for the request description of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.networking;

import java.net.URL;
import java.util.Map;

/**
 * One configuration request: full URL, its path, its query parameters, and whether it targets the
 * cache location or a local development proxy ("roxy").
 */
public class URLInfo {

    private final URL url;
    private final Map<String, String> parameters;
    private final boolean fromCache;
    private final boolean roxyMode;

    public URLInfo(URL url, Map<String, String> parameters, boolean fromCache, boolean roxyMode) {
        this.url = url;
        this.parameters = parameters;
        this.fromCache = fromCache;
        this.roxyMode = roxyMode;
    }

    public URL getUrl() {
        return url;
    }

    public String getPath() {
        return url.getPath();
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public boolean isRoxyMode() {
        return roxyMode;
    }
}
