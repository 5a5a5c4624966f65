package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ScrollView;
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

    /** Ben hasn't accepted the terms, which the community forces and which run past the screen: set before an app of this class reaches the backend. */
    @BeforeClass
    public static void memberWithoutTerms() throws Exception {
        StringBuilder body = new StringBuilder("By using this community you agree to be kind.");
        for (int clause = 1; clause <= 400; clause++) {
            body.append("\\n").append(clause).append(". Share only what you have the right to share.");
        }
        restartBackend("{\"forced_terms_of_service\": true}", "ben", "{\"terms_of_service_id\": \"\"}",
                "{\"terms_of_service\": {\"body\": \"" + body + "\"}}");
    }

    @Test
    public void newTermsAreAccepted() throws Exception {
        AppRunner app = new AppRunner();
        Activity terms = signIn(app, "ben", TermsActivity.class);
        TextView body = terms.findViewById(R.id.activity_terms_terms);
        assertTrue(AppRunner.until(() -> body.getText().toString().startsWith("By using this community you agree"), 20000));
        // the terms run past the screen; Accept, on the screen, stays off until they are scrolled to their end
        ScrollView scroll = terms.findViewById(R.id.activity_terms_scroll_view);
        View accept = terms.findViewById(R.id.activity_terms_action);
        View screen = terms.getWindow().getDecorView();
        assertTrue(AppRunner.until(() -> body.getHeight() > scroll.getHeight() && scroll.getHeight() > 0, 5000));
        AppRunner.drawn(screen);
        assertFalse(accept.isEnabled());
        scroll.scrollTo(0, body.getHeight());
        assertTrue(AppRunner.until(accept::isEnabled, 5000));
        int[] at = new int[2];
        accept.getLocationInWindow(at);
        assertTrue(at[1] + accept.getHeight() <= screen.getHeight());

        Activity main = acceptTerms(app, terms);
        assertTrue(main instanceof MainActivity);
        // the main screen's own check of the terms, half a second after it comes back, finds them accepted
        assertSame(main, app.settle(main, null, 3000, 15000));
        assertEquals(api("ben", "terms_of_service").getAsJsonObject().get("id").getAsString(),
                api("ben", "users/me").getAsJsonObject().getAsJsonObject("terms_of_service").get("terms_of_service_id").getAsString());
    }
}
