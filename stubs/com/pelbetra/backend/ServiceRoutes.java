// Stand-in for two outside services (part of the backend replacement): the analytics gateway that
// com.lantenia.analytics posts to ({stage}/analytics/device, users, impressions, engagements,
// notifications/receive, notifications/open), which stores what it receives; and the S3 media
// store the app uploads to through the AWS SDK (path-style /{bucket}/{key}: PUT, GET, HEAD,
// DELETE, and the multipart upload TransferUtility uses for large files), which keeps the objects
// in memory and serves them back to the app.
package com.pelbetra.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import static com.pelbetra.backend.Store.str;

final class ServiceRoutes {

    private final Store store;
    private final Map<String, Map<Integer, byte[]>> multipartUploads = new HashMap<>();
    private final Map<String, String> multipartTypes = new HashMap<>();

    ServiceRoutes(Store store) {
        this.store = store;
    }

    //region: Analytics gateway

    Object analytics(Http.Req req) {
        if (req.header("x-api-key") == null) {
            throw Http.forbidden("Missing API key");
        }
        final String text = new String(req.body, StandardCharsets.UTF_8);
        final JsonElement payload;
        try {
            payload = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new Http.ApiError(400, "body", "is not valid JSON");
        }
        final JsonObject item = new JsonObject();
        item.addProperty("kind", "analytics");
        item.addProperty("id", store.nextId());
        item.addProperty("stage", req.param("stage"));
        item.addProperty("event", req.param("kind"));
        item.addProperty("method", req.method);
        item.addProperty("api_key", req.header("x-api-key"));
        final JsonObject query = new JsonObject();
        req.query.forEach((key, values) -> query.addProperty(key, values.get(0)));
        item.add("query", query);
        item.add("payload", payload);
        item.addProperty("received_at", Store.time(Store.now()));
        store.received.add(item);
        final JsonObject json = new JsonObject();
        json.addProperty("id", str(item, "id"));
        json.addProperty("received", payload.isJsonArray() ? payload.getAsJsonArray().size() : 1);
        return json;
    }

    //endregion

    //region: Media store (S3)

    Object s3(Http.Req req) {
        if (!store.bucket.equals(req.param("bucket"))) {
            // An unknown bucket gets this server's generic route error in this stub, unlike S3,
            // which answers NoSuchBucket.
            throw new Http.ApiError(404, "route", req.method + " /" + req.path + " is not a route of this server");
        }
        final String key = store.bucket + "/" + req.param("key");
        final String uploadId = req.query("uploadId");
        switch (req.method) {
            case "PUT":
                final byte[] data = body(req);
                if (uploadId != null) {
                    final Map<Integer, byte[]> parts = multipartUploads.get(uploadId);
                    if (parts == null) {
                        return s3Error(404, "NoSuchUpload", uploadId);
                    }
                    // A missing partNumber falls back to part 1 in this stub, unlike S3, which
                    // rejects an UploadPart request without one.
                    parts.put(req.queryInt("partNumber", 1), data);
                    return Http.Resp.empty(200).header("ETag", etag(data));
                }
                store.objects.put(key, new Store.StoredObject(contentType(req), data));
                return Http.Resp.empty(200).header("ETag", etag(data));
            case "POST":
                if (req.query.containsKey("uploads")) {
                    final String id = Store.randomToken();
                    multipartUploads.put(id, new TreeMap<>());
                    multipartTypes.put(id, contentType(req));
                    return xml("<InitiateMultipartUploadResult><Bucket>" + store.bucket + "</Bucket><Key>"
                            + req.param("key") + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
                }
                if (uploadId != null) {
                    // Completion here ignores the part list in the request body and joins every
                    // stored part in part-number order, unlike S3, which assembles only the listed
                    // parts and checks their ETags.
                    final Map<Integer, byte[]> parts = multipartUploads.remove(uploadId);
                    if (parts == null) {
                        return s3Error(404, "NoSuchUpload", uploadId);
                    }
                    final ByteArrayOutputStream out = new ByteArrayOutputStream();
                    parts.values().forEach(part -> out.write(part, 0, part.length));
                    final byte[] whole = out.toByteArray();
                    store.objects.put(key, new Store.StoredObject(multipartTypes.remove(uploadId), whole));
                    // This ETag is the MD5 of the whole object, unlike S3, whose multipart ETag is
                    // built from the parts' MD5s and ends with a part count.
                    return xml("<CompleteMultipartUploadResult><Location>" + store.baseUrl + key + "</Location><Bucket>"
                            + store.bucket + "</Bucket><Key>" + req.param("key") + "</Key><ETag>" + etag(whole)
                            + "</ETag></CompleteMultipartUploadResult>");
                }
                return s3Error(400, "InvalidRequest", key);
            case "DELETE":
                if (uploadId != null) {
                    // An unknown uploadId still gets 204 here, unlike S3, which answers
                    // NoSuchUpload.
                    multipartUploads.remove(uploadId);
                } else {
                    store.objects.remove(key);
                }
                return Http.Resp.empty(204);
            default:
                // A Range header is ignored here and the whole object is always sent, unlike S3,
                // which serves the requested byte range as partial content.
                final Store.StoredObject object = store.objects.get(key);
                if (object == null) {
                    return s3Error(404, "NoSuchKey", key);
                }
                final String type = object.contentType == null ? "application/octet-stream" : object.contentType;
                return new Http.Resp(200, type, object.data).header("ETag", etag(object.data));
        }
    }

    /** The object bytes; SigV4 streaming uploads arrive "aws-chunked" and are unwrapped. */
    private static byte[] body(Http.Req req) {
        final String sha = req.header("x-amz-content-sha256");
        final String encoding = String.valueOf(req.header("Content-Encoding"));
        if ((sha != null && sha.startsWith("STREAMING-")) || encoding.contains("aws-chunked")) {
            return Http.decodeAwsChunked(req.body);
        }
        return req.body;
    }

    private static String contentType(Http.Req req) {
        final String type = req.header("Content-Type");
        return type == null ? "application/octet-stream" : type;
    }

    private static String etag(byte[] data) {
        try {
            final StringBuilder hex = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.append('"').toString();
        } catch (NoSuchAlgorithmException e) {
            return "\"0\"";
        }
    }

    private static Http.Resp xml(String body) {
        return new Http.Resp(200, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + body).getBytes(StandardCharsets.UTF_8));
    }

    private static Http.Resp s3Error(int status, String code, String resource) {
        final Http.Resp resp = xml("<Error><Code>" + code + "</Code><Message>" + code + "</Message><Resource>" + resource + "</Resource></Error>");
        return new Http.Resp(status, resp.contentType, resp.body);
    }

    //endregion
}
