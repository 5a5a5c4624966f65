/*
 * Hosts the sign-in flow in a pager that ignores touch, so only setPage moves between pages:
 * sign in, forgot password, reset mail sent, and awaiting approval (SignInFragment opens page 3
 * when the server answers 403). Pages are built on first request and cached, all kept attached,
 * and values such as "slug" and "email" are shared through the session map. It owns the Facebook
 * and Twitter sign-in clients that SignInFragment uses, and forwards activity results to them and
 * to every page. The login check is off and no modals are shown.
 */
package com.pelbetra.base.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.CallbackManager;
import com.pelbetra.base.databinding.ActivitySignInFlowBinding;
import com.pelbetra.base.fragments.ForgotPasswordFragment;
import com.pelbetra.base.fragments.PendingFragment;
import com.pelbetra.base.fragments.ResetSuccessFragment;
import com.pelbetra.base.fragments.SignInFragment;
import com.pelbetra.base.listeners.FragmentViewAttachedListener;
import com.pelbetra.base.modals.Modal;
import com.pelbetra.base.utils.ActivityTransitions;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignInFlowActivity extends LanteniaActivity implements FlowParent,
        FragmentViewAttachedListener, ActivityTransitioner {
    private static final String TAG = "SignInFlowActivity";

    public static final int PAGE_SIGN_IN = 0;
    public static final int PAGE_FORGOT_PASSWORD = 1;
    public static final int PAGE_RESET_SUCCESS = 2;
    public static final int PAGE_PENDING = 3;
    private static final int PAGE_COUNT = 4;

    protected ActivitySignInFlowBinding binding;
    protected ViewPager viewPager;

    private FragmentStatePagerAdapter adapter;

    private Map<String, Object> sessionMap = new HashMap<>();

    private TwitterAuthClient authTT;
    private CallbackManager authFB;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySignInFlowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewPager = binding.activitySignInFlowViewPager;

        authTT = new TwitterAuthClient();
        authFB = CallbackManager.Factory.create();

        setUpViewPager();
    }

    @Override public void onFragmentViewAttached(Fragment fragment) {
        // Set user visibility hint to notify the current page that it's been selected
        fragment.setUserVisibleHint(adapter.getItem(viewPager.getCurrentItem()).equals(fragment));
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both social clients see every result; each ignores request codes that are not its own.
        authTT.onActivityResult(requestCode, resultCode, data);
        authFB.onActivityResult(requestCode, resultCode, data);

        // Every page receives the result, whichever one started the request.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override public void onBackPressed() {
        // Back leaves from the first page and steps back to it from the others.
        if (viewPager.getCurrentItem() == PAGE_SIGN_IN) {
            super.onBackPressed();
        } else {
            setPage(PAGE_SIGN_IN);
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

    public CallbackManager getAuthFB() {
        return authFB;
    }

    public TwitterAuthClient getAuthTT() {
        return authTT;
    }

    private void setUpViewPager() {
        adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            private Fragment[] fragments = new Fragment[PAGE_COUNT];

            @Override public Fragment getItem(int position) {
                if (fragments[position] != null) {
                    return fragments[position];
                }

                switch (position) {
                    case PAGE_SIGN_IN:
                        fragments[position] = SignInFragment.newInstance(-1, PAGE_FORGOT_PASSWORD);
                        break;
                    case PAGE_FORGOT_PASSWORD:
                        fragments[position] = ForgotPasswordFragment.newInstance(PAGE_SIGN_IN, PAGE_RESET_SUCCESS);
                        break;
                    case PAGE_RESET_SUCCESS:
                        fragments[position] = ResetSuccessFragment.newInstance(PAGE_FORGOT_PASSWORD, PAGE_SIGN_IN);
                        break;
                    case PAGE_PENDING:
                        fragments[position] = PendingFragment.newInstance(PAGE_SIGN_IN, -1);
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

    @Override public CustomTransition onTransitionIn() {
        return ActivityTransitions.slideUpEnter();
    }

    @Override public CustomTransition onTransitionOut() {
        return ActivityTransitions.slideDownExit();
    }
}
