/*
 * Drives the app through three member journeys against the backend replacement: a direct message
 * conversation, a first sign-up and a log-out. Each test starts its own AppRunner, acts on the
 * screens by view id, and waits on them with AppRunner.until or settle. The backend is then read
 * through call, api and the backend object to check what was stored. The log-out test also reads
 * the shared NotificationCounts stream, which lives outside any one screen.
 */
package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.pelbetra.base.activities.DirectMessagingActivity;
import com.pelbetra.base.activities.JoinOpenFlowActivity;
import com.pelbetra.base.activities.OnboardingActivity;
import com.pelbetra.base.models.NotificationCounts;
import com.pelbetra.base.views.HoneyInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/** Direct messages, a first sign-up and a log-out, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ChatAndAccountTest extends AgainstBackend {

    @Test
    public void directMessagesShowTheirText() throws Exception {
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "ben");
        // The conversations list sits inside the zero-state layout, and its first row is taken as
        // ben's conversation with ada.
        RecyclerView conversations = main.findViewById(R.id.fragment_conversations_zero_state_layout).findViewById(R.id.view_zero_state_recycler);
        conversations.getChildAt(0).performClick();
        // The chat screen is looked for only after the click has started it from main.
        Activity chat = app.settle(main, DirectMessagingActivity.class, 1000, 20000);

        View messages = chat.findViewById(R.id.activity_direct_messaging_zero_state);
        assertTrue(AppRunner.until(() -> AppRunner.withText(messages, "Hi Ben, welcome aboard!") != null, 20000));
        assertNotNull(AppRunner.withText(messages, "Thanks Ada!"));
        // This checks the layout, not text: the bar's top edge must be at or below the list's
        // bottom edge, so the two do not overlap.
        assertTrue("the comment bar stands below the messages", chat.findViewById(R.id.activity_direct_messaging_comment_bar).getTop() >= messages.getBottom());

        TextView input = chat.findViewById(R.id.view_comment_bar_txt_input);
        AppRunner.tap(chat, input);
        input.setText("See you Saturday");
        AppRunner.tap(chat, chat.findViewById(R.id.view_comment_bar_btn_post));
        // ada's first direct message entry gives the chat id that both members share, so the
        // backend can be polled for the sent text.
        String chatId = JsonParser.parseString(call("ada", "GET", "api/v1/direct_messages", null, null))
                .getAsJsonArray().get(0).getAsJsonObject().get("chat_id").getAsString();
        // the upload queue sends it off the main thread: let it land before the screen reads its state
        long deadline = System.currentTimeMillis() + 20000;
        // This loop does not fail on its own: after 20 s it just stops, and the assertion below
        // decides.
        while (!call("ada", "GET", "api/v1/chats/" + chatId + "/chat_messages", null, null).contains("See you Saturday")
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        // A further second passes after the backend holds the message and before the screen is
        // polled for it.
        Thread.sleep(1000);
        assertTrue(AppRunner.until(() -> AppRunner.withText(messages, "See you Saturday") != null, 20000));

        // ada's answer comes in as a received row, which shows its options only on a long press
        call("ada", "POST", "api/v1/chats/" + chatId + "/chat_messages", "application/x-www-form-urlencoded",
                "chat_message%5Bbody%5D=Bring+the+clamps".getBytes(StandardCharsets.UTF_8));
        // The form body is chat_message[body] percent-encoded, with + for spaces, so ada's message
        // reads "Bring the clamps".
        assertTrue(AppRunner.until(() -> AppRunner.withText(messages, "Bring the clamps") != null, 20000));
        View row = AppRunner.withText(messages, "Bring the clamps");
        while (row.findViewById(R.id.delegate_group_chat_received_options) == null) row = (View) row.getParent();
        View options = row.findViewById(R.id.delegate_group_chat_received_options);
        assertFalse(options.isShown());
        row.findViewById(R.id.delegate_group_chat_received_container).performLongClick();
        assertTrue(options.isShown());

        // a gallery pick that the member backs out of leaves the conversation open
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The toggle opens the bar's extra buttons, and the gallery button is tapped only after
        // the pause below.
        AppRunner.tap(chat, chat.findViewById(R.id.view_comment_bar_btn_toggle));
        // The condition never holds, so this only waits out the 2000 ms.
        AppRunner.until(() -> false, 2000);
        AppRunner.tap(chat, chat.findViewById(R.id.view_comment_bar_btn_gallery));
        // peek leaves the started intent in place, so the next line can still take it with get.
        assertTrue(AppRunner.until(() -> shadowOf(chat).peekNextStartedActivityForResult() != null, 10000));
        // A cancelled result with no data stands for a member who backed out of the gallery.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(chat.isFinishing());
    }

    @Test
    public void firstSignUpAsksToCheckTheEmail() throws Exception {
        AppRunner app = new AppRunner();
        Activity onboarding = app.launch(OnboardingActivity.class, 2000, 60000);
        onboarding.findViewById(R.id.fragment_welcome_button_1).performClick();
        Activity join = app.settle(onboarding, JoinOpenFlowActivity.class, 1000, 20000);

        ((HoneyInputView) join.findViewById(R.id.fragment_registration_first_name)).setText("Eve");
        ((HoneyInputView) join.findViewById(R.id.fragment_registration_last_name)).setText("Turner");
        HoneyInputView email = join.findViewById(R.id.fragment_registration_email);
        email.setText("ben@example.com");
        join.findViewById(R.id.fragment_registration_radio).performClick();
        View signUp = join.findViewById(R.id.fragment_registration_action);
        // The "already registered" error is looked for inside the email input view itself.
        assertTrue(AppRunner.until(() -> AppRunner.withText(email, "already registered") != null, 20000));
        assertFalse(signUp.isEnabled());

        email.setText("eve@example.com");
        assertTrue(AppRunner.until(signUp::isEnabled, 20000));
        // The click goes to the title view inside the action view, not to the action view.
        signUp.findViewById(R.id.view_honey_action_title).performClick();
        TextView header = join.findViewById(R.id.fragment_verification_header);
        // the verification page tells of the email: sent to a new address, or changed
        assertTrue(AppRunner.until(() -> header.getText().toString().toLowerCase().contains("email"), 20000));
        // The loose check above waits for the page; this exact text tells the new-address case
        // apart from a changed address.
        assertEquals("Check your email", header.getText().toString());
        // The backend records a confirmation link for the new address, which shows the sign-up
        // request reached it.
        assertNotNull(backend.lastConfirmationUrl("eve@example.com"));
    }

    @Test
    public void logOutRemovesThePushTokenAndTheUnreadCounts() throws Exception {
        // The argument is form-encoded, so %3F stands for "?" and + for a space.
        adaWritesToBen("Around+today%3F");
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "ben");
        assertTrue(AppRunner.until(() -> NotificationCounts.stream.getValue().getVal().getChats() > 0, 10000));
        // The log-out is reached through the slide menu's log-out button.
        logOut(app, main, R.id.fragment_slide_menu_log_out);
        // the next member's screens draw the counts last published until theirs arrive: none are ben's
        assertEquals(0, NotificationCounts.stream.getValue().getVal().getChats());
    }
}
