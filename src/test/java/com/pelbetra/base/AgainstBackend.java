package com.pelbetra.base;

import android.app.Activity;

import com.pelbetra.backend.BackendServer;
import com.pelbetra.base.activities.MainActivity;
import com.pelbetra.base.activities.OnboardingActivity;
import com.pelbetra.base.activities.SignInFlowActivity;
import com.pelbetra.base.utils.RolloutState;
import com.pelbetra.base.views.HoneyInputView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Tests of jobs that run the app against the backend replacement on this machine. The backend starts
 * before the Application of the first test is created: the app builds its clients from these settings.
 */
public abstract class AgainstBackend {

    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.api.url", backend.getBaseUrl());
        System.setProperty("app.ably.port", String.valueOf(backend.getRealtimePort()));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("app.api.url");
        System.clearProperty("app.ably.port");
    }

    /**
     * From the launcher through onboarding's "Log in" with a seeded member's username and password
     * (the seed's "name-password"), to the screen the app settles on.
     */
    protected static Activity signIn(AppRunner app, String username) throws Exception {
        Activity onboarding = app.launch(OnboardingActivity.class, 2000, 60000);
        onboarding.findViewById(R.id.fragment_welcome_button_2).performClick();
        Activity signIn = app.settle(onboarding, SignInFlowActivity.class, 1000, 30000);

        ((HoneyInputView) signIn.findViewById(R.id.fragment_sign_in_email)).setText(username);
        ((HoneyInputView) signIn.findViewById(R.id.fragment_sign_in_password)).setText(username + "-password");
        signIn.findViewById(R.id.fragment_sign_in_action).findViewById(R.id.view_honey_action_title).performClick();
        return app.settle(signIn, MainActivity.class, 3000, 60000);
    }

    @After
    public void resetProcessState() throws Exception {
        System.clearProperty("app.client.secret");
        RolloutState.reset();
    }
}
