// Stand-in for the community backend's HTTP layer (part of the backend replacement): one request
// as the handlers see it (path parameters, query, headers, JSON / form / multipart body), the
// answer they give, and the error that becomes the {"errors": {key: [message]}} body the app's
// ResponseError parses.
package com.pelbetra.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Http {

    private Http() {
    }

    /** A request: verb, path parameters, query, headers, body and the token that authorised it. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<String>> query;
        final Map<String, List<String>> headers;
        final byte[] body;
        Store.Token token;
        private Map<String, List<String>> fields;
        private List<Part> parts;
        private JsonObject json;

        Req(String method, String path, String rawQuery, Map<String, List<String>> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = parseUrlEncoded(rawQuery);
            this.headers = headers;
            this.body = body;
        }

        String param(String name) {
            return params.get(name);
        }

        /** @return the query value, or null when it is absent or empty */
        String query(String name) {
            final List<String> values = query.get(name);
            return values == null || values.isEmpty() || values.get(0).isEmpty() ? null : values.get(0);
        }

        List<String> queryList(String name) {
            final List<String> values = query.get(name);
            return values == null ? Collections.emptyList() : values;
        }

        int queryInt(String name, int defaultValue) {
            try {
                final String value = query(name);
                return value == null ? defaultValue : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        String header(String name) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) {
                    return entry.getValue().get(0);
                }
            }
            return null;
        }

        String contentType() {
            final String type = header("Content-Type");
            return type == null ? "" : type.toLowerCase(Locale.US);
        }

        /** @return the JSON body, or an empty object when the body is not JSON */
        JsonObject json() {
            if (json == null) {
                json = new JsonObject();
                if (body.length > 0 && contentType().contains("json")) {
                    try {
                        final JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                        if (element.isJsonObject()) {
                            json = element.getAsJsonObject();
                        }
                    } catch (RuntimeException e) {
                        throw new ApiError(400, "body", "is not valid JSON");
                    }
                }
            }
            return json;
        }

        /** @return the last multipart part of that name, or null when there is none */
        Part part(String name) {
            Part found = null;
            for (Part part : parts()) {
                found = name.equals(part.name) ? part : found;
            }
            return found;
        }

        /** @return every multipart part in the order sent, repeated names ("key[]") included */
        List<Part> parts() {
            if (parts == null) {
                parts = contentType().startsWith("multipart/") ? parseMultipart(body, contentType()) : new ArrayList<>();
            }
            return parts;
        }

        /**
         * @return a text value sent as a form field, a multipart part or a query parameter (in this
         * order), or null
         */
        String field(String name) {
            if (fields == null) {
                fields = contentType().startsWith("application/x-www-form-urlencoded")
                        ? parseUrlEncoded(new String(body, StandardCharsets.UTF_8)) : new HashMap<>();
            }
            final List<String> values = fields.get(name);
            if (values != null && !values.isEmpty()) {
                return values.get(0);
            }
            final Part part = part(name);
            if (part != null && part.fileName == null) {
                return part.text();
            }
            return query(name);
        }
    }

    /** A part of a multipart body. */
    static final class Part {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** An answer other than a JSON 200: a status, a content type and bytes. */
    static final class Resp {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Resp json(int status, JsonElement element) {
            return new Resp(status, "application/json; charset=utf-8", element.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Resp empty(int status) {
            return new Resp(status, null, new byte[0]);
        }

        Resp header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** An error answer: {"errors": {key: [message]}} with an HTTP status. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String key;

        ApiError(int status, String key, String message) {
            super(message);
            this.status = status;
            this.key = key;
        }

        JsonObject toJson() {
            final JsonObject errors = new JsonObject();
            final com.google.gson.JsonArray messages = new com.google.gson.JsonArray();
            messages.add(getMessage());
            errors.add(key, messages);
            final JsonObject root = new JsonObject();
            root.add("errors", errors);
            return root;
        }
    }

    static ApiError notFound(String what) {
        return new ApiError(404, what, "not found");
    }

    static ApiError forbidden(String message) {
        return new ApiError(403, "error", message);
    }

    static ApiError invalid(String key, String message) {
        return new ApiError(400, key, message);
    }

    static Map<String, List<String>> parseUrlEncoded(String raw) {
        final Map<String, List<String>> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            final int eq = pair.indexOf('=');
            final String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            final String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            values.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return values;
    }

    static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    static List<Part> parseMultipart(byte[] body, String contentType) {
        final List<Part> parts = new ArrayList<>();
        final int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = contentType.substring(at + "boundary=".length()).split(";")[0].trim();
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        final byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length;
            if (headerStart + 1 < body.length && body[headerStart] == '-' && body[headerStart + 1] == '-') {
                break;
            }
            headerStart += 2; // CRLF after the delimiter
            final int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            final int next = indexOf(body, delimiter, headerStart);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            final String head = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            final int dataStart = headerEnd + 4;
            final int dataEnd = Math.max(dataStart, next - 2); // CRLF before the next delimiter
            final byte[] data = new byte[dataEnd - dataStart];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = null;
            String fileName = null;
            String type = null;
            for (String line : head.split("\r\n")) {
                final String lower = line.toLowerCase(Locale.US);
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                parts.add(new Part(name, fileName, type, data));
            }
            start = next;
        }
        return parts;
    }

    private static String attribute(String header, String name) {
        for (String piece : header.split(";")) {
            final String trimmed = piece.trim();
            if (trimmed.startsWith(name + "=")) {
                String value = trimmed.substring(name.length() + 1);
                if (value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * Decodes an "aws-chunked" body (SigV4 streaming upload): "hex-size;chunk-signature=…\r\n",
     * data, "\r\n", until a chunk of size 0.
     */
    static byte[] decodeAwsChunked(byte[] body) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        while (at < body.length) {
            final int lineEnd = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            if (lineEnd < 0) {
                break;
            }
            final String header = new String(body, at, lineEnd - at, StandardCharsets.ISO_8859_1);
            final int size = Integer.parseInt(header.split(";")[0].trim(), 16);
            if (size == 0) {
                break;
            }
            out.write(body, lineEnd + 2, size);
            at = lineEnd + 2 + size + 2;
        }
        return out.toByteArray();
    }
}
