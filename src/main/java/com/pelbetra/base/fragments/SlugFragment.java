/*
 * First page of the invite flow on a multi-community root: the user types the slug of the
 * community that invited them (or it arrives from an invite link through submit). The action
 * button asks the presenter to resolve the slug; a found community and its client token are
 * stored in the host FlowParent under "community" and "access_token" for the pages that follow,
 * and the host moves to nextPage. A failed lookup marks the slug field and shows an error. The
 * sub action leads to sign in instead.
 */
package com.pelbetra.base.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.pelbetra.base.R;
import com.pelbetra.base.activities.FlowParent;
import com.pelbetra.base.contracts.SlugContract;
import com.pelbetra.base.databinding.FragmentSlugBinding;
import com.pelbetra.base.listeners.FragmentViewAttachedListener;
import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.views.HoneyInputView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A {@link InjectedFragment} subclass that looks up the invited community by its slug.
 */
public class SlugFragment extends InjectedFragment<SlugContract.Presenter> implements SlugContract.View {

    private static final String TAG = "SlugFragment";

    /**
     * Argument keys written by newInstance and read back in onCreate; without arguments all four
     * page fields stay 0.
     */
    public static final String EXTRA_PREV_PAGE = "SlugFragment.extra_prev_page";
    public static final String EXTRA_NEXT_PAGE = "SlugFragment.extra_next_page";
    public static final String EXTRA_NAV_TOTAL = "SlugFragment.extra_nav_total";
    public static final String EXTRA_NAV_ACTIVE = "SlugFragment.extra_nav_current";

    /**
     * Holds views only between onViewCreated and onDestroyView, so presenter callbacks and
     * listeners check it for null before touching views.
     */
    private FragmentSlugBinding binding;

    private int prevPage;
    /**
     * Page id passed to FlowParent.setPage once a community is found.
     */
    private int nextPage;
    /**
     * Along with navActive, feeds the step indicators drawn by setUpView.
     */
    private int navTotal;
    private int navActive;

    /**
     * A slug handed to submit before the view exists; it is looked up once the view is ready.
     */
    private String pendingSlug;

    /**
     * The page ids and nav counts travel as fragment arguments so they are restored with the
     * fragment and read back in onCreate.
     */
    public static SlugFragment newInstance(int prevId, int nextId, int navTotal, int navActive) {
        SlugFragment fragment = new SlugFragment();

        Bundle args = new Bundle();
        args.putInt(EXTRA_PREV_PAGE, prevId);
        args.putInt(EXTRA_NEXT_PAGE, nextId);
        args.putInt(EXTRA_NAV_TOTAL, navTotal);
        args.putInt(EXTRA_NAV_ACTIVE, navActive);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            prevPage = args.getInt(EXTRA_PREV_PAGE);
            nextPage = args.getInt(EXTRA_NEXT_PAGE);
            navTotal = args.getInt(EXTRA_NAV_TOTAL);
            navActive = args.getInt(EXTRA_NAV_ACTIVE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_slug, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding and injection must happen before any presenter use, because setUpView and
        // getMicroName both read presenter.getRootCommunity.
        binding = FragmentSlugBinding.bind(view);
        getViewComponent().inject(this);

        presenter.onViewAttached(this);

        setUpView();
        setUpKeyboard();

        // Replays a slug that submit received too early; the field is cleared first so the queued
        // slug is looked up only once.
        if (!TextUtils.isEmpty(pendingSlug)) {
            String slug = pendingSlug;
            pendingSlug = null;
            submit(slug);
        }

        Activity activity = getActivity();
        if (activity instanceof FragmentViewAttachedListener) {
            ((FragmentViewAttachedListener) activity).onFragmentViewAttached(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Nulling the binding makes late lookup results and text events fall through their null
        // checks instead of touching dead views.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint can arrive before the view or presenter exist; in that case nothing is logged
        // and the keyboard is not shown, and this call is not repeated later.
        if (isVisibleToUser && presenter != null && binding != null && getActivity() instanceof FlowParent) {
            Map<String, Object> eventData = new HashMap<>();
            eventData.put("flow_type", getFlowType());
            presenter.logEvent("micro_network_lookup_viewed", eventData);

            // Re-enables the field in case setLoading(true) left it disabled when the user returns
            // to this page.
            binding.fragmentSlugSlug.setEnabled(true);
            AndroidUtils.showKeyboard(binding.fragmentSlugSlug);
        }
    }

    /**
     * Fills in the slug and looks it up, as if the user had typed it and tapped the action.
     */
    public void submit(String slug) {
        // Without views or presenter the slug waits in pendingSlug for onViewCreated; a second
        // early call replaces the first.
        if (binding == null || presenter == null) {
            pendingSlug = slug;
            return;
        }

        // Routing through onClickAction gives a linked slug the same trim, lowercase and empty
        // check as typed input.
        binding.fragmentSlugSlug.setText(slug);
        onClickAction();
    }

    //region View

    @Override
    public void onCommunityLoaded(Community community, AccessToken token) {
        // A result that arrives after the view is gone is dropped: nothing is stored and the page
        // does not change.
        if (binding == null) {
            return;
        }

        setLoading(false);

        if (getActivity() instanceof FlowParent) {
            FlowParent flowParent = (FlowParent) getActivity();
            flowParent.setData("community", community);
            flowParent.setData("access_token", token);
            // Stores the raw field text, not the normalised slug that was looked up; for input "
            // Acme " the lookup used "acme" but "  Acme " is stored.
            flowParent.setData("slug", binding.fragmentSlugSlug.getText());
            flowParent.setPage(nextPage);
        }
    }

    @Override
    public void onCommunityFailed() {
        if (binding == null) {
            return;
        }

        setLoading(false);

        // The detail line turns red to point at the field that could not be resolved.
        String detail = getString(R.string.fragment_sign_in_slug_detail, getMicroName());
        SpannableString span = new SpannableString(detail);
        // The red span covers the whole detail text, from 0 to its length.
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), android.R.color.holo_red_dark)), 0, span.length(), 0);
        binding.fragmentSlugSlug.setDetail(span);

        showToast(R.string.default_error);
    }

    @Override
    public void onError(Throwable e) {
        // Loading is reset only while views exist, since setLoading dereferences the binding.
        super.onError(e);
        if (binding != null) {
            setLoading(false);
        }
    }

    //endregion

    //region Actions

    private void onClickAction() {
        // Locale.US keeps lowercasing independent of the device language; for example "  Acme "
        // becomes "acme".
        final String slug = binding.fragmentSlugSlug.getText().trim().toLowerCase(Locale.US);

        // Whitespace-only input makes no request and leaves the field and button enabled.
        if (TextUtils.isEmpty(slug)) {
            return;
        }

        // The field and button stay disabled until onCommunityLoaded, onCommunityFailed or onError
        // calls setLoading(false).
        setLoading(true);
        AndroidUtils.hideKeyboard(getActivity());
        presenter.getCommunity(slug);
    }

    private void onClickSubAction() {
        if (getActivity() != null) {
            startActivity(IntentFactory.signIn(getActivity()));
            // Finishing the activity means back from sign in does not return to this flow.
            getActivity().finish();
        }
    }

    //endregion

    //region Setup

    private void setUpView() {
        // The root community's accent colour tints the title, the indicators and the action button
        // below.
        Community community = presenter.getRootCommunity();
        String microName = getMicroName();

        binding.fragmentSlugNav.setTitle(community.getAccentColor(), R.string.fragment_welcome_invited);
        binding.fragmentSlugNav.setIndicators(community.getAccentColor(), navTotal, navActive);
        binding.fragmentSlugNav.setIcon(R.drawable.ic_close_light, v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

        binding.fragmentSlugSlug.setHint(R.string.fragment_sign_in_slug_hint, microName);
        binding.fragmentSlugSlug.setDetail(R.string.fragment_sign_in_slug_detail, microName);
        binding.fragmentSlugSlug.setInputType(HoneyInputView.Type.LOWERCASE);

        binding.fragmentSlugSubAction.setText(R.string.fragment_welcome_login);
        binding.fragmentSlugSubAction.setOnClickListener(v -> onClickSubAction());

        binding.fragmentSlugAction.setTint(community.getAccentColor());
        binding.fragmentSlugAction.setText(R.string.fragment_verification_action_next);
        // The button starts disabled and is enabled by the text subscription below only while the
        // trimmed text is non-empty, so "   " keeps it off.
        binding.fragmentSlugAction.setEnabled(false);
        binding.fragmentSlugAction.setOnClickListener(v -> onClickAction());

        // Events can still come after onDestroyView, so the callback checks binding before
        // enabling the button.
        addDisposable(binding.fragmentSlugSlug.getObservable()
                .map(slug -> !TextUtils.isEmpty(slug.trim()))
                .subscribe(valid -> {
                    if (binding != null) {
                        binding.fragmentSlugAction.setEnabled(valid);
                    }
                }));
    }

    private void setUpKeyboard() {
        binding.fragmentSlugRoot.setOnClickListener(v -> AndroidUtils.hideKeyboard(getActivity()));
        // The footer is hidden while the keyboard is open and shown again when it closes.
        binding.fragmentSlugRoot.setListener(open -> {
            if (binding != null) {
                binding.fragmentSlugFooter.setVisibility(open ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void setLoading(boolean loading) {
        // Dereferences the binding without a check, so callers must make sure it is non-null.
        binding.fragmentSlugAction.setEnabled(!loading);
        binding.fragmentSlugSlug.setEnabled(!loading);
    }

    //endregion

    //region Helpers

    private String getMicroName() {
        Community community = presenter.getRootCommunity();
        // A null or empty translation becomes "", so the hint and detail strings are formatted
        // with an empty name; otherwise the name is lowercased with the default locale.
        String microName = community.getTranslation("micro_community_name", getResources().getConfiguration().locale);
        return TextUtils.isEmpty(microName) ? "" : microName.toLowerCase();
    }

    private String getFlowType() {
        // Any host that is not a FlowParent, or a missing flow_key, yields "" for the logged
        // flow_type.
        String type = (getActivity() instanceof FlowParent)
                ? (String) ((FlowParent) getActivity()).getData("flow_key")
                : "";

        return !TextUtils.isEmpty(type) ? type : "";
    }

    //endregion
}
