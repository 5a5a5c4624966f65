package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.pelbetra.backend.BackendServer;
import com.pelbetra.base.activities.OnboardingActivity;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.utils.RolloutState;

import org.robolectric.RuntimeEnvironment;

import retrofit2.adapter.rxjava2.HttpException;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start job: from the launcher, through the Application and the presenters, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static BackendServer backend;

    /** Before the Application of the first test is created: it builds its HTTP client from the setting. */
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

    @After
    public void resetProcessState() throws Exception {
        System.clearProperty("app.client.secret");
        RolloutState.reset();
    }

    @Test
    public void startShowsOnboardingWithTheCommunityOfTheBackend() throws Exception {
        Activity screen = new AppRunner().launch(2000, 30000);

        assertEquals(OnboardingActivity.class, screen.getClass());
        String texts = AppRunner.texts(screen.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains("Riverside Makers"));
    }

    @Test
    public void startWithRefusedClientCredentialsGivesUpWithTheRefusal() throws Exception {
        System.setProperty("app.client.secret", "not-the-secret");

        try {
            new AppRunner().launch(2000, 30000);
            fail("the start went on without a client token");
        } catch (HttpException refused) {
            assertEquals(401, refused.code());
        }
        assertNull(new Preferences(RuntimeEnvironment.getApplication()).getCurrentCommunityId());
    }
}
