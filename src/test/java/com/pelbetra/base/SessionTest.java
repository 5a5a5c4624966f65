package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelbetra.backend.BackendServer;
import com.pelbetra.base.activities.BrowserActivity;
import com.pelbetra.base.activities.OnboardingActivity;
import com.pelbetra.base.utils.JavaScriptInterceptor;
import com.pelbetra.base.views.ZeroStateLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** Signing in to a network and staying signed in: single sign-on, and the access token's expiry. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest extends AgainstBackend {

    @Test
    public void refusedSingleSignOnShowsTheErrorDialog() throws Exception {
        restartBackend("{\"saml\": {\"idp\": \"riverside-idp\"}, \"routes\": {\"saml_auth_url\": \"{base}saml/sign_in\"}}");
        AppRunner app = new AppRunner();
        Activity onboarding = app.launch(OnboardingActivity.class, 2000, 60000);
        // a SAML network's one way in is its single sign-on page
        onboarding.findViewById(R.id.fragment_welcome_button_1).performClick();
        Activity browser = app.settle(onboarding, BrowserActivity.class, 1000, 30000);
        WebView webView = browser.findViewById(R.id.activity_browser_web_view);
        ShadowWebView page = shadowOf(webView);
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().endsWith("saml/sign_in?force_authn=true"));
        AppRunner.reloadTellingClient(webView);
        app.settle(browser, null, 1000, 5000);

        // the page hands over, on its own thread as JavaScript does, a token that the backend never issued
        JavaScriptInterceptor bridge = (JavaScriptInterceptor) page.getJavascriptInterface("Lantenia");
        String unissued = "{\"access_token\": \"never-issued\", \"token_type\": \"Bearer\"}";
        AppRunner.script(() -> bridge.authenticate(unissued));
        app.settle(browser, null, 2000, 15000);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        String texts = AppRunner.texts(dialog.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains(browser.getString(R.string.activity_browser_authentication_failed_title)));

        // the page reports a failure of its own, from its script's thread, and the browser shows it
        dialog.dismiss();
        AppRunner.script(() -> bridge.authenticateError("Your account is locked."));
        app.settle(browser, null, 1000, 5000);
        dialog = ShadowDialog.getLatestDialog();
        texts = AppRunner.texts(dialog.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains("Your account is locked."));

        // a page elsewhere, that a link leads to, reaches no bridge: its hand-over shows nothing
        dialog.dismiss();
        webView.loadUrl("https://elsewhere.example/page");
        app.settle(browser, null, 1000, 5000);
        AppRunner.script(() -> bridge.authenticate(unissued));
        app.settle(browser, null, 2000, 15000);
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aSecondTokenExpiryFailsNoRequest() throws Exception {
        System.setProperty(BackendServer.SETTING_TOKEN_TTL, "4");
        restartBackend("{}");
        System.clearProperty(BackendServer.SETTING_TOKEN_TTL);
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "ben");

        // below the welcome banner, ben likes the feed's second and third posts, each once his access
        // token has expired
        RecyclerView feed = ((ZeroStateLayout) main.findViewById(R.id.fragment_feed_zero_state_layout)).getRecyclerView();
        for (int position = 2; position <= 3; position++) {
            Thread.sleep(5000);
            feed.scrollToPosition(position);
            app.settle(main, null, 500, 5000);
            feed.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.view_post_action_like_icon).performClick();
            app.settle(main, null, 2000, 15000);
        }

        JsonArray posts = api("ben", "posts").getAsJsonArray();
        for (int post = 1; post <= 2; post++) {
            JsonObject stored = posts.get(post).getAsJsonObject();
            assertEquals(stored.get("body").getAsString(), "true", stored.getAsJsonObject("user_activity").get("like").getAsString());
        }
    }
}
