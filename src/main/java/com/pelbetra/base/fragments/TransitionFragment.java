/*
 * A flow page shown between two steps while the next one gets ready: an animation with a short
 * message ("finding your network", "creating your profile"). When the page becomes visible it
 * plays the animation and, after a fixed pause, moves the host FlowParent on to the next page.
 * The page has no controls; leaving it early is not possible.
 */
package com.pelbetra.base.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;

import com.pelbetra.base.R;
import com.pelbetra.base.activities.FlowParent;
import com.pelbetra.base.contracts.TransitionContract;
import com.pelbetra.base.databinding.FragmentTransitionBinding;
import com.pelbetra.base.listeners.FragmentViewAttachedListener;
import com.pelbetra.base.models.Community;

/**
 * A {@link InjectedFragment} subclass that shows a transition message between flow pages.
 */
public class TransitionFragment extends InjectedFragment<TransitionContract.Presenter>
        implements TransitionContract.View {

    private static final String TAG = "TransitionFragment";

    public static final String EXTRA_TEXT = "TransitionFragment.extra_text";
    public static final String EXTRA_NEXT_PAGE = "TransitionFragment.extra_next_page";

    /**
     * Time the message stays on screen before the flow moves on, in ms.
     */
    private static final long TRANSITION_DELAY = 2000L;

    private FragmentTransitionBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextPageRunnable = this::onTransitionFinished;

    @StringRes
    private int text;
    private int nextPage;

    public static TransitionFragment newInstance(@StringRes int text, int nextPage) {
        TransitionFragment fragment = new TransitionFragment();

        Bundle args = new Bundle();
        args.putInt(EXTRA_TEXT, text);
        args.putInt(EXTRA_NEXT_PAGE, nextPage);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            text = args.getInt(EXTRA_TEXT);
            nextPage = args.getInt(EXTRA_NEXT_PAGE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transition, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = FragmentTransitionBinding.bind(view);
        getViewComponent().inject(this);

        presenter.onViewAttached(this);

        setUpView();

        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }

        Activity activity = getActivity();
        if (activity instanceof FragmentViewAttachedListener) {
            ((FragmentViewAttachedListener) activity).onFragmentViewAttached(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (binding == null) {
            return;
        }

        handler.removeCallbacks(nextPageRunnable);

        if (isVisibleToUser && presenter != null && getActivity() instanceof FlowParent) {
            binding.fragmentTransitionAnimation.setProgress(0f);
            binding.fragmentTransitionAnimation.playAnimation();
            handler.postDelayed(nextPageRunnable, TRANSITION_DELAY);
        } else {
            binding.fragmentTransitionAnimation.cancelAnimation();
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(nextPageRunnable);
        if (binding != null) {
            binding.fragmentTransitionAnimation.cancelAnimation();
        }
        binding = null;
        super.onDestroyView();
    }

    private void setUpView() {
        Community community = presenter.getCommunity();

        if (text != 0) {
            binding.fragmentTransitionText.setText(text);
        }
        if (community != null) {
            binding.fragmentTransitionText.setTextColor(community.getAccentColor());
        }
    }

    private void onTransitionFinished() {
        if (getActivity() instanceof FlowParent && getUserVisibleHint()) {
            ((FlowParent) getActivity()).setPage(nextPage);
        }
    }
}
