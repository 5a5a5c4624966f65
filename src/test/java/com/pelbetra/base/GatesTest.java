/*
 * Checks the two screens that can come between sign-in and the main screen: recapturing required
 * custom profile fields, and the payment wall. Each test restarts the backend with its own
 * community settings and a changed record for ben, then signs in and expects that gate screen. The
 * test works the controls, waits for the save or close to finish the screen, and reads the
 * users/me record back from the API to see what was stored.
 */
package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelbetra.base.activities.CFRecaptureActivity;
import com.pelbetra.base.activities.PaymentWallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The screens that stand between a signed-in member and the main screen: profile fields, payment wall (terms: TermsTest). */
@RunWith(RobolectricTestRunner.class)
public class GatesTest extends AgainstBackend {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void missingProfileFieldIsRecaptured() throws Exception {
        // Three required onboarding fields: two string fields at positions 0 and 1, and an array
        // field at position 2 with four options. ben's stored woods is an empty list, so all three
        // count as missing.
        restartBackend("{\"custom_fields\": [{\"id\": \"cf-2\", \"store_key\": \"workshop\", \"name\": \"Workshop\", \"field_type\": \"string\","
                + " \"position\": 0, \"onboarding\": true, \"validations\": {\"blank\": {\"allow\": false}}, \"visibility\": \"profile\"},"
                + " {\"id\": \"cf-3\", \"store_key\": \"tools\", \"name\": \"Tools\", \"field_type\": \"string\","
                + " \"position\": 1, \"onboarding\": true, \"validations\": {\"blank\": {\"allow\": false}}, \"visibility\": \"profile\"},"
                + " {\"id\": \"cf-4\", \"store_key\": \"woods\", \"name\": \"Woods\", \"field_type\": \"array\", \"position\": 2,"
                + " \"field_options\": \"Oak,Walnut,Cherry,Ash\", \"onboarding\": true, \"validations\": {\"blank\": {\"allow\": false}},"
                + " \"visibility\": \"profile\"}]}", "ben", "{\"custom_fields\": {\"woods\": \"[]\"}}");
        AppRunner app = new AppRunner();
        // signIn is told the screen to expect, here the recapture screen rather than the main
        // screen.
        Activity recapture = signIn(app, "ben", CFRecaptureActivity.class);
        View save = recapture.findViewById(R.id.activity_cf_recapture_save);
        ViewGroup fields = recapture.findViewById(R.id.activity_cf_recapture_fields_container);
        // The field rows are taken by position, so child 0 is workshop and child 1 is tools,
        // matching the positions 0 and 1 set above.
        EditText workshop = fields.getChildAt(0).findViewById(R.id.view_custom_field_input);
        EditText tools = fields.getChildAt(1).findViewById(R.id.view_custom_field_input);
        // both required fields lie one under the other
        AppRunner.tap(recapture, tools);
        // tools is filled first, so only workshop stays empty when the disable is checked.
        tools.setText("Lathe");
        AppRunner.tap(recapture, workshop);
        // a required field left empty keeps the screen from being saved
        workshop.setText("Old mill");
        // The text is set and then cleared, so the field has held a value and is now empty again.
        workshop.setText("");
        assertTrue(AppRunner.until(() -> !save.isEnabled(), 5000));
        workshop.setText("Old mill, unit 4");
        // the woods he once saved with none chosen are asked for too
        AppRunner.tap(recapture, fields.getChildAt(2).findViewById(R.id.view_custom_field_input));
        // choose picks "Cherry" from the options that the woods field opens.
        choose(app, recapture, "Cherry");
        assertTrue(AppRunner.until(save::isEnabled, 20000));
        AppRunner.tap(recapture, save);
        // A successful save finishes the recapture screen, so the stored values are read only
        // after that.
        assertTrue(AppRunner.until(recapture::isFinishing, 20000));
        JsonObject stored = api("ben", "users/me").getAsJsonObject().getAsJsonObject("custom_fields");
        assertEquals("Old mill, unit 4", stored.get("workshop").getAsString());
        assertEquals("Lathe", stored.get("tools").getAsString());
        // The array field is stored as a JSON array held in a string, so one pick becomes
        // ["Cherry"].
        assertEquals("[\"Cherry\"]", stored.get("woods").getAsString());
    }

    @Test
    public void paymentWallOffersTheProductsAndStartsTheTrial() throws Exception {
        // The products route uses a {base} placeholder, pay_by_user puts the cost on the member,
        // and the default plan gives a 14-day trial. ben's status of trial_prompt is what brings
        // up the wall.
        restartBackend("{\"routes\": {\"products_url\": \"{base}memberships\"},"
                + " \"billing_community_setting\": {\"pay_by_user\": true, \"default_user_plan\": {\"trial_period_days\": 14}}}",
                "ben", "{\"community_membership_status\": \"trial_prompt\"}");
        Activity wall = signIn(new AppRunner(), "ben", PaymentWallActivity.class);
        TextView body = wall.findViewById(R.id.activity_payment_wall_body);
        // The wall's body text shows the trial length, 14, taken from the plan.
        assertTrue(AppRunner.until(() -> body.getText().toString().contains("14"), 20000));
        wall.findViewById(R.id.activity_payment_wall_link).performClick();
        assertTrue(AppRunner.until(() -> shadowOf(wall).peekNextStartedActivity() != null, 20000));
        Uri products = shadowOf(wall).getNextStartedActivity().getData();
        // Without its query, the opened link must be the backend's memberships route.
        assertEquals(backend.getBaseUrl() + "memberships", products.buildUpon().clearQuery().build().toString());
        // The link also carries a short_lived_token query parameter.
        assertNotNull(products.getQueryParameter("short_lived_token"));

        // The close button has no id used here, so it is found by its string resource inside the
        // button container.
        AppRunner.withText(wall.findViewById(R.id.activity_payment_wall_button_container), wall.getString(R.string.activity_payment_wall_close)).performClick();
        assertTrue(AppRunner.until(wall::isFinishing, 20000));
        // Closing the wall starts the trial, and the backend's status for ben moves from
        // trial_prompt to trial_in_progress.
        assertEquals("trial_in_progress", api("ben", "users/me").getAsJsonObject().get("community_membership_status").getAsString());
    }
}
