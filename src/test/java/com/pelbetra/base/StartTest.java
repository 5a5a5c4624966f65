/*
 * Starts the app through AppRunner against the backend replacement and checks two outcomes:
 * onboarding showing the backend's community name, or a start that fails with the backend's HTTP
 * 401 when the client secret is wrong. A refused start must store no community id.
 */
package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.pelbetra.base.activities.OnboardingActivity;
import com.pelbetra.base.client.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.adapter.rxjava2.HttpException;

/** The start job: from the launcher, through the Application and the presenters, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AgainstBackend {

    @Test
    public void startShowsOnboardingWithTheCommunityOfTheBackend() throws Exception {
        Activity screen = new AppRunner().launch(OnboardingActivity.class, 2000, 60000);

        assertEquals(OnboardingActivity.class, screen.getClass());
        // Collects the texts of the whole view tree. Passing them as the assertion message shows
        // what was on screen if the name is missing.
        String texts = AppRunner.texts(screen.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains("Riverside Makers"));
    }

    @Test
    public void startWithRefusedClientCredentialsGivesUpWithTheRefusal() throws Exception {
        // The wrong secret is given as a system property before the app is launched.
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
