/*
 * Holds the follow button's container, icon and text, inflated from its own layout, and animates
 * the switch between its two states. animateView fades one child out, resizes the text's width and
 * fades the other child in, dimming the whole container while the set runs. The child fields it
 * reads are filled by the ButterKnife bind in the constructor.
 */
package com.pelbetra.base.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.animation.BaseAnimatorListener;
import com.pelbetra.base.utils.AndroidUtils;

/**
 * User subscribe/follow button contents.
 *
 */
public class UserFollowButtonView extends RelativeLayout {
    @BindView(R.id.view_user_follow_button_container)
    protected RelativeLayout actionContainer;
    @BindView(R.id.view_user_follow_button_icon)
    protected ImageView actionIcon;
    @BindView(R.id.view_user_follow_button_text)
    protected TextView actionText;


    public UserFollowButtonView(Context context) {
        this(context, null);
    }

    public UserFollowButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserFollowButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A non-null root makes inflation attach the layout's views directly to this view; the
        // bind after it needs those views present to find the ids.
        LinearLayout.inflate(getContext(), R.layout.view_user_follow_button, this);
        ButterKnife.bind(this, this);
    }

    /**
     * With follow true, the text fades to 0 while its width animates to 32dp, then the icon fades
     * in; with follow false, the icon fades out while the width grows to 80dp, then the text fades
     * in.
     */
    public void animateView(boolean follow) {
        ObjectAnimator hideIcon = ObjectAnimator.ofFloat(actionIcon, "alpha", 0f).setDuration(100L);
        ObjectAnimator hideText = ObjectAnimator.ofFloat(actionText, "alpha", 0f).setDuration(100L);
        ObjectAnimator firstTransition = follow ? hideText : hideIcon;
        ObjectAnimator showIcon = ObjectAnimator.ofFloat(actionIcon, "alpha", 1f).setDuration(100L);
        ObjectAnimator showText = ObjectAnimator.ofFloat(actionText, "alpha", 1f).setDuration(100L);
        ObjectAnimator lastTransition = !follow ? showText : showIcon;
        // getWidth returns 0 before the first layout pass, in which case the width animates up
        // from 0.
        ValueAnimator translate = ValueAnimator.ofInt(actionText.getWidth(), AndroidUtils.dpToPx(follow ? 32 : 80));
        translate.addUpdateListener(animation -> {
            // Writing the width into the layout params and requesting layout re-measures the text
            // on every frame; changing the param alone would not redraw it.
            actionText.getLayoutParams().width = ((int) animation.getAnimatedValue());
            actionText.requestLayout();
        });

        translate.setDuration(200L);
        AnimatorSet animatorSet = new AnimatorSet();
        // firstTransition and translate both start at time zero and lastTransition starts after
        // firstTransition's 100ms, so the set runs 200ms: fade out 0-100, resize 0-200, fade in
        // 100-200.
        animatorSet.play(firstTransition);
        animatorSet.play(translate);
        animatorSet.play(lastTransition).after(firstTransition);

        // The container is dimmed to 0.75 while the set runs and returned to full opacity when it
        // ends, which also happens if the set is cancelled.
        animatorSet.addListener(new BaseAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                actionContainer.setAlpha(0.75f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                actionContainer.setAlpha(1f);
            }
        });
        animatorSet.start();
    }
}
