/*
 * Builds a navigation drawer panel that shows the user's header, community-coloured buttons, the
 * user's groups and community-defined links, and routes each tap to another screen. The fragment
 * only draws: onCreateView binds views, injects dependencies and attaches the presenter with the
 * user id from its arguments, then every onResume calls reload, and the presenter supplies data
 * through the draw methods. Each tap on a primary or secondary button logs a "slideout_closed"
 * event with an action property, and taps on group entries log "group_open". Both kinds of tap
 * then ask the host activity, through DrawerListener, to close the drawer. The host activity must
 * implement both SlideMenuListener and DrawerListener, or the casts in onCreateView throw
 * ClassCastException.
 */
package com.pelbetra.base.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelbetra.base.R;
import com.pelbetra.base.activities.LanteniaActivity;
import com.pelbetra.base.activities.SearchActivity;
import com.pelbetra.base.contracts.SlideMenuContract;
import com.pelbetra.base.listeners.DrawerListener;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.MenuItem;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.HumanNumbers;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.RoxService;
import com.pelbetra.base.utils.StringUtils;
import com.pelbetra.base.utils.UrlUtils;
import com.pelbetra.base.utils.tiptool.TipTool;
import com.pelbetra.base.views.GroupMenuTagView;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.text.WordUtils;

public class SlideMenuFragment extends InjectedFragment<SlideMenuContract.Presenter> implements SlideMenuContract.View {
    private static final String TAG = "SlideMenuFragment";
    /**
     * Key under which newInstance stores the user id and getUserId reads it back.
     */
    private static final String EXTRA_USER_ID = TAG + ".user_id";

    /**
     * Implemented by the host activity, which onCreateView casts to this type; called when the
     * profile button is tapped.
     */
    public interface SlideMenuListener {
        void onProfileClicked();
    }

    @BindView(R.id.fragment_slide_menu_container)
    protected RelativeLayout container;

    @BindView(R.id.fragment_slide_menu_background_triangle)
    protected View backgroundTriangle;

    @BindView(R.id.fragment_slide_menu_background_image)
    protected AppCompatImageView backgroundImage;

    @BindView(R.id.fragment_slide_menu_user_icon)
    protected AppCompatRoundedImageView userIcon;

    @BindView(R.id.fragment_slide_menu_name)
    protected TextView name;

    @BindView(R.id.fragment_slide_menu_username)
    protected TextView username;


    @BindView(R.id.fragment_slide_menu_stats_added)
    protected TextView statsAdded;

    @BindView(R.id.fragment_slide_menu_stats_notifying)
    protected TextView statsNotifying;

    /**
     * All five primary buttons, kept together so drawCommunity can give each one the community
     * accent colour in one loop.
     */
    @BindViews({R.id.fragment_slide_menu_btn_profile,
            R.id.fragment_slide_menu_btn_members,
            R.id.fragment_slide_menu_btn_groups,
            R.id.fragment_slide_menu_btn_invite,
            R.id.fragment_slide_menu_btn_control_center,
    })
    protected TextView[] buttonsPrimary;

    /**
     * Members and groups are also bound on their own because drawCommunity replaces their labels
     * with community translations.
     */
    @BindView(R.id.fragment_slide_menu_btn_members)
    protected TextView membersButton;
    @BindView(R.id.fragment_slide_menu_btn_groups)
    protected TextView groupsButton;

    @BindView(R.id.fragment_slide_menu_custom_menu_items)
    protected LinearLayout customMenuItems;

    @BindView(R.id.fragment_slide_menu_groups_container)
    protected LinearLayout groupsContainer;

    @BindView(R.id.fragment_slide_menu_groups_divider)
    protected View groupsDivider;

    /**
     * Both listeners are the host activity, assigned in onCreateView; click handlers and closeMenu
     * check them for null before use.
     */
    protected SlideMenuListener listener;
    protected DrawerListener drawerListener;

    @Inject TipTool tipTool;

    @Inject RoxService roxService;

    /**
     * Stores the user id in the arguments bundle, which the framework keeps when it recreates the
     * fragment, so getUserId still finds it after recreation.
     */
    public static SlideMenuFragment newInstance(String string) {
        SlideMenuFragment slideMenuFragment = new SlideMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_USER_ID, string);
        slideMenuFragment.setArguments(bundle);
        return slideMenuFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before the presenter is attached, and injection must come before
        // onViewAttached because it is what sets the presenter field.
        View view = inflater.inflate(R.layout.fragment_slide_menu, container, false);
        // Binding
        ButterKnife.bind(this, view);
        // Inject View references
        getViewComponent().inject(this);
        // Attach View
        presenter.onViewAttached(this, getUserId());

        // The cast throws ClassCastException if the activity does not implement the interface.
        listener = (SlideMenuListener) getActivity();
        drawerListener = (DrawerListener) getActivity();
        return view;
    }

    @Override public void onResume() {
        super.onResume();

        // Data is fetched again each time the fragment resumes, not only once at creation.
        reload();
    }

    /**
     * Reports PAUSE as the lifecycle event that ends this fragment's work, which pairs with reload
     * being started in onResume.
     */
    @Override protected FragmentEvent getTerminalEvent() {
        return FragmentEvent.PAUSE;
    }

    public void showTips() {
        tipTool.showFor(getContext(), container, false);
    }

    public void reload() {
        // The presenter's teardown hook runs first, and then all four fetches are issued again.
        presenter.onViewDestroyed();

        presenter.getCommunity();
        presenter.getUser();
        presenter.getGroups();
        presenter.getMenuItems();
    }

    // Presenter Methods -------------------------------------------------------------------------------------

    @Override
    public void drawUser(User user) {
        // Images load only while the fragment is attached and has a context, because Glide.with
        // needs one; the text and layout updates below run in either case.
        if (isAdded() && getContext() != null) {
            if (!TextUtils.isEmpty(user.coverImage())) {
                Glide.with(getContext())
                  .load(user.coverImage())
                  .into(backgroundImage);
            }

            // Raises the icon above its siblings in the RelativeLayout so the cover image cannot
            // hide it.
            userIcon.bringToFront();
            if (!TextUtils.isEmpty(user.getSquareIcon()) && isAdded()) {
                Glide.with(getContext())
                  .load(user.getSquareIcon())
                  .into(userIcon);
            }
        }

        name.setText(user.getNamedDisplay());
        username.setText(user.getUsernameDisplay());

        addImageToTextView(statsAdded, R.drawable.ic_checkmark_circle);

        // Verified users show a followers count and other users show a following count. The two
        // leading spaces keep the text apart from the checkmark drawable, and boldNumbersInString
        // bolds everything after the first colon.
        statsAdded.setText(user.isVerified() ?
                boldNumbersInString("  " + getString(R.string.followers_count, HumanNumbers.format(user.getAdjustedFollowingsCount()))) :
                boldNumbersInString("  " + getString(R.string.following_count, HumanNumbers.format(user.getAdjustedFollowsCount()))));

        addImageToTextView(statsNotifying, R.drawable.ic_subscribed_clear);

        statsNotifying.setText(boldNumbersInString("  " + getString(R.string.notifying, String.valueOf(user.getSubscribersCount()))));

        // Sets the height on the existing layout params. Verified users get a 175dp header instead
        // of 150dp, and the triangle and notifying stats below are shown only for them.
        backgroundImage.getLayoutParams().height = AndroidUtils.dpToPx(user.isVerified() ? 175 : 150);

        backgroundTriangle.setVisibility(user.isVerified() ? View.VISIBLE : View.GONE);

        statsNotifying.setVisibility(user.isVerified() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void drawCommunity(Community community) {
        // The accent colour fills the header wherever no cover image has been drawn over it.
        backgroundImage.setBackgroundColor(community.getAccentColor());

        // Each label is looked up as a community translation, keyed by the app's own string and
        // the device locale, then capitalised.
        membersButton.setText(StringUtils.capitalize(community.getTranslation(getString(R.string.members), AndroidUtils.getLocale(getContext()))));
        groupsButton.setText(StringUtils.capitalize(community.getTranslation(getString(R.string.groups), AndroidUtils.getLocale(getContext()))));

        // getView() is null before the view is created or after it is destroyed; in that case the
        // visibility changes are skipped but the buttons are still recoloured.
        View container = getView();

        if (container != null) {
            container.findViewById(R.id.fragment_slide_menu_btn_groups)
                    .setVisibility(community.getHasGroup() ? View.VISIBLE : View.GONE);

            // The presenter decides the control center's visibility, and onPrimaryButtonClick
            // reads the same value to choose the invite path.
            container.findViewById(R.id.fragment_slide_menu_btn_control_center)
                    .setVisibility(presenter.getControlCenterVisibility());

            // Membership options appear only when the community has a membership and the
            // membershipV2 flag is enabled.
            container.findViewById(R.id.fragment_slide_menu_membership_options)
                    .setVisibility(community.hasMembership() && roxService.getFlags().membershipV2.isEnabled()? View.VISIBLE : View.GONE);

            // Only the literal setting value "false" removes the invite button; a missing value or
            // any other value keeps it. Removal lasts for this view, so later calls find no
            // button, which is why the result is null-checked.
            if (Boolean.FALSE.toString().equals(community.getSetting("show_invite_link"))) {
                View secondaryButton = container.findViewById(R.id.fragment_slide_menu_btn_invite);
                if (secondaryButton != null) {
                    ViewGroup parent = (ViewGroup) secondaryButton.getParent();
                    parent.removeView(secondaryButton);
                }
            }
        }

        for (TextView button : buttonsPrimary) {
            button.setTextColor(community.getAccentColor());
        }
    }

    @Override
    public void drawGroups(final List<Group> groups) {
        // Clearing first keeps repeated draws, one per resume, from stacking duplicate entries.
        groupsContainer.removeAllViews();

        for (final Group group : groups) {
            groupsContainer.addView(
              new GroupMenuTagView(getContext(), group, view -> {
                  getContext().startActivity(IntentFactory.group(getContext(), group.id, null));

                  Map<String, Object> props = new HashMap<>();
                  props.put("group_id", group.id);
                  props.put("origin", "slide_out");
                  presenter.logEvent("group_open", props);

                  closeMenu();
              }));
        }

        // An empty list hides both the group list and its divider.
        int visibility = groups.isEmpty() ? View.GONE : View.VISIBLE;

        groupsContainer.setVisibility(visibility);
        groupsDivider.setVisibility(visibility);
    }

    @Override
    public void drawCustomMenuItems(
      Community community, List<MenuItem> menuItems) {
        // Cleared for the same reason as the group list; each item becomes a new TextView.
        customMenuItems.removeAllViews();

        for (MenuItem menuItem : menuItems) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each entry gets 20dp margins on both sides and 12dp below, 26sp text and the accent
            // colour, and its label is the item's translation key resolved for the current locale.
            params.setMargins(AndroidUtils.dpToPx(20), 0, AndroidUtils.dpToPx(20), AndroidUtils.dpToPx(12));

            TextView textView = new TextView(getContext());
            textView.setLayoutParams(params);
            textView.setText(WordUtils.capitalize(community.getTranslation(menuItem.translationKey, getResources().getConfiguration().locale)));
            textView.setTextColor(community.getAccentColor());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
            textView.setOnClickListener(v -> onUrl(menuItem.url, menuItem.external));

            customMenuItems.addView(textView);
        }
    }

    @Override
    public void onUrl(String url, boolean external) {
        // Nothing happens while the fragment has no context. External links go to the system with
        // ACTION_VIEW, and all others go to UrlUtils.
        if (getContext() != null) {
            if (external) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                UrlUtils.openUrl(getContext(), url);
            }
        }
    }

    // Click Events ------------------------------------------------------------------------------------

    @OnClick({R.id.fragment_slide_menu_btn_profile,
            R.id.fragment_slide_menu_btn_invite,
            R.id.fragment_slide_menu_btn_members,
            R.id.fragment_slide_menu_btn_groups,
            R.id.fragment_slide_menu_btn_control_center})
    public void onPrimaryButtonClick(TextView button) {

        Community community = presenter.getCachedCommunity();
        Map<String, Object> props = new HashMap<>();
        // The default "no_action" means an event is still logged when no case applies, for example
        // a profile tap with no listener.
        props.put("action", "no_action");

        switch (button.getId()) {
            case R.id.fragment_slide_menu_btn_profile:
                if (listener != null) {
                    props.put("action", "profile");
                    listener.onProfileClicked();
                }
                break;
            // Marks the invite tip as seen. When the control center is visible, the invite goes
            // through the community's control-center invite route in a browser; otherwise
            // IntentFactory.invite is called and its return value is not used here.
            case R.id.fragment_slide_menu_btn_invite:
                tipTool.markAsSeen(getString(R.string.tip_slideout_menu_invite));
                props.put("action", "invite");
                if (presenter.getControlCenterVisibility() == View.VISIBLE) {
                    startActivity(IntentFactory.browser(getActivity(), community.getRoute("control_center_members_invite_url")));
                } else {
                    IntentFactory.invite(getActivity(), community.getName(), presenter.getCachedUser());
                }
                break;
            case R.id.fragment_slide_menu_btn_members:
                props.put("action", "search");
                props.put("type", "members");
                startActivity(IntentFactory.search(getContext(), SearchActivity.Tab.MEMBER));
                break;
            case R.id.fragment_slide_menu_btn_groups:
                props.put("action", "search");
                props.put("type", "groups");
                startActivity(IntentFactory.search(getContext(), SearchActivity.Tab.GROUP));
                break;
            case R.id.fragment_slide_menu_btn_control_center:
                props.put("action", "control_center");
                startActivity(IntentFactory.browser(getContext(), community.getRoute("control_center_url")));
                break;
        }

        // Every primary tap, whichever branch ran, logs "slideout_closed" and closes the drawer.
        presenter.logEvent("slideout_closed", props);
        closeMenu();
    }

    @OnClick({R.id.fragment_slide_menu_settings,
            R.id.fragment_slide_menu_terms_of_service,
            R.id.fragment_slide_menu_privacy_policy,
            R.id.fragment_slide_menu_data_policy,
            R.id.fragment_slide_menu_help_center,
            R.id.fragment_slide_menu_membership_options,
            R.id.fragment_slide_menu_log_out})
    public void onSecondaryButtonClick(TextView button) {
        Map<String, Object> props = new HashMap<>();
        props.put("action", "no_action");

        switch (button.getId()) {
            case R.id.fragment_slide_menu_settings:
                props.put("action", "settings");
                startActivity(IntentFactory.settings(getContext()));
                break;
            case R.id.fragment_slide_menu_terms_of_service:
                props.put("action", "terms_of_service");
                startActivity(IntentFactory.terms(getContext(), true));
                break;
            case R.id.fragment_slide_menu_privacy_policy:
                props.put("action", "privacy_policy");
                startActivity(IntentFactory.privacyPolicy(getContext()));
                break;
            case R.id.fragment_slide_menu_data_policy:
                props.put("action", "data_policy");
                startActivity(IntentFactory.dataPolicy(getContext()));
                break;
            case R.id.fragment_slide_menu_help_center:
                props.put("action", "help_center");

                Community community = presenter.getCachedCommunity();

                startActivity(IntentFactory.browser(getContext(), community.getHelpCenterUrl()));
                break;
            // Logs a separate "logged_out" event before handing control to the host, which must be
            // a LanteniaActivity for this cast; "slideout_closed" is still logged afterwards.
            case R.id.fragment_slide_menu_log_out:
                presenter.logEvent("logged_out", null);
                props.put("action", "log_out");
                ((LanteniaActivity)getActivity()).onUnauthorized();
                break;
            case R.id.fragment_slide_menu_membership_options:
                props.put("action", "membership_options");
                // The presenter opens the community's "products_url" route, with a token attached
                // according to the method name.
                presenter.openRouteWithToken("products_url");
                break;
        }

        presenter.logEvent("slideout_closed", props);
        closeMenu();
    }

    // Helpers -----------------------------------------------------------------------------------------

    private void closeMenu() {
        // Does nothing when no drawer listener is set.
        if (drawerListener != null) {
            // false hides the drawer, and START selects the drawer on the layout's start edge.
            drawerListener.drawerVisibility(false, GravityCompat.START);
        }
    }

    private String getUserId() {
        // Returns "" when the key is absent; this requires the fragment to have been created
        // through newInstance, since getArguments() is otherwise null.
        return getArguments().getString(EXTRA_USER_ID, "");
    }

    private void addImageToTextView(TextView view, int drawable) {
        // Tints the drawable solid white with SRC_IN and gives it a 15dp square.
        // setCompoundDrawables draws nothing without bounds, so setBounds must come first. A
        // drawable that cannot be loaded is silently skipped.
        Drawable verifiedDrawable = ContextCompat.getDrawable(getContext(), drawable);

        if (verifiedDrawable != null) {
            verifiedDrawable.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
            verifiedDrawable.setBounds(0, 0, AndroidUtils.dpToPx(15), AndroidUtils.dpToPx(15));
            view.setCompoundDrawables(verifiedDrawable, null, null, null);
        }
    }

    private SpannableString boldNumbersInString(String numberWithTxt) {
        // The bold span starts just after the first colon and runs to the end. For example, "
        // Notifying: 42" has its colon at index 11, so characters 12 to 15, " 42", are bold.
        // Without a colon indexOf gives -1, the start becomes 0, and the whole string is bold.
        int startPosition = numberWithTxt.indexOf(":") + 1;
        int endPosition = numberWithTxt.length();

        SpannableString spannableString = new SpannableString(numberWithTxt);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startPosition, endPosition, 0);

        return spannableString;
    }
}
