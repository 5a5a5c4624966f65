package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.pelbetra.base.activities.BrowserActivity;
import com.pelbetra.base.activities.CommunityCreationFlowActivity;
import com.pelbetra.base.activities.CreateActivity;
import com.pelbetra.base.activities.InviteFlowActivity;
import com.pelbetra.base.activities.OnboardingActivity;
import com.pelbetra.base.activities.TermsActivity;
import com.pelbetra.base.app.PotatoApplication;
import com.pelbetra.base.fragments.FeedFragment;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.utils.UrlUtils;
import com.pelbetra.base.views.HoneyInputView;
import com.pelbetra.base.views.ZeroStateLayout;

import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A MULTI network, whose members create their own networks under it and invite people to them; on a
 * phone-sized screen, where the sign-up pages' fields all show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MultiNetworkTest extends AgainstBackend {

    @BeforeClass
    public static void multiNetwork() throws Exception {
        restartBackend("{\"multi\": true, \"domain\": \"localhost\", \"translations\": "
                + "[{\"lang\": \"en\", \"key\": \"micro_community_name\", \"value\": \"Network\"}]}");
    }

    @Test
    public void microCommunityIsCreatedEndToEnd() throws Exception {
        AppRunner app = new AppRunner();
        Activity onboarding = app.launch(OnboardingActivity.class, 2000, 60000);
        onboarding.findViewById(R.id.fragment_welcome_button_3).performClick();
        Activity flow = app.settle(onboarding, CommunityCreationFlowActivity.class, 1000, 30000);

        // registration of the network's first member
        register(flow, "Mae", "mae@example.com", CommunityCreationFlowActivity.PAGE_VERIFICATION);

        // she taps the emailed link on the phone, which confirms her address in the creation flow
        confirmOnPhone(app, flow, "mae@example.com");
        next(flow, R.id.fragment_verification_action, CommunityCreationFlowActivity.PAGE_CREATION);

        // the network's name: the root community's own address is taken
        HoneyInputView name = flow.findViewById(R.id.fragment_community_creation_name);
        AppRunner.tap(flow, name.getInput());
        name.setText("Riverside");
        assertTrue(AppRunner.until(() -> text(flow, R.id.fragment_community_creation_domain).contains("taken"), 10000));
        assertFalse(flow.findViewById(R.id.fragment_community_creation_action).isEnabled());
        name.setText("Lathe Club");
        HoneyInputView address = flow.findViewById(R.id.fragment_community_creation_domain_mask);
        assertEquals("lathe-club.localhost", address.getText());
        next(flow, R.id.fragment_community_creation_action, CommunityCreationFlowActivity.PAGE_DISPLAY);

        assertTrue(AppRunner.until(() -> text(flow, R.id.fragment_community_display_info).contains("Lathe Club"), 10000));
        next(flow, R.id.fragment_community_display_action, CommunityCreationFlowActivity.PAGE_PROFILE_CREATION);

        // her profile, then the profile field that the community asks for at sign-up
        createProfile(app, flow, "mae1", CommunityCreationFlowActivity.PAGE_CF_ONBOARDING, CommunityCreationFlowActivity.PAGE_INVITE);

        // the invite page of the new network, which the backend made of her draft and she landed in
        assertEquals("lathe-club", ((TextView) flow.findViewById(R.id.fragment_invite_link_url)).getText().toString());
        flow.findViewById(R.id.fragment_invite_link_box).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(flow).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String invite = "http://lathe-club.localhost:" + backend.getPort() + "/invite";
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).endsWith(invite));
        Community network = ((PotatoApplication) flow.getApplication()).getAppComponent().communitiesService()
                .getCurrentCommunityBlocking();
        assertEquals("lathe-club", network.getSlug());
        // the highlighted words above the link open the network's control center
        AppRunner.tapText(flow, flow.findViewById(R.id.fragment_invite_info), "Join network");
        assertEquals(network.getRoute("control_center_url"), shadowOf(flow).getNextStartedActivity().getStringExtra(BrowserActivity.EXTRA_URL));
        JsonObject mae = api("mae1", "users/me").getAsJsonObject();
        assertEquals(network.getId(), mae.get("community_id").getAsString());
        assertEquals("Millbrook", mae.getAsJsonObject("custom_fields").get("city").getAsString());
        assertEquals("Lathe Club", api("mae1", "community/lathe-club/application").getAsJsonObject().get("name").getAsString());

        // she enters her network, whose feed holds none of the root community's posts
        AppRunner.tap(flow, flow.findViewById(R.id.fragment_invite_action).findViewById(R.id.view_honey_action_title));
        Activity home = acceptTerms(app, app.settle(flow, TermsActivity.class, 1000, 60000));
        assertTrue(AppRunner.until(() -> feedIsEmpty(home), 30000));
        // the empty feed says so, in a colour that shows
        TextView empty = home.findViewById(R.id.fragment_feed_zero_state_layout).findViewById(R.id.view_zero_state_text);
        assertTrue(empty.isShown() && empty.length() > 0);
        assertNotEquals(0, Color.alpha(empty.getCurrentTextColor()));

        // her first post shows in the empty feed at once; a refresh then loads one that she made elsewhere
        home.findViewById(R.id.view_tab_bar_create).performClick();
        assertTrue(AppRunner.until(() -> home.findViewById(R.id.view_post_creation_menu_overlay).getVisibility() == View.VISIBLE, 5000));
        home.findViewById(R.id.view_post_creation_menu_text).performClick();
        Activity create = app.settle(home, CreateActivity.class, 1000, 20000);
        ((TextView) create.findViewById(R.id.view_create_header_body)).setText("Lathe Club is open.");
        create.findViewById(R.id.activity_create_action).performClick();
        assertSame(home, app.back());
        assertTrue(AppRunner.until(() -> AppRunner.withText(home.findViewById(R.id.fragment_feed_zero_state_layout), "Lathe Club is open.") != null, 20000));
        assertFalse(feedIsEmpty(home));
        call("mae1", "POST", "api/v1/posts", "application/json", "{\"post\": {\"body\": \"Open on Sundays.\"}}".getBytes(StandardCharsets.UTF_8));
        ((FragmentActivity) home).getSupportFragmentManager().getFragments().stream()
                .filter(FeedFragment.class::isInstance).forEach(feed -> ((FeedFragment) feed).onRefresh());
        assertTrue(AppRunner.until(() -> AppRunner.withText(home.findViewById(R.id.fragment_feed_zero_state_layout), "Open on Sundays.") != null, 20000));

        // she logs out; an invitee opens her link, joins the network and lands in it
        home.findViewById(R.id.fragment_slide_menu_log_out).performClick();
        Activity signedOut = app.settle(home, OnboardingActivity.class, 1000, 30000);
        Activity invited = signUpByInvite(app, signedOut, invite, "Lathe Club", "Ned", "ned@example.com");
        next(invited, R.id.fragment_verification_action, InviteFlowActivity.PAGE_PROFILE_CREATION);
        createProfile(app, invited, "ned1", InviteFlowActivity.PAGE_CF_ONBOARDING, InviteFlowActivity.PAGE_APPROVAL);
        Activity main = enter(app, invited);
        assertEquals(network.getId(), api("ned1", "users/me").getAsJsonObject().get("community_id").getAsString());
        // his feed shows the network's posts, without the empty text
        assertTrue(AppRunner.until(() -> AppRunner.withText(main.findViewById(R.id.fragment_feed_zero_state_layout), "Open on Sundays.") != null, 30000));
        assertFalse(feedIsEmpty(main));
    }

    @Test
    public void inviteLinkOpensTheInviteFlowOnItsNetworkAndConfirmationLinkConfirms() throws Exception {
        AppRunner app = new AppRunner();
        Activity onboarding = app.launch(OnboardingActivity.class, 2000, 60000);
        String invite = "http://%s.localhost:" + backend.getPort() + "/invite";

        // a link to a network that does not exist, opened as the app opens links: the invite flow
        // marks the address it read from the link in red
        UrlUtils.openUrl(onboarding, String.format(invite, "nowhere"));
        Activity flow = app.settle(onboarding, InviteFlowActivity.class, 2000, 30000);
        HoneyInputView slug = flow.findViewById(R.id.fragment_slug_slug);
        TextView detail = slug.findViewById(R.id.view_honey_input_detail);
        assertTrue(AppRunner.until(() -> detail.getText() instanceof Spanned
                && ((Spanned) detail.getText()).getSpans(0, detail.length(), ForegroundColorSpan.class).length > 0, 15000));
        assertEquals("nowhere", slug.getText());

        // the community's own invite link, opened from a mail, reaches the running invite flow, which finds the
        // network; the confirmation link in her mail, opened on the phone, confirms her address
        Activity invited = signUpByInvite(app, flow, String.format(invite, "riverside"), "Riverside Makers", "Lea", "lea@example.com");
        TextView header = invited.findViewById(R.id.fragment_verification_header);
        assertTrue(AppRunner.until(() -> header.getText().toString().equals("Email verified"), 15000));
        assertEquals(InviteFlowActivity.PAGE_VERIFICATION, pager(invited).getCurrentItem());
    }

    /**
     * Opens the {@code invite} link over {@code from}: the invite flow shows the {@code network}, where {@code name} signs
     * up with {@code email} and taps the emailed link on the phone.
     *
     * @return the invite flow, on its verification page
     */
    private static Activity signUpByInvite(AppRunner app, Activity from, String invite, String network, String name, String email)
            throws Exception {
        from.startActivity(link(invite));
        Activity invited = app.settle(from, InviteFlowActivity.class, 2000, 30000);
        assertTrue(AppRunner.until(() -> pager(invited).getCurrentItem() == InviteFlowActivity.PAGE_SUBCOMMUNITY, 30000));
        assertEquals(network, ((TextView) invited.findViewById(R.id.fragment_community_display_header)).getText().toString());
        next(invited, R.id.fragment_community_display_action, InviteFlowActivity.PAGE_REGISTRATION);
        register(invited, name, email, InviteFlowActivity.PAGE_VERIFICATION);
        confirmOnPhone(app, invited, email);
        return invited;
    }

    private static ViewPager pager(Activity flow) {
        return flow.findViewById(flow instanceof InviteFlowActivity
                ? R.id.activity_invite_flow_view_pager : R.id.activity_community_creation_flow_view_pager);
    }

    private static boolean feedIsEmpty(Activity main) {
        return ((ZeroStateLayout) main.findViewById(R.id.fragment_feed_zero_state_layout)).getState() == ZeroStateLayout.State.EMPTY;
    }

    private static String text(Activity activity, int id) {
        return AppRunner.texts(activity.findViewById(id)).toString();
    }
}
