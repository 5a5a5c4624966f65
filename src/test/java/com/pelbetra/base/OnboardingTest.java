/*
 * Robolectric tests that start the app on a community changed per test and drive its onboarding
 * flows against the backend. Each test first calls welcomeButton, which restarts the backend with
 * the test's community JSON, launches the welcome screen, checks its button labels and taps one to
 * open a flow. The flow is then stepped through its pager pages by the inherited helpers register,
 * confirmOnPhone, next, createProfile, complete and enter. Outcomes are checked against the
 * backend's API, its received mails and the user id that Preferences stores on the device.
 */
package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelbetra.base.activities.InviteFlowActivity;
import com.pelbetra.base.activities.JoinClosedFlowActivity;
import com.pelbetra.base.activities.JoinOpenFlowActivity;
import com.pelbetra.base.activities.OnboardingActivity;
import com.pelbetra.base.activities.SignInFlowActivity;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.views.HoneyInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


/**
 * The welcome screen of each network type and where its buttons lead: joining an open community,
 * asking to join a closed one, joining a network by its address, and a forgotten password; on a
 * phone-sized screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnboardingTest extends AgainstBackend {

    /** The welcome buttons of the seed's open community. */
    private static final String OPEN = "[Join Riverside Makers, Log in]";

    @Test
    public void openCommunityIsJoinedToTheMainScreen() throws Exception {
        AppRunner app = new AppRunner();
        // besides the city, the community asks for the timbers a member works, of five
        Activity flow = welcomeButton(app, "{\"custom_fields\": [{\"id\": \"cf-1\", \"store_key\": \"city\", \"name\": \"City\","
                + " \"field_type\": \"text\", \"position\": 0, \"onboarding\": true, \"validations\": {\"blank\": {\"allow\": true}},"
                + " \"visibility\": \"profile\"}, {\"id\": \"cf-5\", \"store_key\": \"timbers\", \"name\": \"Timbers\", \"field_type\": \"array\","
                + " \"position\": 1, \"field_options\": \"Maple,Birch,Elm,Teak,Yew\", \"onboarding\": true,"
                + " \"validations\": {\"blank\": {\"allow\": true}}, \"visibility\": \"profile\"}]}",
                OPEN, R.id.fragment_welcome_button_1, JoinOpenFlowActivity.class);
        registerAndConfirm(app, flow, "eve@example.com", JoinOpenFlowActivity.PAGE_VERIFICATION, JoinOpenFlowActivity.PAGE_PROFILE_CREATION);

        // a member's username is refused
        HoneyInputView username = flow.findViewById(R.id.fragment_profile_creation_username);
        AppRunner.tap(flow, username.getInput());
        username.setText("ben");
        assertTrue(AppRunner.until(() -> AppRunner.withText(username, "This username is taken.") != null, 15000));
        assertFalse(flow.findViewById(R.id.fragment_profile_creation_action).isEnabled());

        // The two options passed here are expected back in this order as a JSON array string,
        // "[\"Teak\",\"Elm\"]", in the check of the timbers field below.
        createProfile(app, flow, "eve1", JoinOpenFlowActivity.PAGE_CF_ONBOARDING, JoinOpenFlowActivity.PAGE_APPROVAL, "Teak", "Elm");
        Activity main = enter(app, flow);
        assertEquals("Eve Turner", profileName(app, main));
        JsonObject eve = api("eve1", "users/me").getAsJsonObject();
        // The device stores the backend id of the new member, which shows that the flow also
        // signed her in.
        assertEquals(eve.get("id").getAsString(), new Preferences(main).getCurrentUserId());
        assertEquals("Millbrook", eve.getAsJsonObject("custom_fields").get("city").getAsString());
        assertEquals("[\"Teak\",\"Elm\"]", eve.getAsJsonObject("custom_fields").get("timbers").getAsString());
    }

    @Test
    public void closedCommunityEndsAtRequestSent() throws Exception {
        AppRunner app = new AppRunner();
        // With the community closed, the first welcome button reads "Request to join" rather than
        // "Join Riverside Makers", and it opens the closed-community flow.
        Activity flow = welcomeButton(app, "{\"open\": false}", "[Request to join, Log in]",
                R.id.fragment_welcome_button_1, JoinClosedFlowActivity.class);
        registerAndConfirm(app, flow, "fay@example.com", JoinClosedFlowActivity.PAGE_VERIFICATION, JoinClosedFlowActivity.PAGE_PROFILE_CREATION);
        createProfile(app, flow, "fay1", JoinClosedFlowActivity.PAGE_CF_ONBOARDING, JoinClosedFlowActivity.PAGE_APPROVAL);

        // A closed community ends the flow at the request: the flow finishes and no user id is
        // stored, so the phone stays signed out.
        complete(flow, "Request sent");
        assertTrue(AppRunner.until(flow::isFinishing, 5000));
        assertNull(new Preferences(flow).getCurrentUserId());
    }

    @Test
    public void networkIsJoinedByItsAddress() throws Exception {
        AppRunner app = new AppRunner();
        Activity flow = welcomeButton(app, "{\"multi\": true, \"translations\": [{\"lang\": \"en\", \"key\": \"micro_community_name\", \"value\": \"Network\"}]}",
                "[You have been invited, Log in, Create a Network]", R.id.fragment_welcome_button_1, InviteFlowActivity.class);

        // an address of no network
        HoneyInputView address = flow.findViewById(R.id.fragment_slug_slug);
        // An unknown address has to raise the default error before the known address is tried on
        // the same field.
        address.setText("nowhere");
        AppRunner.tap(flow, flow.findViewById(R.id.fragment_slug_action).findViewById(R.id.view_honey_action_title));
        // The error text is searched for over the whole window, so the check holds wherever the
        // flow shows it.
        View window = flow.getWindow().getDecorView();
        assertTrue(AppRunner.until(() -> AppRunner.withText(window, flow.getString(R.string.default_error)) != null, 15000));

        // Changing the field's text is enough to retry; the same action then moves the pager to
        // the network's display page.
        address.setText("riverside");
        next(flow, R.id.fragment_slug_action, InviteFlowActivity.PAGE_SUBCOMMUNITY);
        next(flow, R.id.fragment_community_display_action, InviteFlowActivity.PAGE_REGISTRATION);
        register(flow, "Gil", "gil@example.com", InviteFlowActivity.PAGE_VERIFICATION);
        // she asks for the mail again from the line under the page
        AppRunner.tapText(flow, flow.findViewById(R.id.fragment_verification_sub_action), "Send it again");
        TextView header = flow.findViewById(R.id.fragment_verification_header);
        assertTrue(AppRunner.until(() -> header.getText().toString().equals("Email sent again"), 15000));
        // Exactly two mails must reach her, the registration mail and the one sent again; a third
        // send, or none, fails the count.
        assertEquals(2, backend.received("email").stream().filter(mail -> mail.contains("gil@example.com")).count());
        // Unlike registerAndConfirm, her address is confirmed without the phone, so the flow gets
        // no link and only moves on when the action is tapped.
        confirmElsewhere("gil@example.com");
        next(flow, R.id.fragment_verification_action, InviteFlowActivity.PAGE_PROFILE_CREATION);
        createProfile(app, flow, "gil1", InviteFlowActivity.PAGE_CF_ONBOARDING, InviteFlowActivity.PAGE_APPROVAL);
        // the flow has signed her in to the network
        complete(flow, "You're in!");
        assertEquals(api("gil1", "users/me").getAsJsonObject().get("id").getAsString(), new Preferences(flow).getCurrentUserId());
    }

    @Test
    public void forgottenPasswordSendsTheResetMail() throws Exception {
        AppRunner app = new AppRunner();
        Activity flow = welcomeButton(app, "{}", OPEN, R.id.fragment_welcome_button_2, SignInFlowActivity.class);
        AppRunner.tap(flow, flow.findViewById(R.id.fragment_sign_in_sub_action));

        HoneyInputView email = flow.findViewById(R.id.fragment_forgot_password_email);
        // With the email field empty, the action must stay disabled; settle is given no activity
        // class, so the call only lets the app run before the check.
        email.setText("");
        app.settle(flow, null, 500, 5000);
        assertFalse(flow.findViewById(R.id.fragment_forgot_password_action).isEnabled());
        email.setText("ben@example.com");
        next(flow, R.id.fragment_forgot_password_action, SignInFlowActivity.PAGE_RESET_SUCCESS);
        assertEquals("We sent a reset link to ben@example.com.",
                ((TextView) flow.findViewById(R.id.fragment_reset_success_info)).getText().toString());
        // The whole list of received mails is the failure message, so a miss shows what was sent.
        assertTrue(backend.received("email").toString(), backend.received("email").stream()
                .anyMatch(mail -> mail.contains("ben@example.com") && mail.contains("reset_password")));
    }

    /** Signs up with {@code email} and taps the emailed link on the phone, which reaches the running flow. */
    private static void registerAndConfirm(AppRunner app, Activity flow, String email, int verification, int profile) throws Exception {
        String name = email.substring(0, 1).toUpperCase() + email.substring(1, email.indexOf('@'));
        register(flow, name, email, verification);
        confirmOnPhone(app, flow, email);
        next(flow, R.id.fragment_verification_action, profile);
    }

    /**
     * Starts the app on the seed's community changed by {@code community}, checks the welcome buttons
     * of its network type, and taps {@code button}, which opens {@code flow}.
     */
    private static Activity welcomeButton(AppRunner app, String community, String buttons, int button, Class<? extends Activity> flow)
            throws Exception {
        // The backend restarts before the app launches, so the welcome screen loads the changed
        // community.
        restartBackend(community);
        Activity onboarding = app.launch(OnboardingActivity.class, 2000, 60000);
        // The labels of every button beside button 1 are read from their shared parent and
        // compared as a list string, for example "[Request to join, Log in]".
        assertEquals(buttons, AppRunner.texts((View) onboarding.findViewById(R.id.fragment_welcome_button_1).getParent()).toString());
        onboarding.findViewById(button).performClick();
        // Waits until the tapped button has opened the given flow activity and returns that
        // activity for the test to drive.
        return app.settle(onboarding, flow, 1000, 30000);
    }
}
