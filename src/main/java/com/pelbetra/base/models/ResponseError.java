/*
 * Turns failures into a map from error key to message list. parse reads the JSON error body of a
 * Retrofit HttpException, thrown directly or as the cause, with the static Gson that initialize
 * must set beforehand. Any other throwable is keyed by its class name with its message, or
 * DEFAULT_ERROR when the message is empty. first and get then pull single messages back out.
 */
package com.pelbetra.base.models;

import com.google.gson.Gson;
import com.pelbetra.base.utils.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class ResponseError {

    private static Gson gson;
    public static final String DEFAULT_ERROR = "Could not connect to server";

    public Map<String, List<String>> errors;

    public ResponseError() {
        // Uses a mutable HashMap so the String constructor can add its "error" entry.
        this(new HashMap<>());
    }

    public ResponseError(Map<String, List<String>> errors) {
        this.errors = errors;
    }

    public ResponseError(String error) {
        this();
        List<String> errs = new ArrayList<>();
        errs.add(error);
        this.errors.put("error", errs);
    }

    public String first() {
        try {
            // Takes the first message of whichever list the map iterates first. For a HashMap with
            // several keys, which key comes first is unspecified. An empty map throws
            // NoSuchElementException, which is caught and returns "".
            return errors.values().iterator().next().get(0);
        } catch (NoSuchElementException e) {
            return "";
        }
    }

    public String get(String key) {
        List<String> msgs = errors.get(key);
        // Returns the last message for the key, so ["a","b"] gives "b". An unknown key gives null.
        if (msgs != null) return msgs.get(msgs.size() - 1);
        return null;
    }

    public static void initialize(Gson gson) {
        ResponseError.gson = gson;
    }

    public static ResponseError parse(Throwable err) {
        // HTTP errors carry a JSON error body; anything else is keyed by its exception class
        if (err instanceof HttpException || err.getCause() instanceof HttpException) {
            // Unwraps the cause when one is present, since the HttpException may arrive wrapped.
            HttpException httpEx = (HttpException) (err.getCause() != null ? err.getCause() : err);

            ResponseBody errBody = httpEx.response().errorBody();
            try {
                return gson.fromJson(errBody.string(), ResponseError.class);
            } catch (Exception e) {
                List<String> errs = new ArrayList<>();
                errs.add(e.getMessage());
                Map<String, List<String>> errMap = new HashMap<>();
                // Keys by Class.toString, for example "class java.io.IOException". The non-HTTP
                // branch uses getName, which gives "java.io.IOException".
                errMap.put(e.getClass().toString(), errs);
                return new ResponseError(errMap);
            }
        } else {
            List<String> messages = new ArrayList<>();
            if (TextUtils.isEmpty(err.getMessage())) {
                messages.add(DEFAULT_ERROR);
            } else {
                messages.add(err.getMessage());
            }

            Map<String, List<String>> errMap = new HashMap<>();
            errMap.put(err.getClass().getName(), messages);

            return new ResponseError(errMap);
        }
    }
}
