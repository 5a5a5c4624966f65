/*
 * Shows the closing screen of a multi-page flow. The host builds it through newInstance, which
 * puts page and indicator values into the arguments Bundle, and onCreate reads them back into
 * fields. After the layout is bound, the presenter is injected and attached, and the activity is
 * told if it implements FragmentViewAttachedListener. Content is filled only when the fragment
 * becomes visible: setUserVisibleHint first hands the flow key and preapproval flag from the
 * FlowParent host to the presenter, and then setUpView reads texts and the accent color from it.
 * The action button logs a registration event and then either resets navigation to the main screen
 * or finishes the activity.
 */
package com.pelbetra.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbetra.base.R;
import com.pelbetra.base.activities.FlowParent;
import com.pelbetra.base.app.PotatoApplication;
import com.pelbetra.base.client.IntegrationsManager;
import com.pelbetra.base.contracts.FlowCompletedContract;
import com.pelbetra.base.listeners.FragmentViewAttachedListener;
import com.pelbetra.base.network.ApplicationEvent;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.views.HoneyActionView;
import com.pelbetra.base.views.HoneyNavigationView;

import java.util.HashMap;

public class FlowCompletedFragment extends InjectedFragment<FlowCompletedContract.Presenter> implements FlowCompletedContract.View {

    @SuppressWarnings("unused")
    private static final String TAG = "FlowCompletedFragment";

    // Extras
    public static final String EXTRA_PREV_PAGE      = TAG + ".extra_prev_page";
    public static final String EXTRA_NEXT_PAGE      = TAG + ".extra_next_page";
    public static final String EXTRA_NAV_TOTAL      = TAG + ".extra_nav_total";
    public static final String EXTRA_NAV_ACTIVE     = TAG + ".extra_nav_current";

    // Parameters
    private int prevPage;
    private int nextPage;
    private int navTotal;
    private int navActive;

    // Bound views
    @BindView(R.id.fragment_flow_completed_nav)
    protected HoneyNavigationView navBar;
    @BindView(R.id.fragment_flow_completed_header)
    protected TextView txtHeader;
    @BindView(R.id.fragment_flow_completed_info)
    protected TextView txtInfo;
    @BindView(R.id.fragment_flow_completed_sub_action)
    protected TextView btnSubAction;
    @BindView(R.id.fragment_flow_completed_action)
    protected HoneyActionView btnAction;


    /**
     * Values travel in the arguments Bundle rather than in a constructor, so the framework can
     * recreate the fragment with the same values; onCreate is the matching reader.
     */
    public static FlowCompletedFragment newInstance(
            int prevPage,
            int nextPage,
            int navTotal,
            int navActive
    ) {
        FlowCompletedFragment fragment = new FlowCompletedFragment();

        Bundle arguments = new Bundle();
        arguments.putInt(EXTRA_PREV_PAGE, prevPage);
        arguments.putInt(EXTRA_NEXT_PAGE, nextPage);
        arguments.putInt(EXTRA_NAV_TOTAL, navTotal);
        arguments.putInt(EXTRA_NAV_ACTIVE, navActive);
        fragment.setArguments(arguments);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_flow_completed, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // The order matters: views are bound first, then the presenter is injected, and only then
        // can onViewAttached be called, because the presenter field is unset before inject.
        getViewComponent().inject(this);

        presenter.onViewAttached(this);

        if (getActivity() instanceof FragmentViewAttachedListener) {
            ((FragmentViewAttachedListener) getActivity()).onFragmentViewAttached(this);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are null when the fragment was not built through newInstance, and getInt
        // returns 0 for a missing key, so the fields default to 0 in either case.
        Bundle arguments = getArguments();
        if (arguments != null) {
            prevPage = arguments.getInt(EXTRA_PREV_PAGE);
            nextPage = arguments.getInt(EXTRA_NEXT_PAGE);
            navTotal = arguments.getInt(EXTRA_NAV_TOTAL);
            navActive = arguments.getInt(EXTRA_NAV_ACTIVE);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The visibility hint can arrive before onViewCreated has injected the presenter. The
        // presenter check skips setup in that case, and a non-null presenter also means the views
        // are already bound.
        if (isVisibleToUser && presenter != null && getActivity() instanceof FlowParent) {

            String flowType = (String) ((FlowParent) getActivity()).getData("flow_key");
            // A missing "preapproved" value comes back as null and is treated as false before it
            // reaches the presenter.
            Boolean preapproved = (Boolean) ((FlowParent) getActivity()).getData("preapproved");
            presenter.setFlowType(flowType);
            presenter.setPreapproved(preapproved != null ? preapproved : false);

            // The view is rebuilt on every visible hint, so any change to the flow type or
            // preapproval since the last time is picked up.
            setUpView();
            AndroidUtils.hideKeyboard(getActivity());
        }
    }


    @OnClick(R.id.fragment_flow_completed_action)
    public void onClickAction() {

        // Log sign up event on attribution integrations
        HashMap<String, Object> properties = new HashMap<>();

        // The registration event is sent to the attribution integrations with an empty property
        // map.
        IntegrationsManager.getInstance().trackAttributionEvent(IntegrationsManager.AttributionIntegration.Event.REGISTRATION, properties);

        // Log sign up event on internal loggers
        presenter.logEvent("signed_up");

        // If the user can enter, reset navigation to the main screen
        // Otherwise, close the flow
        if (presenter.canEnter()) {
            // When the presenter allows entry, a reset-to-main event is posted on the application
            // stream. Otherwise only the hosting activity is finished, and nothing happens if the
            // fragment is detached.
            PotatoApplication.stream.accept(new ApplicationEvent<>(ApplicationEvent.Key.NAVIGATION_RESET_MAIN));
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }


    private void setUpView() {
        int accentColor = presenter.getRootCommunity().getAccentColor();
        navBar.setTitle(accentColor, presenter.getNavTitle(getContext()));
        // The indicator dots use the bundled counts. For example, navTotal 4 with navActive 3
        // marks the third of four steps in the accent color.
        navBar.setIndicators(accentColor, navTotal, navActive);

        txtHeader.setText(presenter.getHeader(getContext()));
        txtInfo.setText(presenter.getInfo(getContext()));

        btnSubAction.setText(presenter.getFooter(getContext()));
        btnAction.setTint(accentColor);
        btnAction.setText(presenter.getAction(getContext()));
        // The action button is re-enabled on every setup.
        btnAction.setEnabled(true);
    }
}
