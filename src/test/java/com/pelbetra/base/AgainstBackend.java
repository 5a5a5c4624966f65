package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelbetra.backend.BackendServer;
import com.pelbetra.base.activities.ArrayCustomFieldSheetActivity;
import com.pelbetra.base.activities.MainActivity;
import com.pelbetra.base.activities.OnboardingActivity;
import com.pelbetra.base.activities.SignInFlowActivity;
import com.pelbetra.base.activities.TermsActivity;
import com.pelbetra.base.activities.TextCustomFieldSheetActivity;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.modals.CustomFieldsModal;
import com.pelbetra.base.modals.TermsOfServiceModal;
import com.pelbetra.base.utils.RolloutState;
import com.pelbetra.base.views.HoneyInputView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

/**
 * Tests of jobs that run the app against the backend replacement on this machine. The backend starts
 * before the Application of the first test is created: the app builds its clients from these settings.
 */
public abstract class AgainstBackend {

    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.api.url", backend.getBaseUrl());
        System.setProperty("app.ably.port", String.valueOf(backend.getRealtimePort()));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("app.api.url");
        System.clearProperty("app.ably.port");
    }

    /**
     * Starts the backend again on its port (its realtime replacement on a new one), before the app
     * first reaches it, seeded with the seed's community changed by the members of {@code community}
     * (a JSON object, where "{base}" stands for the backend's base URL).
     */
    protected static void restartBackend(String community) throws Exception {
        restartBackend(community, null, "{}");
    }

    /** As {@link #restartBackend(String)}, the seed's member {@code username} also changed by the members of {@code member}. */
    protected static void restartBackend(String community, String username, String member) throws Exception {
        restartBackend(community, username, member, "{}");
    }

    /** As {@link #restartBackend(String, String, String)}, the seed itself also changed by the members of {@code changes}. */
    protected static void restartBackend(String community, String username, String member, String changes) throws Exception {
        final int port = backend.getPort();
        final JsonObject seed = seed();
        JsonParser.parseString(changes).getAsJsonObject().entrySet().forEach(change -> seed.add(change.getKey(), change.getValue()));
        JsonParser.parseString(community.replace("{base}", backend.getBaseUrl())).getAsJsonObject().entrySet()
                .forEach(change -> seed.getAsJsonObject("community").add(change.getKey(), change.getValue()));
        seed.getAsJsonArray("users").forEach(user -> JsonParser.parseString(member).getAsJsonObject().entrySet().forEach(change -> {
            if (user.getAsJsonObject().get("username").getAsString().equals(username)) {
                user.getAsJsonObject().add(change.getKey(), change.getValue());
            }
        }));
        final File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes("UTF-8"));
        System.setProperty(BackendServer.SETTING_SEED, file.getPath());
        System.setProperty(BackendServer.SETTING_REALTIME_PORT, "0");
        backend.stop();
        backend = BackendServer.start(port);
        System.clearProperty(BackendServer.SETTING_SEED);
        System.clearProperty(BackendServer.SETTING_REALTIME_PORT);
        System.setProperty("app.ably.port", String.valueOf(backend.getRealtimePort()));
    }

    protected static JsonObject seed() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(BackendServer.DEFAULT_SEED)), "UTF-8")).getAsJsonObject();
    }

    /**
     * What the backend answers a GET of {@code path} (under api/v1/) for the member {@code username}.
     */
    protected static JsonElement api(String username, String path) throws Exception {
        return JsonParser.parseString(call(username, "GET", "api/v1/" + path, null, null));
    }

    /** What the backend answers the member's GET of {@code path} under api/v1/. */
    protected static String read(String username, String path) {
        try {
            return call(username, "GET", "api/v1/" + path, null, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The post among the member's feed whose body starts with {@code body}, or null. */
    protected static JsonObject postWithBody(String username, String body) {
        for (JsonElement post : JsonParser.parseString(read(username, "posts")).getAsJsonArray()) {
            if (post.getAsJsonObject().get("body").getAsString().startsWith(body)) {
                return post.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * From the launcher through onboarding's "Log in" with a seeded member's username and password
     * (the seed's "name-password"), to the screen the app settles on.
     */
    protected static Activity signIn(AppRunner app, String username) throws Exception {
        return signIn(app, username, MainActivity.class);
    }

    /** As {@link #signIn(AppRunner, String)}, settling on the {@code expected} screen. */
    protected static Activity signIn(AppRunner app, String username, Class<? extends Activity> expected) throws Exception {
        return logIn(app, app.launch(OnboardingActivity.class, 2000, 60000), username, expected);
    }

    /**
     * From a screen with the welcome buttons through "Log in" with a seeded member's username and
     * password, to the {@code expected} screen.
     */
    protected static Activity logIn(AppRunner app, Activity welcome, String username, Class<? extends Activity> expected) throws Exception {
        welcome.findViewById(R.id.fragment_welcome_button_2).performClick();
        Activity signIn = app.settle(welcome, SignInFlowActivity.class, 1000, 30000);

        ((HoneyInputView) signIn.findViewById(R.id.fragment_sign_in_email)).setText(username);
        ((HoneyInputView) signIn.findViewById(R.id.fragment_sign_in_password)).setText(username + "-password");
        signIn.findViewById(R.id.fragment_sign_in_action).findViewById(R.id.view_honey_action_title).performClick();
        return app.settle(signIn, expected, 3000, 60000);
    }

    /**
     * A member's call to the backend replacement, as another device of theirs would make it: a
     * password sign-in with the seed's client, then the request with their token.
     *
     * @return the answer's body (an error answer's too)
     */
    protected static String call(String username, String method, String path, String contentType, byte[] body) throws Exception {
        String token = JsonParser.parseString(send("POST", "oauth/token?grant_type=password&username=" + username
                + "&password=" + username + "-password", "Basic " + Base64.getEncoder().encodeToString(
                "community-app:community-app-secret".getBytes(StandardCharsets.UTF_8)), null, null))
                .getAsJsonObject().get("access_token").getAsString();
        return send(method, path, "Bearer " + token, contentType, body);
    }

    private static String send(String method, String path, String authorization, String contentType, byte[] body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", authorization);
        if (body != null) {
            connection.setRequestProperty("Content-Type", contentType);
            connection.setDoOutput(true);
            connection.getOutputStream().write(body);
        }
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @After
    public void resetProcessState() throws Exception {
        // a click's re-enabling, posted to the main looper, runs before the next test clears that looper
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("app.client.secret");
        RolloutState.reset();
        // the terms and profile-field screens keep their last answer for minutes, as long as the process lives
        TermsOfServiceModal.cache.clear();
        CustomFieldsModal.cache.clear();
    }

    /** Fills in a sign-up flow's registration page and signs up, which turns the flow to {@code page}. */
    protected static void register(Activity flow, String firstName, String email, int page) throws Exception {
        ((HoneyInputView) flow.findViewById(R.id.fragment_registration_first_name)).setText(firstName);
        ((HoneyInputView) flow.findViewById(R.id.fragment_registration_last_name)).setText("Turner");
        ((HoneyInputView) flow.findViewById(R.id.fragment_registration_email)).setText(email);
        AppRunner.tap(flow, flow.findViewById(R.id.fragment_registration_radio));
        next(flow, R.id.fragment_registration_action, page);
    }

    /**
     * Opens the link mailed to {@code email} elsewhere, as a person does after the verification page shows:
     * once the app waits on the realtime channel that tells it of the confirmation.
     */
    protected static void confirmElsewhere(String email) throws Exception {
        assertTrue(AppRunner.until(() -> backend.awaitsConfirmation(email), 30000));
        URL confirmation = new URL(backend.lastConfirmationUrl(email));
        assertEquals(200, ((HttpURLConnection) confirmation.openConnection()).getResponseCode());
    }

    /** A link as a mail app hands it on when it is tapped. */
    protected static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
    }

    /** Taps the link mailed to {@code email} on the phone: it reaches the running sign-up flow, and no second one comes up. */
    protected static void confirmOnPhone(AppRunner app, Activity flow, String email) throws Exception {
        flow.startActivity(link(backend.lastConfirmationUrl(email)));
        assertSame(flow, app.settle(flow, flow.getClass(), 2000, 30000));
    }

    /** Taps a flow page's action once it can be tapped, and waits for the flow to turn to {@code page}. */
    protected static void next(Activity flow, int action, int page) throws Exception {
        AppRunner.until(() -> flow.findViewById(action).isEnabled(), 15000);
        ViewPager pager = onPage(flow);
        AppRunner.tap(flow, flow.findViewById(action).findViewById(R.id.view_honey_action_title));
        AppRunner.until(() -> pager.getCurrentItem() == page, 30000);
        assertEquals(page, pager.getCurrentItem());
        onPage(flow);
    }

    /** Draws the flow's screen, which moves its pager, until the pager rests on its current page. */
    private static ViewPager onPage(Activity flow) throws Exception {
        // each flow's layout holds its pager alone
        ViewPager pager = (ViewPager) ((ViewGroup) ((ViewGroup) flow.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertTrue(AppRunner.drawnUntil(flow, () -> pager.getScrollX() == pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin()), 10000));
        return pager;
    }

    /**
     * Fills in a sign-up flow's profile page as {@code username} (password "username-password"), then
     * the city that the community asks for at sign-up and, when {@code choices} are given, the
     * multi-choice field below it, which turns the flow to {@code page}.
     */
    protected static void createProfile(AppRunner app, Activity flow, String username, int customFieldsPage, int page,
                                        String... choices) throws Exception {
        String[] profile = {"Turns bowls.", username + "-password", username};
        int[] inputs = {R.id.fragment_profile_creation_bio, R.id.fragment_profile_creation_password,
                R.id.fragment_profile_creation_username};
        for (int i = 0; i < inputs.length; i++) {
            HoneyInputView input = flow.findViewById(inputs[i]);
            AppRunner.tap(flow, input.getInput());
            input.setText(profile[i]);
            shadowOf(Looper.getMainLooper()).idle();
        }
        next(flow, R.id.fragment_profile_creation_action, customFieldsPage);
        assertTrue(AppRunner.until(() -> flow.findViewById(R.id.view_custom_field_input) != null, 10000));
        AppRunner.tap(flow, flow.findViewById(R.id.view_custom_field_input));
        Activity city = app.settle(flow, TextCustomFieldSheetActivity.class, 1000, 30000);
        ((EditText) city.findViewById(R.id.activity_text_custom_field_input)).setText("Millbrook");
        city.findViewById(R.id.view_custom_field_sheet_footer_done).performClick();
        app.back();
        if (choices.length > 0) {
            AppRunner.tap(flow, ((ViewGroup) flow.findViewById(R.id.fragment_cf_onboarding_fields)).getChildAt(1)
                    .findViewById(R.id.view_custom_field_input));
            choose(app, flow, choices);
        }
        next(flow, R.id.fragment_cf_onboarding_action, page);
    }

    /** Ada sends ben a direct message, {@code body} form-encoded, which waits for him unread. */
    protected static void adaWritesToBen(String body) throws Exception {
        String chatId = api("ada", "direct_messages").getAsJsonArray().get(0).getAsJsonObject().get("chat_id").getAsString();
        call("ada", "POST", "api/v1/chats/" + chatId + "/chat_messages", "application/x-www-form-urlencoded",
                ("chat_message[body]=" + body).getBytes(StandardCharsets.UTF_8));
    }

    /** Taps {@code choices} on the multi-choice sheet that a tap on a field of {@code screen} opens, and Done. */
    protected static void choose(AppRunner app, Activity screen, String... choices) throws Exception {
        Activity sheet = app.settle(screen, ArrayCustomFieldSheetActivity.class, 1000, 30000);
        for (String choice : choices) {
            AppRunner.tap(sheet, AppRunner.withText(sheet.findViewById(R.id.activity_array_custom_field_multi_group), choice));
        }
        AppRunner.tap(sheet, sheet.findViewById(R.id.view_custom_field_sheet_footer_done));
        app.back();
    }

    /** The name that the main screen's profile tab shows: the member signed in. */
    protected static String profileName(AppRunner app, Activity main) throws Exception {
        main.findViewById(R.id.view_tab_bar_user).performClick();
        app.settle(main, null, 1000, 10000);
        TextView name = main.findViewById(R.id.view_user_header_name);
        AppRunner.until(() -> name.getText().length() > 0, 15000);
        return name.getText().toString();
    }

    /** Enters from a sign-up flow's last page: the new member accepts the terms, over the main screen. */
    protected static Activity enter(AppRunner app, Activity flow) throws Exception {
        complete(flow, "You're in!");
        Activity terms = app.settle(flow, TermsActivity.class, 1000, 60000);
        Activity main = acceptTerms(app, terms);
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }

    /** Taps the action of a sign-up flow's last page once it shows {@code header}. */
    protected static void complete(Activity flow, String header) throws Exception {
        TextView done = flow.findViewById(R.id.fragment_flow_completed_header);
        AppRunner.until(() -> done.getText().length() > 0, 30000);
        assertEquals(header, done.getText().toString());
        onPage(flow);
        AppRunner.tap(flow, flow.findViewById(R.id.fragment_flow_completed_action).findViewById(R.id.view_honey_action_title));
    }

    /**
     * Logs out with the {@code button} of {@code screen}, which leads to onboarding; the push token that the
     * app registered for this device at sign-in is then gone at the backend.
     */
    protected static void logOut(AppRunner app, Activity screen, int button) throws Exception {
        String token = new Preferences(screen).getFirebaseToken();
        assertTrue(AppRunner.until(() -> backend.pushTokens().contains(token), 20000));
        screen.findViewById(button).performClick();
        assertEquals(OnboardingActivity.class, app.settle(screen, OnboardingActivity.class, 1000, 30000).getClass());
        assertTrue(AppRunner.until(() -> !backend.pushTokens().contains(token), 20000));
    }

    /**
     * Taps away the tip that comes over the main screen a while after its first start, once it shows within
     * {@code timeoutMillis}, as a person does before tapping what lies below it.
     */
    protected static void tapAwayFirstTip(Activity main, long timeoutMillis) throws Exception {
        View screen = main.getWindow().getDecorView();
        String tip = main.getString(R.string.tip_feed_fragment_slideout_body);
        assertTrue(AppRunner.until(() -> AppRunner.withText(screen, tip) != null, timeoutMillis));
        AppRunner.tap(main, AppRunner.withText(screen, tip));
        assertTrue(AppRunner.until(() -> AppRunner.withText(screen, tip) == null, 5000));
    }

    /** Accepts the terms on the terms screen and returns the screen below it. */
    protected static Activity acceptTerms(AppRunner app, Activity terms) throws Exception {
        terms.findViewById(R.id.activity_terms_action).performClick();
        assertTrue(AppRunner.until(terms::isFinishing, 20000));
        return app.back();
    }
}
