package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.pelbetra.base.activities.MainActivity;
import com.pelbetra.base.activities.OnboardingActivity;
import com.pelbetra.base.activities.SignInFlowActivity;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.views.HoneyInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sign-in job: from onboarding, "Log in" with a member's username and password, to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AgainstBackend {

    @Test
    public void signInWithPasswordOpensTheMainScreen() throws Exception {
        AppRunner app = new AppRunner();
        Activity onboarding = app.launch(OnboardingActivity.class, 2000, 60000);
        onboarding.findViewById(R.id.fragment_welcome_button_2).performClick();
        Activity signIn = app.settle(onboarding, SignInFlowActivity.class, 1000, 30000);
        assertEquals(SignInFlowActivity.class, signIn.getClass());

        ((HoneyInputView) signIn.findViewById(R.id.fragment_sign_in_email)).setText("ben");
        ((HoneyInputView) signIn.findViewById(R.id.fragment_sign_in_password)).setText("ben-password");
        signIn.findViewById(R.id.fragment_sign_in_action).findViewById(R.id.view_honey_action_title).performClick();
        Activity main = app.settle(signIn, MainActivity.class, 3000, 60000);

        assertEquals(MainActivity.class, main.getClass());
        assertNotNull(new Preferences(RuntimeEnvironment.getApplication()).getCurrentUserId());
    }
}
