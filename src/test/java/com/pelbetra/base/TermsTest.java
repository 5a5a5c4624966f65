package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.pelbetra.base.activities.MainActivity;
import com.pelbetra.base.activities.TermsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The terms screen between a member who hasn't accepted the current terms and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TermsTest extends AgainstBackend {

    /** Ben hasn't accepted the terms: set before an app of this class reaches the backend. */
    @BeforeClass
    public static void memberWithoutTerms() throws Exception {
        restartBackend("{}", "ben", "{\"terms_of_service_id\": \"\"}");
    }

    @Test
    public void newTermsAreAccepted() throws Exception {
        AppRunner app = new AppRunner();
        Activity terms = signIn(app, "ben", TermsActivity.class);
        TextView body = terms.findViewById(R.id.activity_terms_terms);
        assertTrue(AppRunner.until(() -> body.getText().toString().startsWith("By using this community you agree"), 20000));

        Activity main = acceptTerms(app, terms);
        assertTrue(main instanceof MainActivity);
        // the main screen's own check of the terms, half a second after it comes back, finds them accepted
        assertSame(main, app.settle(main, null, 3000, 15000));
        assertEquals(api("ben", "terms_of_service").getAsJsonObject().get("id").getAsString(),
                api("ben", "users/me").getAsJsonObject().getAsJsonObject("terms_of_service").get("terms_of_service_id").getAsString());
    }
}
