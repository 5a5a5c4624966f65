/*
 * Invite step of a paged flow that shows a community's share link and an intro text. newInstance
 * stores the page arguments and onCreate reads them back. After the view is created the fragment
 * injects itself, attaches to the presenter, fills fixed labels and tells a listening activity the
 * view is ready. Community-specific text, the tinted share icon and the coloured link inside the
 * intro are filled only when the page becomes visible, which also logs a view event. The link box
 * shares a text built from community names and routes, the action button posts a reset event, and
 * the info text opens a browser.
 */
package com.pelbetra.base.fragments;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.pelbetra.base.R;
import com.pelbetra.base.app.PotatoApplication;
import com.pelbetra.base.contracts.InviteContract;
import com.pelbetra.base.listeners.FragmentViewAttachedListener;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.network.ApplicationEvent;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.views.HoneyActionView;
import com.pelbetra.base.views.HoneyNavigationView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class InviteFragment extends InjectedFragment<InviteContract.Presenter> implements InviteContract.View {

    @SuppressWarnings("unused")
    private static final String TAG = "InviteFragment";

    /**
     * Argument keys for the page numbers and navigation counts that onCreate reads back.
     */
    public static final String EXTRA_PREV_PAGE = "InviteFragment.extra_prev_page";
    public static final String EXTRA_NEXT_PAGE = "InviteFragment.extra_next_page";
    public static final String EXTRA_NAV_TOTAL = "InviteFragment.extra_nav_total";
    public static final String EXTRA_NAV_ACTIVE = "InviteFragment.extra_nav_current";

    @BindView(R.id.fragment_invite_nav) protected HoneyNavigationView navBar;
    @BindView(R.id.fragment_invite_link_box) protected RoundRectView shareBox;
    @BindView(R.id.fragment_invite_link_box_icon) protected ImageView shareIcon;
    @BindView(R.id.fragment_invite_header) protected TextView txtHeader;
    @BindView(R.id.fragment_invite_sub_action) protected TextView btnSubAction;

    @BindView(R.id.fragment_invite_link_url) protected TextView shareLink;
    @BindView(R.id.fragment_invite_link_detail) protected TextView shareDetail;
    @BindView(R.id.fragment_invite_info) protected TextView txtInfo;

    @BindView(R.id.fragment_invite_action) protected HoneyActionView btnAction;

    private int prevPage;
    private int nextPage;
    private int navTotal;
    private int navActive;

    /**
     * The page values go into the arguments bundle rather than into fields, so they survive the
     * fragment being recreated.
     */
    public static InviteFragment newInstance(int prevPage, int nextPage, int total, int current) {
        InviteFragment inviteFragment = new InviteFragment();

        Bundle extras = new Bundle();
        extras.putInt(EXTRA_PREV_PAGE, prevPage);
        extras.putInt(EXTRA_NEXT_PAGE, nextPage);
        extras.putInt(EXTRA_NAV_TOTAL, total);
        extras.putInt(EXTRA_NAV_ACTIVE, current);
        inviteFragment.setArguments(extras);

        return inviteFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invite, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The order matters: views are bound and the presenter injected before onViewAttached and
        // setUpView, and the activity listener is told only after setup, so it sees a filled view.
        ButterKnife.bind(this, view);
        getViewComponent().inject(this);
        presenter.onViewAttached(this);

        // UI
        setUpView();

        // Listener
        if(getActivity() instanceof FragmentViewAttachedListener) {
            ((FragmentViewAttachedListener) getActivity()).onFragmentViewAttached(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getArguments();
        // Without arguments, all four page fields stay at zero.
        if(extras != null) {
            prevPage = extras.getInt(EXTRA_PREV_PAGE);
            nextPage = extras.getInt(EXTRA_NEXT_PAGE);
            navTotal = extras.getInt(EXTRA_NAV_TOTAL);
            navActive = extras.getInt(EXTRA_NAV_ACTIVE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        // Visibility can be reported before onViewCreated or after detaching. The presenter is set
        // only in onViewCreated after binding, so a non-null presenter also means the views are
        // bound.
        if(visible && presenter != null && getActivity() != null) {

            // Resources
            Community root = presenter.getRootCommunity();
            Community community = presenter.getCommunity();
            Resources r = getResources();
            Configuration config = r.getConfiguration();
            Locale locale = config.locale;

            // The root community's translations supply the network's lowercase short name and the
            // members word, both in the device's current locale.
            String micro = root.getTranslation("micro_community_name", locale).toLowerCase();
            String network = root.getTranslation(getString(R.string.members), locale);

            // Nav icon
            Drawable icon = ContextCompat.getDrawable(getActivity(), R.drawable.ic_share);
            if(icon != null) {
                // mutate() keeps the white tint on this copy of the icon, so other users of the
                // same drawable keep their colour.
                icon.mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            }
            shareIcon.setImageDrawable(icon);
            shareIcon.setBackgroundColor(root.getAccentColor());

            // Title & Content
            shareLink.setText(presenter.getCommunity().getSlug());
            shareDetail.setText(getString(R.string.fragment_invite_info_detail, micro));

            // Content
            String introTitle = community.getName();
            String introText = getString(R.string.fragment_invite_info_text, introTitle, micro);
            String introLink = getString(R.string.fragment_invite_info_link, network, micro);

            // Example: an intro text of 10 characters and a link text of 6 give a span from 11 to
            // 17, which skips the joining space and covers exactly the link text.
            String content = String.format(locale, "%s %s", introText, introLink);
            SpannableString spannable = new SpannableString(content);
            int highlight = community.getAccentColor();
            spannable.setSpan(new ForegroundColorSpan(highlight),
                    introText.length() + 1,
                    introText.length() + 1 + introLink.length(),
                    0);
            txtInfo.setText(spannable);

            // Analytics
            Map<String, Object> data = new HashMap<>();
            // This runs each time the page becomes visible, so returning to the page logs the
            // event again.
            data.put("flow_type", "invite");
            presenter.logEvent("micro_network_invite_viewed", data);
        }
    }

    /***********************************
     * Interactions
     ***********************************/

    @OnClick(R.id.fragment_invite_action)
    protected void onClickAction() {
        // Posts a reset-main navigation event on the app-wide stream instead of acting on the
        // activity directly.
        PotatoApplication.stream.accept(new ApplicationEvent<>(ApplicationEvent.Key.NAVIGATION_RESET_MAIN));
    }

    @OnClick(R.id.fragment_invite_link_box)
    protected void onClickShare() {
        if(getActivity() != null) {
            // Opens the system chooser for plain text; nothing happens when the fragment is
            // detached.
            ShareCompat.IntentBuilder.from(getActivity())
                    .setText(generateShareText())
                    .setType("text/plain")
                    .startChooser();
        }
    }

    @OnClick(R.id.fragment_invite_info)
    protected void onClickControlCenter() {
        if(getContext() != null) {
            // The control centre address comes from the current community's routes.
            String url = presenter.getCommunity().getRoute("control_center_url");
            startActivity(IntentFactory.browser(getContext(), url));
        }
    }

    /***********************************
     * Helpers
     ***********************************/

    private void setUpView() {
        Community root = presenter.getRootCommunity();

        // Nav
        navBar.setTitle(root.getAccentColor(), R.string.fragment_invite_title);
        navBar.setIndicators(root.getAccentColor(), 5, 4);

        // Content
        txtHeader.setText(R.string.fragment_invite_header);
        btnSubAction.setText(R.string.fragment_invite_detail);

        // Action
        btnAction.setTint(root.getAccentColor());
        btnAction.setText(R.string.fragment_invite_action);
    }

    private String generateShareText() {
        Resources r = getResources();
        Configuration config = r.getConfiguration();
        Locale l = config.locale;

        String network = presenter.getRootCommunity().getTranslation("micro_community_name", l);
        Community community = presenter.getCommunity();

        String title = community.getName();
        String positioning = community.getTranslation("position_statement", l);

        StringBuilder builder = new StringBuilder(title);
        builder.append(" ");
        builder.append(network);
        // A translation equal to its own key is treated as missing. Example: community Foo,
        // network name circle and statement We grow give "Foo circle, We grow"; with no statement
        // the title is just "Foo circle".
        if(!positioning.equals("position_statement")) {
            builder.append(", ");
            builder.append(positioning);
        }

        title = builder.toString();

        // The share text fills four placeholders in order: the title built above, the download
        // route, the network name and the invite route.
        String download = community.getRoute("download_url");
        String invite = community.getRoute("invite_url");

        return getString(R.string.fragment_invite_share_text,
                title,
                download,
                network,
                invite);
    }
}
