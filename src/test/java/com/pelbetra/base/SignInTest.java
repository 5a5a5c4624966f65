/*
 * Drives the sign-in screens under Robolectric against the backend set up by AgainstBackend, and
 * judges each outcome by the activity reached, whether the form's controls are enabled, and
 * whether Preferences holds a current user id. Each test starts its own AppRunner, launches
 * onboarding, and moves on with settle, which waits for the next activity. It types or clicks
 * through views found by their ids. The password and sign-in-as failures both require that no user
 * id was stored, and that the form they came from can be used again.
 */
package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.pelbetra.base.activities.MainActivity;
import com.pelbetra.base.activities.OnboardingActivity;
import com.pelbetra.base.activities.SignInAsActivity;
import com.pelbetra.base.activities.SignInFlowActivity;
import com.pelbetra.base.activities.SignInPickerSheetActivity;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.views.HoneyInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The sign-in job: from onboarding, "Log in" with a member's username and password, to the main screen; Facebook
 * chosen in the sign-in picker ends in the sign-in failure message; a wrong password; a wrong "sign in as" code.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AgainstBackend {

    @Test
    public void signInWithPasswordOpensTheMainScreen() throws Exception {
        // The signIn helper returns the activity it finally ends on, so this test passes only if
        // "ben" lands on MainActivity.
        Activity main = signIn(new AppRunner(), "ben");

        assertEquals(MainActivity.class, main.getClass());
        // The successful sign-in must leave a current user id in Preferences, read here through a
        // fresh instance over the same application.
        assertNotNull(new Preferences(RuntimeEnvironment.getApplication()).getCurrentUserId());
    }

    @Test
    public void wrongPasswordLeavesLogInReadyToTryAgain() throws Exception {
        AppRunner app = new AppRunner();
        Activity onboarding = app.launch(OnboardingActivity.class, 2000, 60000);
        // The second welcome button leads to SignInFlowActivity, which settle waits for and
        // returns.
        onboarding.findViewById(R.id.fragment_welcome_button_2).performClick();
        Activity signIn = app.settle(onboarding, SignInFlowActivity.class, 1000, 30000);
        HoneyInputView email = signIn.findViewById(R.id.fragment_sign_in_email);
        email.setText("ben");
        ((HoneyInputView) signIn.findViewById(R.id.fragment_sign_in_password)).setText("not-his-password");
        View action = signIn.findViewById(R.id.fragment_sign_in_action);
        // The tap goes to the title view inside the action, not to the action view itself. The
        // form locks on the tap, before any answer comes back, so the email field is already
        // disabled on the next line.
        AppRunner.tap(signIn, action.findViewById(R.id.view_honey_action_title));
        assertFalse(email.isEnabled());

        // the refusal unlocks the form, and "Log in" with it
        assertTrue(AppRunner.until(email::isEnabled, 20000));
        assertTrue(action.isEnabled());
        // A refused password must not leave a user id behind.
        assertNull(new Preferences(RuntimeEnvironment.getApplication()).getCurrentUserId());
    }

    @Test
    public void facebookChoiceEndsInTheSignInFailureMessage() throws Exception {
        // Set before the app starts, so that its Config offers the Facebook option. The finally
        // block clears it so later tests in the same JVM start without it.
        System.setProperty(Config.SETTING_FACEBOOK_LOGIN, "true");
        try {
            AppRunner app = new AppRunner();
            Activity onboarding = app.launch(OnboardingActivity.class, 2000, 60000);
            onboarding.findViewById(R.id.fragment_welcome_button_2).performClick();
            Activity signIn = app.settle(onboarding, SignInFlowActivity.class, 1000, 30000);
            // the email field's switch opens the picker of ways in
            signIn.findViewById(R.id.fragment_sign_in_email).findViewById(R.id.view_honey_input_drawable).performClick();
            Activity picker = app.settle(signIn, SignInPickerSheetActivity.class, 1000, 30000);
            View facebook = picker.findViewById(R.id.activity_sign_in_picker_sheet_facebook);
            assertNotNull(AppRunner.withText(facebook, "Facebook"));
            facebook.performClick();

            // The failure text is searched in the whole window of the activity that app.back()
            // returns, so the test does not depend on which view shows it.
            View screen = app.back().getWindow().getDecorView();
            assertTrue(AppRunner.until(() -> AppRunner.withText(screen, "Could not sign in.") != null, 20000));
        } finally {
            System.clearProperty(Config.SETTING_FACEBOOK_LOGIN);
        }
    }

    @Test
    public void wrongSignInAsCodeShowsTheErrorAndUnlocksTheForm() throws Exception {
        AppRunner app = new AppRunner();
        Activity onboarding = app.launch(OnboardingActivity.class, 2000, 60000);
        // five taps on the hidden corner open "sign in as"
        for (int i = 0; i < 5; i++) {
            onboarding.findViewById(R.id.activity_onboarding_sign_in_as).performClick();
        }
        Activity signInAs = app.settle(onboarding, SignInAsActivity.class, 1000, 20000);
        EditText code = signInAs.findViewById(R.id.activity_sign_in_as_text_field);
        View submit = signInAs.findViewById(R.id.activity_sign_in_as_submit);
        code.setText("not-a-code");
        submit.performClick();

        // The error is polled on the sign-in-as window itself, so that screen must stay open after
        // a refused code.
        assertTrue(AppRunner.until(() -> AppRunner.withText(signInAs.getWindow().getDecorView(), "Something went wrong") != null, 20000));
        // The code field and the submit button must both be enabled again, so a second code can be
        // tried.
        assertTrue(code.isEnabled() && submit.isEnabled());
        assertNull(new Preferences(RuntimeEnvironment.getApplication()).getCurrentUserId());
    }
}
