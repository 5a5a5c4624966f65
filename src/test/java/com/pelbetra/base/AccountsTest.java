/*
 * Exercises multi-account use of the app through real activities run by Robolectric. Both tests
 * run against the local backend replacement that AgainstBackend starts. AppRunner launches screens
 * and waits for them to settle, and the assertions check what the screens show, the stored current
 * user id, and the window's status bar colour. The Config qualifiers fix one screen size and
 * density for every test here.
 */
package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbetra.base.activities.AccountActionsActivity;
import com.pelbetra.base.activities.AccountPickerSheetActivity;
import com.pelbetra.base.activities.MainActivity;
import com.pelbetra.base.activities.OnboardingActivity;
import com.pelbetra.base.activities.SignInAsActivity;
import com.pelbetra.base.client.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Several accounts on one phone: adding one, switching between them, logging out of one, and staff's "sign in as". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AccountsTest extends AgainstBackend {

    /**
     * Ben signs in, adds cora from the account picker's footer, switches back to ben, and then
     * logs ben out.
     */
    @Test
    public void secondAccountIsAddedAndSwitchedBackAndLogOutLeavesTheOther() throws Exception {
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "ben");
        Activity picker = accountPicker(app, main);
        picker.findViewById(R.id.view_account_picker_sheet_footer).performClick();
        // The picker's footer leads to the account actions screen, where the second log-in starts
        // from its welcome buttons.
        Activity actions = app.settle(picker, AccountActionsActivity.class, 1000, 30000);
        main = logIn(app, actions, "cora", MainActivity.class);
        // Cora's name is checked by prefix only; ben's is compared whole.
        assertTrue(profileName(app, main).startsWith("Cora Verified"));

        // back to ben, whose row the picker lists beside cora's
        picker = accountPicker(app, main);
        RecyclerView rows = picker.findViewById(R.id.activity_account_picker_sheet_recycler_view);
        // Waits up to 15 s for both accounts' rows before looking for ben's.
        assertTrue(AppRunner.until(() -> rows.getChildCount() == 2, 15000));
        // findContainingItemView climbs from the matched text to its whole row, so the click goes
        // to the row's own handler.
        rows.findContainingItemView(AppRunner.withText(rows, "Ben Member")).performClick();
        main = app.settle(picker, MainActivity.class, 3000, 60000);
        assertEquals("Ben Member", profileName(app, main));
        // Ben's id comes from the backend through a separate sign-in of his own, independent of
        // the app's session.
        String ben = api("ben", "users/me").getAsJsonObject().get("id").getAsString();
        assertEquals(ben, new Preferences(main).getCurrentUserId());

        // ben logs out, and the app goes on as cora
        main.findViewById(R.id.fragment_slide_menu_log_out).performClick();
        Preferences preferences = new Preferences(main);
        // The app is considered to have gone on once the stored current user is no longer ben. The
        // main screen is then awaited again.
        assertTrue(AppRunner.until(() -> !ben.equals(preferences.getCurrentUserId()), 30000));
        main = app.settle(main, MainActivity.class, 3000, 60000);
        assertTrue(profileName(app, main).startsWith("Cora Verified"));
    }

    @Test
    public void signInAsWithACodeMarksTheSession() throws Exception {
        AppRunner app = new AppRunner();
        Activity onboarding = app.launch(OnboardingActivity.class, 2000, 60000);
        View area = onboarding.findViewById(R.id.activity_onboarding_sign_in_as);
        // AppRunner.tap is used for each of the five taps.
        for (int tap = 0; tap < 5; tap++) {
            AppRunner.tap(onboarding, area);
        }
        Activity signInAs = app.settle(onboarding, SignInAsActivity.class, 1000, 30000);
        ((EditText) signInAs.findViewById(R.id.activity_sign_in_as_text_field)).setText("sign-in-as-ben");
        signInAs.findViewById(R.id.activity_sign_in_as_submit).performClick();

        Activity main = app.settle(signInAs, MainActivity.class, 3000, 60000);
        assertEquals("Ben Member", profileName(app, main));
        // A red status bar is what this test checks as the mark of a sign-in-as session.
        assertEquals(Color.RED, main.getWindow().getStatusBarColor());
    }

    /** Long-presses the main screen's profile tab, which opens the account picker. */
    private static Activity accountPicker(AppRunner app, Activity main) throws Exception {
        // A long press on the profile tab opens the picker, while profileName uses a plain click
        // on the same tab.
        main.findViewById(R.id.view_tab_bar_user).performLongClick();
        return app.settle(main, AccountPickerSheetActivity.class, 1000, 30000);
    }
}
