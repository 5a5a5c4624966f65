/*
 * Shows the outcome of the community step in a multi-page flow: either the precommunity the user
 * just created or a community they were invited to, chosen by the flow_key value the host
 * FlowParent holds. onViewCreated binds the views, injects and attaches the presenter, and fills
 * default text from the root community. When the page becomes visible, an invite flow rebuilds the
 * page from the host's community data, while any other flow reloads the session so that
 * onPrecommunityLoaded can fill in the icon and name. The action button moves the host to
 * nextPage, and the link in the invite text moves it back to prevPage.
 */
package com.pelbetra.base.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelbetra.base.R;
import com.pelbetra.base.activities.FlowParent;
import com.pelbetra.base.contracts.CommunityDisplayContract;
import com.pelbetra.base.listeners.FragmentViewAttachedListener;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Precommunity;
import com.pelbetra.base.models.Preuser;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.LinkUtils;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.views.HoneyActionView;
import com.pelbetra.base.views.HoneyInputImageView;
import com.pelbetra.base.views.HoneyNavigationView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A {@link InjectedFragment} subclass that displays the created or invited community.
 */
public class CommunityDisplayFragment extends InjectedFragment<CommunityDisplayContract.Presenter>
        implements CommunityDisplayContract.View {

    private static final String TAG = "CommunityDisplayFragment";

    /**
     * Argument keys written by newInstance and read in onCreate; a missing key reads as 0.
     */
    public static final String EXTRA_PREV_PAGE = "CommunityDisplayFragment.extra_prev_page";

    public static final String EXTRA_NEXT_PAGE = "CommunityDisplayFragment.extra_next_page";

    public static final String EXTRA_NAV_TOTAL = "CommunityDisplayFragment.extra_nav_total";

    public static final String EXTRA_NAV_ACTIVE = "CommunityDisplayFragment.extra_nav_current";

    /**
     * Page used by onPreviousPage when the invite link is tapped.
     */
    private int prevPage;

    /**
     * Page used by onClickAction.
     */
    private int nextPage;

    /**
     * Indicator counts used only on the invite path in setUpInvited.
     */
    private int navTotal;

    private int navActive;

    @BindView(R.id.fragment_community_display_nav)
    protected HoneyNavigationView navBar;

    @BindView(R.id.fragment_community_display_image)
    protected HoneyInputImageView inpImage;

    @BindView(R.id.fragment_community_display_header)
    protected TextView txtHeader;

    @BindView(R.id.fragment_community_display_info)
    protected TextView txtInfo;

    @BindView(R.id.fragment_community_display_sub_action)
    protected TextView txtSubAction;

    @BindView(R.id.fragment_community_display_action)
    protected HoneyActionView btnAction;

    private Unbinder unbinder;

    /**
     * Gets the new instance of {@link CommunityDisplayFragment}.
     *
     * @return The newly created {@link CommunityDisplayFragment}.
     */
    public static CommunityDisplayFragment newInstance(int prev, int next, int total, int active) {
        CommunityDisplayFragment fragment = new CommunityDisplayFragment();

        Bundle args = new Bundle();
        args.putInt(EXTRA_PREV_PAGE, prev);
        args.putInt(EXTRA_NEXT_PAGE, next);
        args.putInt(EXTRA_NAV_TOTAL, total);
        args.putInt(EXTRA_NAV_ACTIVE, active);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_display, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The views must be bound and the presenter injected and attached before setUpView, which
        // reads the root community from the presenter.
        unbinder = ButterKnife.bind(this, view);
        getViewComponent().inject(this);

        presenter.onViewAttached(this);

        setUpView();

        Activity activity = getActivity();
        if (activity instanceof FragmentViewAttachedListener) {
            FragmentViewAttachedListener listener = (FragmentViewAttachedListener) activity;
            listener.onFragmentViewAttached(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, all four fields stay 0.
        Bundle args = getArguments();
        if (args != null) {
            prevPage = args.getInt(EXTRA_PREV_PAGE);
            nextPage = args.getInt(EXTRA_NEXT_PAGE);
            navTotal = args.getInt(EXTRA_NAV_TOTAL);
            navActive = args.getInt(EXTRA_NAV_ACTIVE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Runs each time the page becomes visible, but only once the presenter is injected and the
        // host is a FlowParent. "invite" builds the page from the host's data; "creation", an
        // empty value or any other value reloads the session instead.
        if (isVisibleToUser && presenter != null && getActivity() instanceof FlowParent) {
            switch(getFlowType()) {
                case "invite":
                    setUpInvited();
                    break;
                case "creation":
                default:
                    if (btnAction != null) {
                        btnAction.setEnabled(true);
                    }
                    presenter.loadSession();
                    break;
            }

            Map<String, Object> properties = new HashMap<>();
            properties.put("flow_type", getFlowType());
            // Logged on every visible transition, after whichever branch ran.
            presenter.logEvent("micro_network_created_viewed", properties);

            // The page has no text input, so any keyboard still open is hidden.
            AndroidUtils.hideKeyboard(getActivity());
        }
    }

    @Override
    public void onPreuserLoaded(Preuser preuser) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onPrecommunityLoaded(Precommunity precommunity) {
        // Fills in the icon, using its square variant, and an info line that combines the
        // precommunity name with the root community's translated name; empty values keep the text
        // set in setUpView.
        Community parentCommunity = presenter.getRootCommunity();

        String name = parentCommunity.getTranslation("micro_community_name", getResources().getConfiguration().locale);

        // Set the top Icon
        if (precommunity.getIcon() != null) {
            inpImage.setImage(precommunity.getIcon().getSquare());
        }

        // Set the top Name
        if (!TextUtils.isEmpty(precommunity.getName())) {
            txtInfo.setText(getString(R.string.fragment_community_display_info, precommunity.getName(), name));
        }
    }

    @OnClick(R.id.fragment_community_display_action)
    public void onClickAction() {
        // Disabled at once so a second tap cannot call setPage again. setUpView, setUpInvited and
        // the page becoming visible again enable it again.
        btnAction.setEnabled(false);

        if (getActivity() instanceof FlowParent) {
            ((FlowParent) getActivity()).setPage(nextPage);
        }
    }

    /**
     * Called from the link span built in setUpInvited.
     */
    public void onPreviousPage() {
        if (getActivity() instanceof FlowParent) {
            ((FlowParent) getActivity()).setPage(prevPage);
        }
    }

    private void setUpView() {
        Community community = presenter.getRootCommunity();
        String communityName = community.getTranslation("micro_community_name", getResources().getConfiguration().locale);

        int color = community.getAccentColor();
        navBar.setTitle(color, getString(R.string.fragment_community_display_created_title, communityName));
        // Indicators are drawn here with a total of 5 and an active index of 2; only setUpInvited
        // uses navTotal and navActive.
        navBar.setIndicators(color, 5, 2);

        txtHeader.setText(getString(R.string.fragment_community_display_header));
        // The precommunity part of the info text starts empty and is filled in by
        // onPrecommunityLoaded.
        txtInfo.setText(getString(R.string.fragment_community_display_info, "", communityName));
        txtSubAction.setText(getString(R.string.fragment_community_display_detail, communityName.toLowerCase()));

        btnAction.setTint(color);
        btnAction.setText(R.string.fragment_community_display_action);
        btnAction.setEnabled(true);
    }

    private void setUpInvited() {
        if (getActivity() instanceof FlowParent) {
            FlowParent parent = (FlowParent) getActivity();

            // Setup Locale
            Locale locale = getResources().getConfiguration().locale;

            Community parentCommunity = presenter.getRootCommunity();
            // The invited community is read from the host's shared flow data under the key
            // community.
            Community invited = (Community) parent.getData("community");

            String parentName = parentCommunity.getTranslation("micro_community_name", locale);
            int color = parentCommunity.getAccentColor();
            navBar.setTitle(color, getString(R.string.fragment_community_display_invite_title));
            navBar.setIndicators(color, navTotal, navActive);

            txtHeader.setText(invited.getName());
            // The header shows the invited community's name; the info and detail lines use the
            // parent name in lowercase.
            txtInfo.setText(getString(R.string.fragment_community_display_invite_info, invited.getName(), parentName.toLowerCase()));

            inpImage.setImage(invited.getIcon().getSquare());

            String detail = getString(R.string.fragment_community_display_invite_detail, parentName.toLowerCase());
            String link = getString(R.string.fragment_community_display_invite_detail_link);
            SpannableString legal = new SpannableString(String.format(locale, "%s\n%s", detail, link));
            // Style the second line as a link back to the previous page
            legal.setSpan(new ForegroundColorSpan(Color.BLACK), detail.length() + 1, detail.length() + link.length() + 1, 0);
            // Both spans cover the second line: they start one past the detail, which skips the
            // newline, and end at the detail length plus the link length plus one, the end of the
            // string. For example, a 20-character detail and an 8-character link span indices 21
            // to 29 of a 29-character string, coloured black and calling onPreviousPage when
            // tapped.
            legal.setSpan(LinkUtils.legalLink(v -> onPreviousPage()), detail.length() + 1, detail.length() + link.length() + 1, 0);

            txtSubAction.setText(legal);
            // LinkMovementMethod is needed for the clickable span to receive taps.
            txtSubAction.setMovementMethod(LinkMovementMethod.getInstance());

            btnAction.setTint(color);
            btnAction.setText(R.string.fragment_community_display_action);
            btnAction.setEnabled(true);
        }
    }

    private String getFlowType() {
        // Same lookup as the creation page: flow_key from a FlowParent host, otherwise or when
        // empty an empty string, so the switch in setUserVisibleHint falls to its default case.
        String flowType = getActivity() instanceof FlowParent ?
                (String) ((FlowParent) getActivity()).getData("flow_key") : "";

        if (TextUtils.isEmpty(flowType)) {
            flowType = "";
        }
        return flowType;
    }
}
