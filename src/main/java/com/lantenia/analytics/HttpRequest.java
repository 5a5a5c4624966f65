/*
 * Builds and sends one blocking HTTP request through HttpURLConnection and turns the result into
 * an HttpResponse. Callers fill a request in with the nested Builder and then call execute.
 * execute builds the URL from base, path and query, sets the method, timeouts and headers, writes
 * any body, and reads the reply from the input stream or the error stream. Any exception along the
 * way is logged and turned into a response with code 0 instead of being thrown.
 */
package com.lantenia.analytics;

import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

class HttpRequest {

    private Method method = Method.GET;
    private String base = "";
    private String path = "";
    private Map<String, String> query;
    private Map<String, String> headers;
    private String body;

    /**
     * Milliseconds, applied separately as the connect timeout and as the read timeout.
     */
    private static final int TIMEOUT = 5000;

    HttpResponse execute() {
        // A random id tags the request, response and error log lines so they can be matched up.
        UUID uuid = UUID.randomUUID();
        try {
            URL url = new URL(buildUrl());
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            Logger.log("Making request. url=%s uuid=%s", url.toString(), uuid);

            connection.setDoOutput(method != Method.GET);
            // method.toString() gives the constant's name, so Method.POST becomes "POST".
            connection.setRequestMethod(method.toString());
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);

            addHeaders(connection);
            // The body has to be written before extractResponseBody asks for the response code,
            // because the request is sent at that point and the connection no longer accepts
            // output.
            addBody(connection);

            String response = extractResponseBody(connection);

            Logger.log("Received response. code=%d, message=%s, body=%s, uuid=%s",
                connection.getResponseCode(), connection.getResponseMessage(), response, uuid);

            return new HttpResponse(connection.getResponseCode(), response);
        }
        catch (Exception ex) {
            Logger.log("Exception during request. uuid=%s message=%s", uuid, ex.getMessage());
        }

        // If we were unable to create a request or get a response for any reason,
        // just return a default response.
        return new HttpResponse(0, "Could not create request");
    }

    private void addHeaders(HttpURLConnection connection) {
        if (headers != null) {
            // A null map adds nothing. Each entry is set with setRequestProperty, which replaces
            // any value already set for that name.
            for (Map.Entry header : headers.entrySet()) {
                connection.setRequestProperty((String) header.getKey(), (String) header.getValue());
            }
        }
    }

    private void addBody(HttpURLConnection connection) throws IOException {
        if (body != null) {
            OutputStream os = connection.getOutputStream();
            // The body is encoded as UTF-8. A null body writes nothing and opens no output stream.
            os.write(body.getBytes("UTF-8"));
            os.close();
        }
    }

    @SuppressWarnings("SuspiciousMethodCalls")
    protected String extractResponseBody(HttpURLConnection connection) {
        StringBuffer sb = new StringBuffer();
        BufferedInputStream bis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;

        try {
            // Codes of 400 and above carry their body on the error stream, since getInputStream
            // throws for them; a 404 reply, for example, is read from getErrorStream.
            if (connection.getResponseCode() >= 400) {
                bis = new BufferedInputStream(connection.getErrorStream());
            }
            else {
                bis = new BufferedInputStream(connection.getInputStream());
            }

            isr = new InputStreamReader(bis);
            br = new BufferedReader(isr);

            String line;
            while ((line = br.readLine()) != null) {
                // Lines are joined with no separator, so a reply made of the two lines "a" and "b"
                // comes back as "ab".
                sb.append(line);
            }

            return sb.toString();
        }
        catch (final IOException ex) {
            Logger.log("Exception while extracting response body. %s", ex.getMessage());
        }
        finally {
            AndroidUtil.closeSilently(bis);
            AndroidUtil.closeSilently(isr);
            AndroidUtil.closeSilently(br);
        }
        // Reached only after an IOException, so a failed read gives an empty body rather than
        // null.
        return "";
    }

    private String buildUrl() {
        // path replaces whatever path base already had and keeps its scheme and host. Query
        // parameters are then appended and encoded by Uri.Builder, and a null query map adds none.
        Uri.Builder builder = Uri.parse(base).buildUpon().path(path);

        if (query != null) {
            for (Map.Entry parameter : query.entrySet()) {
                builder.appendQueryParameter((String) parameter.getKey(), (String) parameter.getValue());
            }
        }

        return builder.toString();
    }

    Map<String, String> getQuery() {
        return query;
    }

    static class Builder {

        private HttpRequest request;

        Builder() {
            request = new HttpRequest();
        }

        Builder base(String base) {
            request.base = base;
            return this;
        }

        Builder method(Method method) {
            request.method = method;
            return this;
        }

        Builder path(String path) {
            request.path = path;
            return this;
        }

        Builder query(Map<String, String> query) {
            request.query = query;
            return this;
        }

        Builder body(String body) {
            request.body = body;
            return this;
        }

        Builder headers(Map<String, String> headers) {
            request.headers = headers;
            return this;
        }

        /**
         * Returns the same instance the setters have been filling, not a copy, so builder calls
         * made after build still change it.
         */
        HttpRequest build() {
            return request;
        }
    }

    enum Method {
        GET("GET"),
        POST("POST"),
        PUT("PUT"),
        DELETE("DELETE");

        String method;

        Method(String method) {
            this.method = method;
        }
    }
}
