/*
 * Runs a sign-up flow as an eight-page ViewPager that the user cannot swipe. Each page fragment is
 * built with page constants that tell it where to go next, and setPage switches pages with
 * animation. A string-keyed session map lets pages share data. The activity owns two social auth
 * clients used by the registration page and forwards activity results to them and to every
 * fragment. An email confirmation URL in the launching or a new intent is sent to the verification
 * page once that page's view is attached. Back presses leave the screen only from the first page.
 */
package com.pelbetra.base.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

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

public class JoinOpenFlowActivity extends LanteniaActivity implements SocialFlowParent,
        FragmentViewAttachedListener, ActivityTransitioner {
    private static final String TAG = "JoinOpenFlowActivity";

    /**
     * Page indexes double as adapter positions. PAGE_COUNT must stay one past the highest index,
     * because it sizes the fragment cache, the pager count and the offscreen limit.
     */
    public static final int PAGE_REGISTRATION = 0;
    public static final int PAGE_VERIFICATION = 1;
    public static final int PAGE_TRANSITION_1 = 2;
    public static final int PAGE_PROFILE_CREATION = 3;
    public static final int PAGE_TRANSITION_2 = 4;
    public static final int PAGE_CF_ONBOARDING = 5;
    public static final int PAGE_TRANSITION_3 = 6;
    public static final int PAGE_APPROVAL = 7;
    private static final int PAGE_COUNT = 8;

    public static final String EXTRA_SOCIAL_TYPE = "JoinOpenFlowActivity.extra_social_type";
    public static final String EXTRA_URL = "JoinOpenFlowActivity.extra_url";

    @BindView(R.id.activity_join_open_flow_view_pager) protected ViewPager viewPager;

    private FragmentStatePagerAdapter adapter;

    private Map<String, Object> sessionMap = new HashMap<>();

    private TwitterAuthClient authTT;
    private CallbackManager authFB;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getViewComponent().inject(this);
        setContentView(R.layout.activity_join_open_flow);
        ButterKnife.bind(this);

        // Seeds the session map so fragments can read which flow they are in through getData with
        // the key flow_key.
        setData("flow_key", "join_open");

        authTT = new TwitterAuthClient();
        authFB = CallbackManager.Factory.create();

        setUpViewPager();
    }

    @Override public void onFragmentViewAttached(Fragment fragment) {
        // Set user visibility hint to notify the current page that it's been selected
        fragment.setUserVisibleHint(adapter.getItem(viewPager.getCurrentItem()).equals(fragment));

        if (fragment instanceof RegistrationFragment) {
            ((RegistrationFragment) fragment).processSocialLogin();
        }

        // The verification page is the one that consumes the confirmation URL, so the launching
        // intent is processed only once that page's view exists; processIntent finds it among the
        // manager's fragments.
        if (fragment instanceof VerificationFragment) {
            processIntent(getIntent());
        }
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A URL arriving while the activity is running takes the same path as the launching
        // intent.
        processIntent(intent);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        // Every fragment the manager holds receives the result, not only the one that made the
        // request.
        for (Fragment f : fragments) {
            // Forward the result to the social auth clients while the registration page is present.
            if (f instanceof RegistrationFragment) {
                // Both clients are fed inside the loop, so they receive the result once for each
                // RegistrationFragment found in the list.
                authTT.onActivityResult(requestCode, resultCode, data);
                authFB.onActivityResult(requestCode, resultCode, data);
            }

            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override public void onBackPressed() {
        // On every other page the press is swallowed. The flow can't be left or stepped back with
        // the system back button, and pages change only through setPage.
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
        // A later put on the same key replaces the earlier value.
        sessionMap.put(key, data);
    }

    @SuppressWarnings("unchecked")
    @Override public <T> T getData(String key) {
        // The cast is unchecked. A missing key yields null, and asking for the wrong type fails
        // with a ClassCastException where the caller uses the result.
        return (T) sessionMap.get(key);
    }

    @Override public CallbackManager getAuthFB() {
        return authFB;
    }

    @Override public TwitterAuthClient getAuthTT() {
        return authTT;
    }

    private void setUpViewPager() {
        adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            // Holds one fragment per page. getItem fills it lazily and instantiateItem refreshes
            // it, so onFragmentViewAttached compares against the same instance the pager shows.
            private Fragment[] fragments = new Fragment[PAGE_COUNT];

            @Override public Fragment getItem(int position) {
                // Returning the cached fragment stops getItem from building a second instance of a
                // page.
                if (fragments[position] != null) {
                    return fragments[position];
                }

                switch (position) {
                    // The page constants passed to each newInstance decide the routes out of that
                    // page, so changing them here changes the navigation.
                    case PAGE_REGISTRATION:
                        // Registration
                        fragments[position] = RegistrationFragment.newInstance(-1,
                                1, PAGE_PROFILE_CREATION, PAGE_REGISTRATION,
                                getIntent().getStringExtra(EXTRA_SOCIAL_TYPE));
                        break;
                    case PAGE_VERIFICATION:
                        // Verification (Mail Verification)
                        fragments[position] = VerificationFragment.newInstance(PAGE_REGISTRATION,
                                PAGE_PROFILE_CREATION, PAGE_PROFILE_CREATION, PAGE_VERIFICATION);
                        break;
                    case PAGE_TRANSITION_1:
                        // Transition (Creating your account)
                        fragments[position] = TransitionFragment.newInstance(
                                R.string.fragment_transition_creating_your_account,
                                PAGE_PROFILE_CREATION);
                        break;
                    case PAGE_PROFILE_CREATION:
                        // Profile creation
                        fragments[position] = ProfileCreationFragment.newInstance(PAGE_VERIFICATION,
                                PAGE_TRANSITION_2, PAGE_CF_ONBOARDING, PAGE_PROFILE_CREATION,
                                PAGE_TRANSITION_1);
                        break;
                    case PAGE_TRANSITION_2:
                        // Transition (Creating your profile)
                        fragments[position] = TransitionFragment.newInstance(
                                R.string.fragment_transition_creating_your_profile,
                                PAGE_APPROVAL);
                        break;
                    case PAGE_CF_ONBOARDING:
                        // CF onboarding
                        fragments[position] = CFOnboardingFragment.newInstance(PAGE_PROFILE_CREATION,
                                PAGE_TRANSITION_3, PAGE_PROFILE_CREATION, PAGE_TRANSITION_1);
                        break;
                    case PAGE_TRANSITION_3:
                        // Transition (Creating your profile)
                        fragments[position] = TransitionFragment.newInstance(
                                R.string.fragment_transition_creating_your_profile,
                                PAGE_APPROVAL);
                        break;
                    case PAGE_APPROVAL:
                        // Approval
                        fragments[position] = FlowCompletedFragment.newInstance(-1,
                                -1, PAGE_PROFILE_CREATION, PAGE_TRANSITION_1);
                        break;
                }

                // The switch covers every index from 0 to 7, so a valid position never returns
                // null.
                return fragments[position];
            }

            @Override public Object instantiateItem(ViewGroup container, int position) {
                // After a restore, the manager can hand back a fragment recreated from saved state
                // rather than the one getItem built. Storing it keeps the cache pointing at the
                // live instance.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments[position] = fragment;
                return fragment;
            }

            @Override public int getCount() {
                return PAGE_COUNT;
            }
        };

        // Consuming every touch disables swiping, so pages change only through setCurrentItem.
        viewPager.setOnTouchListener((v, event) -> true);
        // With the limit at the page count, no page fragment is torn down while the user moves
        // through the flow, so the cached fragments stay the ones on screen.
        viewPager.setOffscreenPageLimit(PAGE_COUNT);
        viewPager.setAdapter(adapter);
    }

    private void processIntent(Intent intent) {
        String url = intent.getStringExtra(EXTRA_URL);

        // Without a URL nothing happens. With one, each VerificationFragment in the manager
        // receives it and the pager moves to the verification page.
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
        // Slides up on entering and down on leaving.
        return ActivityTransitions.slideUpEnter();
    }

    @Override public CustomTransition onTransitionOut() {
        return ActivityTransitions.slideDownExit();
    }
}
