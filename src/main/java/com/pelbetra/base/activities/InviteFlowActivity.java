/*
 * Hosts a ten-page invite flow in a ViewPager that ignores touch, so only setPage moves between
 * pages. Fragments share values through the in-memory session map with setData and getData. The
 * adapter builds each page fragment on first request and caches it, and all pages are kept
 * attached at once. A URL extra in the launch intent or in a new intent is sent to the
 * verification or slug fragment. The login check is disabled and no modals are shown.
 */
package com.pelbetra.base.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.fragments.CFOnboardingFragment;
import com.pelbetra.base.fragments.CommunityDisplayFragment;
import com.pelbetra.base.fragments.FlowCompletedFragment;
import com.pelbetra.base.fragments.ProfileCreationFragment;
import com.pelbetra.base.fragments.RegistrationFragment;
import com.pelbetra.base.fragments.SlugFragment;
import com.pelbetra.base.fragments.TransitionFragment;
import com.pelbetra.base.fragments.VerificationFragment;
import com.pelbetra.base.listeners.FragmentViewAttachedListener;
import com.pelbetra.base.modals.Modal;
import com.pelbetra.base.utils.ActivityTransitions;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.utils.UrlUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class represents the invite flow for a lantenia: a fixed sequence of
 * onboarding pages hosted in a view pager that the user cannot swipe.
 */
public class InviteFlowActivity extends LanteniaActivity implements FlowParent, FragmentViewAttachedListener, ActivityTransitioner {

    /**
     * Intent extra holding a URL string that processIntent inspects.
     */
    public static final String EXTRA_URL = "InviteFlowActivity.extra_url";

    private static final String TAG = InviteFlowActivity.class.getSimpleName();

    /**
     * Page constants are adapter positions; they must stay between 0 and PAGE_COUNT - 1 and match
     * the cases in getItem.
     */
    public static final int PAGE_SLUG = 0;
    public static final int PAGE_TRANSITION_1 = 1;
    public static final int PAGE_SUBCOMMUNITY = 2;
    public static final int PAGE_REGISTRATION = 3;
    public static final int PAGE_VERIFICATION = 4;
    public static final int PAGE_PROFILE_CREATION = 5;
    public static final int PAGE_TRANSITION_2 = 6;
    public static final int PAGE_CF_ONBOARDING = 7;
    public static final int PAGE_TRANSITION_3 = 8;
    public static final int PAGE_APPROVAL = 9;

    private static final int PAGE_COUNT = 10;

    /**
     * Session values live only on this activity instance and are shared by all page fragments
     * through setData and getData.
     */
    private Map<String, Object> sessionMap = new HashMap<>();

    @BindView(R.id.activity_invite_flow_view_pager)
    protected ViewPager viewPager;

    private FragmentStatePagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewComponent().inject(this);
        setContentView(R.layout.activity_invite_flow);
        ButterKnife.bind(this);
        // Stored before the pager is set up, so fragments can read flow_key as soon as they are
        // created.
        setData("flow_key", "invite");
        setUpViewPager();
    }

    @Override
    public void onFragmentViewAttached(Fragment fragment) {
        // getItem returns the cached instance, so only the fragment at the current page gets a
        // visible hint of true.
        Fragment currentFragment = adapter.getItem(viewPager.getCurrentItem());
        fragment.setUserVisibleHint(currentFragment.equals(fragment));
        // The launch intent is processed once the verification fragment's view is attached,
        // because processIntent finds fragments through the fragment manager.
        if (fragment instanceof VerificationFragment) {
            processIntent(getIntent());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        processIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every fragment in the manager receives the result, whichever one started the request.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored on every page except the first, so the user can leave only from the slug
        // page.
        if (viewPager.getCurrentItem() == PAGE_SLUG) {
            super.onBackPressed();
        }
    }

    @Override
    public void setPage(int pageId) {
        viewPager.setCurrentItem(pageId, true);
    }

    @Override
    public void setData(String key, Object object) {
        sessionMap.put(key, object);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getData(String key) {
        return (T) sessionMap.get(key);
    }

    private void setUpViewPager() {
        adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            // Cache that keeps each page fragment a single instance, which equality checks in
            // onFragmentViewAttached depend on.
            private Fragment[] fragments = new Fragment[PAGE_COUNT];

            @Override
            public Fragment getItem(int position) {
                if (fragments[position] != null) return fragments[position];
                switch (position) {
                    case PAGE_SLUG:
                        fragments[position] = SlugFragment.newInstance(-1, PAGE_TRANSITION_1, PAGE_PROFILE_CREATION, PAGE_SLUG);
                        break;
                    case PAGE_TRANSITION_1:
                        fragments[position] = TransitionFragment.newInstance(R.string.fragment_transition_finding_your_network, PAGE_SUBCOMMUNITY);
                        break;
                    case PAGE_SUBCOMMUNITY:
                        fragments[position] = CommunityDisplayFragment.newInstance(0, PAGE_REGISTRATION, PAGE_PROFILE_CREATION, PAGE_TRANSITION_1);
                        break;
                    case PAGE_REGISTRATION:
                        fragments[position] = RegistrationFragment.newInstance(-1, PAGE_VERIFICATION, PAGE_PROFILE_CREATION, PAGE_SUBCOMMUNITY);
                        break;
                    case PAGE_VERIFICATION:
                        fragments[position] = VerificationFragment.newInstance(PAGE_REGISTRATION, PAGE_PROFILE_CREATION, PAGE_PROFILE_CREATION, PAGE_REGISTRATION);
                        break;
                    case PAGE_PROFILE_CREATION:
                        fragments[position] = ProfileCreationFragment.newInstance(PAGE_VERIFICATION, PAGE_TRANSITION_2, PAGE_CF_ONBOARDING, PAGE_PROFILE_CREATION, PAGE_VERIFICATION);
                        break;
                    case PAGE_TRANSITION_2:
                        // Pages 6 and 8 use the same text and both point at PAGE_APPROVAL.
                        fragments[position] = TransitionFragment.newInstance(R.string.fragment_transition_creating_your_profile, PAGE_APPROVAL);
                        break;
                    case PAGE_CF_ONBOARDING:
                        fragments[position] = CFOnboardingFragment.newInstance(PAGE_PROFILE_CREATION, PAGE_TRANSITION_3, PAGE_REGISTRATION, PAGE_SUBCOMMUNITY);
                        break;
                    case PAGE_TRANSITION_3:
                        fragments[position] = TransitionFragment.newInstance(R.string.fragment_transition_creating_your_profile, PAGE_APPROVAL);
                        break;
                    case PAGE_APPROVAL:
                        fragments[position] = FlowCompletedFragment.newInstance(PAGE_TRANSITION_2, -1, PAGE_PROFILE_CREATION, PAGE_VERIFICATION);
                        break;
                }
                return fragments[position];
            }

            @Override
            public int getCount() {
                return PAGE_COUNT;
            }
        };
        // The listener consumes every touch, which turns off swiping.
        viewPager.setOnTouchListener((v, event) -> true);
        // A limit of PAGE_COUNT keeps all ten fragments attached, so getFragments in processIntent
        // and onActivityResult sees each page.
        viewPager.setOffscreenPageLimit(PAGE_COUNT);
        viewPager.setAdapter(adapter);
    }

    private void processIntent(Intent intent) {
        String url = intent.getStringExtra(EXTRA_URL);
        // An intent without the URL extra, or with an empty one, is ignored.
        if (TextUtils.isEmpty(url)) return;
        Uri uri = Uri.parse(url);
        if (uri == null) return;
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof VerificationFragment) {
                // Only a URL whose path equals exactly /preusers/confirmation goes to the
                // verification fragment.
                if ("/preusers/confirmation".equals(uri.getPath())) {
                    VerificationFragment vf = (VerificationFragment) f;
                    vf.onConfirmPreuserEmail(url);
                    setPage(PAGE_VERIFICATION);
                    break;
                }
            } else if (f instanceof SlugFragment) {
                if ("/invite".equals(uri.getPath())) {
                    // For a multi-community root, the first dot-separated label of the cleaned
                    // host is used as the slug; if getCleanHost gave acme.example.com, the slug
                    // submitted would be acme. Otherwise the activity finishes.
                    if (getAppComponent().communitiesService().getRootCommunity().isMulti()) {
                        String slug = UrlUtils.getCleanHost(url).split("\\.")[0];
                        SlugFragment sf = (SlugFragment) f;
                        sf.submit(slug);
                        setPage(PAGE_SLUG);
                    } else {
                        finish();
                    }
                    // The loop stops after the first matching fragment handles the URL.
                    break;
                }
            }
        }
    }

    @Override
    public List<Modal> getModals() {
        return Collections.emptyList();
    }

    @Override
    public CustomTransition onTransitionIn() {
        return ActivityTransitions.slideUpEnter();
    }

    @Override
    public CustomTransition onTransitionOut() {
        return ActivityTransitions.slideDownExit();
    }

    @Override
    public boolean shouldAssertLogin() {
        return false;
    }
}
