/*
 * Hosts an eight-page join flow for a closed community, starting at registration, in a ViewPager
 * that ignores touch, so only setPage moves between pages. It works like the invite flow: pages
 * are built lazily and cached, all kept attached, and values are shared through the session map.
 * It also owns TwitterAuthClient and CallbackManager instances that fragments reach through the
 * SocialFlowParent getters. Activity results are forwarded to both of them. A URL extra is handed
 * to the verification fragment.
 */
package com.pelbetra.base.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.pelbetra.base.R;
import com.pelbetra.base.fragments.CFOnboardingFragment;
import com.pelbetra.base.fragments.FlowCompletedFragment;
import com.pelbetra.base.fragments.ProfileCreationFragment;
import com.pelbetra.base.fragments.RegistrationFragment;
import com.pelbetra.base.fragments.TransitionFragment;
import com.pelbetra.base.fragments.VerificationFragment;
import com.pelbetra.base.listeners.FragmentViewAttachedListener;
import com.pelbetra.base.modals.Modal;
import com.pelbetra.base.utils.ActivityTransitions;
import com.pelbetra.base.utils.TextUtils;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class represents the join flow for a closed lantenia, which has:
 * <p>
 * <li>Registration with optional social login</li>
 * <li>Custom Fields</li>
 */
public class JoinClosedFlowActivity extends LanteniaActivity implements SocialFlowParent, FragmentViewAttachedListener, ActivityTransitioner {

    /**
     * Read once, when the registration page is first created, and passed to RegistrationFragment.
     */
    public static final String EXTRA_SOCIAL_TYPE = "JoinClosedFlowActivity.extra_social_type";
    public static final String EXTRA_URL = "JoinClosedFlowActivity.extra_url";

    private static final String TAG = JoinClosedFlowActivity.class.getSimpleName();

    public static final int PAGE_REGISTRATION = 0;
    public static final int PAGE_VERIFICATION = 1;
    public static final int PAGE_TRANSITION_1 = 2;
    public static final int PAGE_PROFILE_CREATION = 3;
    public static final int PAGE_TRANSITION_2 = 4;
    public static final int PAGE_CF_ONBOARDING = 5;
    public static final int PAGE_TRANSITION_3 = 6;
    public static final int PAGE_APPROVAL = 7;

    private static final int PAGE_COUNT = 8;

    /**
     * Held only in memory on this instance and shared by all page fragments.
     */
    private Map<String, Object> sessionMap = new HashMap<>();

    @BindView(R.id.activity_join_closed_flow_view_pager)
    protected ViewPager viewPager;

    private FragmentStatePagerAdapter adapter;

    private TwitterAuthClient authTT;
    private CallbackManager authFB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewComponent().inject(this);
        setContentView(R.layout.activity_join_closed_flow);
        ButterKnife.bind(this);
        setData("flow_key", "join_closed");
        // Both auth clients are created before setUpViewPager, so the getters never return null to
        // fragments built by the adapter.
        authTT = new TwitterAuthClient();
        authFB = CallbackManager.Factory.create();
        setUpViewPager();
    }

    @Override
    public void onFragmentViewAttached(Fragment fragment) {
        Fragment currentFragment = adapter.getItem(viewPager.getCurrentItem());
        fragment.setUserVisibleHint(currentFragment.equals(fragment));
        // Let the registration page pick up a pending social login.
        if (fragment instanceof RegistrationFragment) {
            RegistrationFragment rf = (RegistrationFragment) fragment;
            rf.processSocialLogin();
        }
        if (fragment instanceof VerificationFragment) {
            // The launch intent's URL is processed only once the verification fragment exists in
            // the fragment manager.
            processIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        processIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both social clients receive the result once for every RegistrationFragment present, and
        // every fragment also receives it directly.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RegistrationFragment) {
                authTT.onActivityResult(requestCode, resultCode, data);
                authFB.onActivityResult(requestCode, resultCode, data);
            }
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored on every page except registration.
        if (viewPager.getCurrentItem() == PAGE_REGISTRATION) {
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

    @Override
    public CallbackManager getAuthFB() {
        return authFB;
    }

    @Override
    public TwitterAuthClient getAuthTT() {
        return authTT;
    }

    private void setUpViewPager() {
        adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            private Fragment[] fragments = new Fragment[PAGE_COUNT];

            @Override
            public Fragment getItem(int position) {
                if (fragments[position] != null) return fragments[position];
                switch (position) {
                    case PAGE_REGISTRATION:
                        // The social type comes from the launch intent; a later onNewIntent does
                        // not change an already cached registration page.
                        fragments[position] = RegistrationFragment.newInstance(-1, PAGE_VERIFICATION, PAGE_PROFILE_CREATION, PAGE_REGISTRATION, getIntent().getStringExtra(EXTRA_SOCIAL_TYPE));
                        break;
                    case PAGE_VERIFICATION:
                        fragments[position] = VerificationFragment.newInstance(PAGE_REGISTRATION, PAGE_PROFILE_CREATION, PAGE_PROFILE_CREATION, PAGE_VERIFICATION);
                        break;
                    case PAGE_TRANSITION_1:
                        fragments[position] = TransitionFragment.newInstance(R.string.fragment_transition_creating_your_account, PAGE_PROFILE_CREATION);
                        break;
                    case PAGE_PROFILE_CREATION:
                        fragments[position] = ProfileCreationFragment.newInstance(PAGE_VERIFICATION, PAGE_TRANSITION_2, PAGE_CF_ONBOARDING, PAGE_PROFILE_CREATION, PAGE_TRANSITION_1);
                        break;
                    case PAGE_TRANSITION_2:
                        fragments[position] = TransitionFragment.newInstance(R.string.fragment_transition_creating_your_profile, PAGE_APPROVAL);
                        break;
                    case PAGE_CF_ONBOARDING:
                        // Pages 4 and 6 are separate transition fragments that both point at
                        // PAGE_APPROVAL.
                        fragments[position] = CFOnboardingFragment.newInstance(PAGE_PROFILE_CREATION, PAGE_TRANSITION_3, PAGE_PROFILE_CREATION, PAGE_TRANSITION_1);
                        break;
                    case PAGE_TRANSITION_3:
                        fragments[position] = TransitionFragment.newInstance(R.string.fragment_transition_creating_your_profile, PAGE_APPROVAL);
                        break;
                    case PAGE_APPROVAL:
                        fragments[position] = FlowCompletedFragment.newInstance(PAGE_TRANSITION_2, -1, PAGE_PROFILE_CREATION, PAGE_TRANSITION_1);
                        break;
                }
                return fragments[position];
            }

            @Override
            public int getCount() {
                return PAGE_COUNT;
            }
        };
        // Consuming every touch turns off swiping, so the sequence is driven only through setPage.
        viewPager.setOnTouchListener((v, event) -> true);
        // Keeping all PAGE_COUNT pages attached lets processIntent and onActivityResult reach
        // every fragment.
        viewPager.setOffscreenPageLimit(PAGE_COUNT);
        viewPager.setAdapter(adapter);
    }

    private void processIntent(Intent intent) {
        String url = intent.getStringExtra(EXTRA_URL);
        // Unlike the invite flow, the URL path is not checked; any non-empty URL goes to every
        // VerificationFragment found, and the pager moves to verification.
        if (TextUtils.isEmpty(url)) return;
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof VerificationFragment) {
                VerificationFragment vf = (VerificationFragment) f;
                vf.onConfirmPreuserEmail(url);
                setPage(PAGE_VERIFICATION);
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
