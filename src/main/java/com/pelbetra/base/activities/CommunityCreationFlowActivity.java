/*
 * Hosts the flow that creates a new network (micro-community) in a pager that ignores touch, so
 * only setPage moves between pages: registration of the network's first member (a draft user,
 * whom the network's draft names), email verification, network name and domain, the network to be
 * created, profile creation, optional onboarding custom fields, then the invite link of the
 * network that the migration created. It works like the join and invite flows: pages are built
 * lazily and cached, all kept attached, values are shared through the session map ("flow_key" is
 * "creation"), and activity results go to every page. A confirmation URL extra is handed to the
 * verification page. The login check is off and no modals are shown.
 */
package com.pelbetra.base.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelbetra.base.R;
import com.pelbetra.base.databinding.ActivityCommunityCreationFlowCommunityBinding;
import com.pelbetra.base.fragments.CFOnboardingFragment;
import com.pelbetra.base.fragments.CommunityCreationFragment;
import com.pelbetra.base.fragments.CommunityDisplayFragment;
import com.pelbetra.base.fragments.InviteFragment;
import com.pelbetra.base.fragments.ProfileCreationFragment;
import com.pelbetra.base.fragments.RegistrationFragment;
import com.pelbetra.base.fragments.TransitionFragment;
import com.pelbetra.base.fragments.VerificationFragment;
import com.pelbetra.base.listeners.FragmentViewAttachedListener;
import com.pelbetra.base.modals.Modal;
import com.pelbetra.base.utils.ActivityTransitions;
import com.pelbetra.base.utils.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityCreationFlowActivity extends LanteniaActivity implements FlowParent,
        FragmentViewAttachedListener, ActivityTransitioner {
    private static final String TAG = "CommunityCreationFlowActivity";

    public static final String EXTRA_URL = "CommunityCreationFlowActivity.extra_url";

    public static final int PAGE_REGISTRATION = 0;
    public static final int PAGE_VERIFICATION = 1;
    public static final int PAGE_CREATION = 2;
    public static final int PAGE_DISPLAY = 3;
    public static final int PAGE_TRANSITION_1 = 4;
    public static final int PAGE_PROFILE_CREATION = 5;
    public static final int PAGE_TRANSITION_2 = 6;
    public static final int PAGE_CF_ONBOARDING = 7;
    public static final int PAGE_TRANSITION_3 = 8;
    public static final int PAGE_INVITE = 9;
    private static final int PAGE_COUNT = 10;

    /**
     * Step count shown by the pages' navigation indicator: registration, verification, the network
     * (creation and display), profile and the invite.
     */
    private static final int NAV_TOTAL = 5;

    protected ActivityCommunityCreationFlowCommunityBinding binding;
    protected ViewPager viewPager;

    private FragmentStatePagerAdapter adapter;

    private Map<String, Object> sessionMap = new HashMap<>();

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getViewComponent().inject(this);
        binding = ActivityCommunityCreationFlowCommunityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewPager = binding.activityCommunityCreationFlowViewPager;

        setData("flow_key", "creation");

        setUpViewPager();
    }

    @Override public void onFragmentViewAttached(Fragment fragment) {
        // Set user visibility hint to notify the current page that it's been selected
        fragment.setUserVisibleHint(adapter.getItem(viewPager.getCurrentItem()).equals(fragment));

        if (fragment instanceof VerificationFragment) {
            processIntent(getIntent());
        }
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        processIntent(intent);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every page receives the result, whichever one started the request.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override public void onBackPressed() {
        // Back leaves only from the first page; later pages move on through their own buttons.
        if (viewPager.getCurrentItem() == PAGE_REGISTRATION) {
            super.onBackPressed();
        }
    }

    @Override public boolean shouldAssertLogin() {
        return false;
    }

    @Override public List<Modal> getModals() {
        return Collections.emptyList();
    }

    @Override public void setPage(int page) {
        viewPager.setCurrentItem(page, true);
    }

    @Override public void setData(String key, Object data) {
        sessionMap.put(key, data);
    }

    @SuppressWarnings("unchecked")
    @Override public <T> T getData(String key) {
        return (T) sessionMap.get(key);
    }

    private void setUpViewPager() {
        adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            private Fragment[] fragments = new Fragment[PAGE_COUNT];

            @Override public Fragment getItem(int position) {
                if (fragments[position] != null) {
                    return fragments[position];
                }

                switch (position) {
                    case PAGE_CREATION:
                        // Network name, domain and icon
                        fragments[position] = CommunityCreationFragment.newInstance(PAGE_VERIFICATION,
                                PAGE_DISPLAY, NAV_TOTAL, 2);
                        break;
                    case PAGE_REGISTRATION:
                        // Registration of the network's first member
                        fragments[position] = RegistrationFragment.newInstance(-1,
                                PAGE_VERIFICATION, NAV_TOTAL, 0);
                        break;
                    case PAGE_VERIFICATION:
                        // Verification (Mail Verification)
                        fragments[position] = VerificationFragment.newInstance(PAGE_REGISTRATION,
                                PAGE_CREATION, NAV_TOTAL, 1);
                        break;
                    case PAGE_TRANSITION_1:
                        // Transition (Creating your account)
                        fragments[position] = TransitionFragment.newInstance(
                                R.string.fragment_transition_creating_your_account,
                                PAGE_PROFILE_CREATION);
                        break;
                    case PAGE_PROFILE_CREATION:
                        // Profile creation
                        fragments[position] = ProfileCreationFragment.newInstance(PAGE_DISPLAY,
                                PAGE_TRANSITION_2, PAGE_CF_ONBOARDING, NAV_TOTAL, 3);
                        break;
                    case PAGE_TRANSITION_2:
                        // Transition (Creating your profile)
                        fragments[position] = TransitionFragment.newInstance(
                                R.string.fragment_transition_creating_your_profile,
                                PAGE_INVITE);
                        break;
                    case PAGE_CF_ONBOARDING:
                        // CF onboarding
                        fragments[position] = CFOnboardingFragment.newInstance(PAGE_PROFILE_CREATION,
                                PAGE_TRANSITION_3, NAV_TOTAL, 3);
                        break;
                    case PAGE_TRANSITION_3:
                        // Transition (Creating your profile)
                        fragments[position] = TransitionFragment.newInstance(
                                R.string.fragment_transition_creating_your_profile,
                                PAGE_INVITE);
                        break;
                    case PAGE_DISPLAY:
                        // The network to be created
                        fragments[position] = CommunityDisplayFragment.newInstance(-1,
                                PAGE_PROFILE_CREATION, NAV_TOTAL, 2);
                        break;
                    case PAGE_INVITE:
                        // Invite link and control center
                        fragments[position] = InviteFragment.newInstance(PAGE_DISPLAY,
                                -1, NAV_TOTAL, 4);
                        break;
                }

                return fragments[position];
            }

            @Override public int getCount() {
                return PAGE_COUNT;
            }
        };

        viewPager.setOnTouchListener((v, event) -> true);
        viewPager.setOffscreenPageLimit(PAGE_COUNT);
        viewPager.setAdapter(adapter);
    }

    private void processIntent(Intent intent) {
        String url = intent.getStringExtra(EXTRA_URL);

        if (!TextUtils.isEmpty(url)) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();

            for (Fragment f : fragments) {
                if (f instanceof VerificationFragment) {
                    ((VerificationFragment) f).onConfirmPreuserEmail(url);
                    setPage(PAGE_VERIFICATION);
                }
            }
        }
    }

    /**
     * ActivityTransitioner methods
     */
    @Override public CustomTransition onTransitionIn() {
        return ActivityTransitions.slideUpEnter();
    }

    @Override public CustomTransition onTransitionOut() {
        return ActivityTransitions.slideDownExit();
    }
}
