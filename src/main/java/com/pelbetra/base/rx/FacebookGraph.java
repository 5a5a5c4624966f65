/*
 * Wraps the Facebook Graph me request in an Observable that emits the user's JSON for the
 * requested fields. Nothing is sent until subscription; the request then runs asynchronously, and
 * its callback either emits the object and completes or fails when the response carries no object.
 */
package com.pelbetra.base.rx;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import io.reactivex.Observable;

import org.json.JSONObject;

/**
 * Convenience class for basic Facebook Graph interaction
 */
public class FacebookGraph {

    /**
     * Not instantiable
     */
    private FacebookGraph() {
       throw new IllegalAccessError("Cannot instantiate");
    }

    public static Observable<JSONObject> me(String fields) {
        // Reads the token that is current at call time, not at subscription time.
        return me(AccessToken.getCurrentAccessToken(), fields);
    }

    public static Observable<JSONObject> me(AccessToken token, String fields) {
        return Observable.create(subscriber -> {
            // A missing token fails the stream at once, without sending any request.
            if (token == null) {
                subscriber.onError(new Exception("No facebook access token."));
            } else {
                GraphRequest request = GraphRequest.newMeRequest(token, (me, response) -> {
                    if (me != null) {
                        subscriber.onNext(me);
                        subscriber.onComplete();
                    } else {
                        subscriber.onError(new Exception("Invalid facebook response."));
                    }
                });

                Bundle parameters = new Bundle();
                parameters.putString("fields", fields);
                request.setParameters(parameters);
                request.executeAsync();
            }
        });
    }
}
