package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.pelbetra.base.activities.MainActivity;
import com.pelbetra.base.client.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sign-in job: from onboarding, "Log in" with a member's username and password, to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AgainstBackend {

    @Test
    public void signInWithPasswordOpensTheMainScreen() throws Exception {
        Activity main = signIn(new AppRunner(), "ben");

        assertEquals(MainActivity.class, main.getClass());
        assertNotNull(new Preferences(RuntimeEnvironment.getApplication()).getCurrentUserId());
    }
}
