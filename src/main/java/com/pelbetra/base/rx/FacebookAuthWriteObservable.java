/*
 * Requests the publish_actions permission through Facebook login as an Observable that emits the
 * resulting AccessToken. Subscribing creates a callback, registers it on the CallbackManager and
 * then starts the login from the stored activity, and each outcome unregisters the callback before
 * signalling. Activity results must be forwarded to the same CallbackManager for any outcome to
 * arrive.
 */
package com.pelbetra.base.rx;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Arrays;
import java.util.Collection;

/**
 * An Observable that requests Facebook publish permissions and emits the resulting AccessToken.
 */
public class FacebookAuthWriteObservable implements ObservableOnSubscribe<AccessToken> {

    /**
     * Replaced on each subscription and null until the first one.
     */
    private FacebookCallback<LoginResult> callback;
    private Collection<String> permissions = Arrays.asList("publish_actions");
    private Activity activity;

    private CallbackManager callbackManager;
    private LoginManager loginManager;

    public FacebookAuthWriteObservable(Activity activity, CallbackManager callbackManager, LoginManager loginManager) {
        this.activity = activity;
        this.callbackManager = callbackManager;
        this.loginManager = loginManager;
    }

    public FacebookAuthWriteObservable(Activity activity) {
        this(activity, CallbackManager.Factory.create());
    }

    /**
     * Uses the shared LoginManager instance; the single-argument constructor also creates a new
     * CallbackManager.
     */
    public FacebookAuthWriteObservable(Activity activity, CallbackManager callbackManager) {
        this(activity, callbackManager, LoginManager.getInstance());
    }

    public Observable<AccessToken> requestPublishPermission() {
        return Observable.create(this);
    }

    public FacebookCallback<LoginResult> getCallback() {
        return callback;
    }

    @Override
    public void subscribe(ObservableEmitter<AccessToken> subscriber) {
        callback = new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                loginManager.unregisterCallback(callbackManager);
                subscriber.onNext(loginResult.getAccessToken());
                subscriber.onComplete();
            }

            @Override
            public void onCancel() {
                loginManager.unregisterCallback(callbackManager);
                // A cancelled request ends the stream with an error rather than completing it
                // empty.
                subscriber.onError(new Exception("User cancelled action"));
            }

            @Override
            public void onError(FacebookException exception) {
                loginManager.unregisterCallback(callbackManager);
                subscriber.onError(exception);
            }
        };

        loginManager.registerCallback(callbackManager, callback);
        
        // Only an activity can start this request; when it is null, nothing is launched and no
        // callback fires.
        if (activity != null) {
            loginManager.logInWithPublishPermissions(activity, permissions);
        }
    }
}
