package com.lantenia.analytics;

/** Result of an {@link HttpRequest}: the HTTP status code (0 when no response) and the body */
class HttpResponse {

    final int statusCode;
    final String body;

    HttpResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    boolean isSuccessful() {
        return statusCode >= 200 && statusCode < 300;
    }

    @Override
    public String toString() {
        return "HttpResponse{statusCode=" + statusCode + ", body=" + body + "}";
    }
}
