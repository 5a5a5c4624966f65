/*
 * A flow host that also owns the Facebook and Twitter sign-in clients, so page fragments can start
 * a social sign-in and the host can forward activity results to both clients.
 */
package com.pelbetra.base.activities;

import com.facebook.CallbackManager;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

public interface SocialFlowParent extends FlowParent {

    CallbackManager getAuthFB();

    TwitterAuthClient getAuthTT();
}
