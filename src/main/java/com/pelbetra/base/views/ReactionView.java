/*
 * Floats reaction icons up over a live video. Each call to reactionReceived adds a new ImageView
 * at the bottom centre of the root, loads the reaction's image into it with Glide, and runs three
 * animations together for the same duration: rise, sideways drift and fade. The view removes
 * itself from the root when the set ends, so the child count only grows while animations are
 * running.
 */
package com.pelbetra.base.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.pelbetra.base.animation.BaseAnimatorListener;
import com.pelbetra.base.databinding.ViewReactionBinding;
import com.pelbetra.base.models.Reaction;
import com.pelbetra.base.utils.AndroidUtils;

import java.util.Random;

/**
 * Overlay of a live video that lets reactions float up: each received reaction appears at the
 * bottom as its icon, rises with a small sideways drift while fading out, and is removed again.
 */
public class ReactionView extends RelativeLayout {

    /**
     * Sizes and distances are in dp and converted to pixels per call; DURATION is in milliseconds.
     */
    private static final int ICON_SIZE_DP = 36;
    private static final int RISE_DP = 260;
    private static final int DRIFT_DP = 40;
    private static final long DURATION = 2200L;
    /**
     * Counted against every child of the root, so a burst beyond this drops the extra reactions
     * rather than queueing them.
     */
    private static final int MAX_REACTIONS = 30;

    private final ViewReactionBinding binding;
    private final Random random = new Random();

    public ReactionView(Context context) {
        this(context, null);
    }

    public ReactionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReactionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = ViewReactionBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void reactionReceived(Reaction reaction) {
        final String url = reaction == null ? null : reaction.getStandardResolution();
        final RelativeLayout root = binding.viewReactionRoot;

        // A null reaction gives a null url and is ignored like an empty one; nothing is drawn once
        // the context is gone.
        if (TextUtils.isEmpty(url) || !AndroidUtils.isContextAlive(getContext()) || root.getChildCount() >= MAX_REACTIONS) {
            return;
        }

        final int size = AndroidUtils.dpToPx(ICON_SIZE_DP);
        final ImageView icon = new ImageView(getContext());
        final LayoutParams params = new LayoutParams(size, size);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        root.addView(icon, params);

        Glide.with(getContext()).load(url).into(icon);

        // nextFloat is in [0, 1), so the factor is in [-1, 1) and the drift runs left or right.
        // For example, 0.25 gives -0.5, which with 40dp at 80px is -40px.
        final float drift = (random.nextFloat() * 2f - 1f) * AndroidUtils.dpToPx(DRIFT_DP);
        // A negative translationY moves the icon up. With the decelerate interpolator it rises
        // fast and slows near the top.
        final ObjectAnimator rise = ObjectAnimator.ofFloat(icon, "translationY", 0f, -AndroidUtils.dpToPx(RISE_DP));
        rise.setInterpolator(new DecelerateInterpolator());
        final ObjectAnimator sway = ObjectAnimator.ofFloat(icon, "translationX", 0f, drift);
        final ObjectAnimator fade = ObjectAnimator.ofFloat(icon, "alpha", 1f, 0f);
        // The accelerate interpolator keeps the icon nearly opaque early and fades it fastest near
        // the end.
        fade.setInterpolator(new AccelerateInterpolator());

        final AnimatorSet set = new AnimatorSet();
        set.playTogether(rise, sway, fade);
        set.setDuration(DURATION);
        set.addListener(new BaseAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Each icon removes itself, which frees room under MAX_REACTIONS for new
                // reactions.
                root.removeView(icon);
            }
        });
        set.start();
    }
}
