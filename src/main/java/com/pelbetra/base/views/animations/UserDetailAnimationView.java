/*
 * A profile header panel that grows from zero to a fixed height while fading in, then shrinks and
 * fades out, tinting a tab layout in step. animateIn and animateOut start a height animator with
 * this view as its listener. onAnimationStart then fades the button, name, handle and icon in or
 * out, and onAnimationEnd makes the view invisible after a collapse. The animating flag and
 * animatorState are shared by these methods to refuse overlapping runs. setUser and setAccentColor
 * fill in content and colors, and clicks on the button and icon go to the DetailActionsListener.
 */
package com.pelbetra.base.views.animations;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelbetra.base.R;
import com.pelbetra.base.models.User;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public class UserDetailAnimationView extends RelativeLayout implements Animator.AnimatorListener {

    /**
     * Durations in milliseconds.
     */
    private static final int TIME_MINI = 50;
    private static final int TIME_SHORT = 150;
    private static final int TIME_LONG = 300;
    private static final int TIME_NONE = 0;

    public interface DetailActionsListener {
        void detailFollow(User user);
        void detailEdit(User user);
        void detailUserIcon(User user, View view);
    }

    public enum State {
        SHOWING,
        HIDING
    }

    @BindView(R.id.view_user_detail_animation_cover)
    protected AppCompatImageView cover;
    @BindView(R.id.view_user_detail_animation_button)
    protected AppCompatImageView button;
    @BindView(R.id.view_user_detail_animation_name)
    protected AppCompatTextView name;
    @BindView(R.id.view_user_detail_animation_handle)
    protected AppCompatTextView handle;
    @BindView(R.id.view_user_detail_animation_icon)
    protected AppCompatRoundedImageView icon;

    protected ValueAnimator expandAnimator;
    protected ValueAnimator collapseAnimator;
    protected AnimatorSet showSet;
    protected AnimatorSet hideSet;

    protected State animatorState;
    /**
     * True from a height animator's start until its end; animateIn and animateOut do nothing while
     * it is set.
     */
    protected boolean animating;

    protected int color;
    /**
     * Set only by setAccentColor; until then both are 0, so the tab background animates between
     * transparent values.
     */
    protected int white;
    protected int gray;

    protected User user;

    protected DetailActionsListener listener;

    /**
     * Heights in pixels: collapsed is 0, and expanded comes from the user_detail_view_height
     * dimension.
     */
    private final int heightCollapsed;
    private final int heightExpanded;

    public UserDetailAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        heightCollapsed = 0;
        heightExpanded = (int) context.getResources().getDimension(R.dimen.user_detail_view_height);
        inflate(getContext(), R.layout.view_user_detail_animation, this);
        ButterKnife.bind(this, this);
        // showSet fades the four child views to fully opaque after a 150 ms delay, over 150 ms, so
        // they appear once the panel has begun to grow; hideSet fades them to 0 with no delay.
        showSet = setUpSet(1, TIME_SHORT, TIME_SHORT);
        hideSet = setUpSet(0, TIME_NONE, TIME_SHORT);
        // Running hideSet here fades the children out at once, matching the HIDING state the view
        // starts in.
        hideSet.start();
        animatorState = State.HIDING;
        animating = false;
    }

    public void setListener(DetailActionsListener listener) {
        this.listener = listener;
    }

    /**
     * Also loads the white and gray used by the tab color animation, so this must be called before
     * animateIn or animateOut.
     */
    public void setAccentColor(int color) {
        this.color = color;
        this.white = ContextCompat.getColor(getContext(), R.color.white);
        this.gray = ContextCompat.getColor(getContext(), R.color.background_gray);
        setBackgroundCustom();
    }

    public void setUser(User user) {
        this.user = user;
        // user is dereferenced here, so null is not accepted.
        Glide.with(getContext()).load(user.getSquareIcon()).into(icon);
        setBackgroundCustom();
        name.setText(user.getNamedDisplay());
        handle.setText(user.getUsernameDisplay());

        // The current user gets an edit icon, and other users a filled or outlined checkmark
        // according to follow state; onButtonClick repeats the current-user test to choose between
        // edit and follow.
        if (user.isCurrent(getContext())) {
            button.setBackgroundResource(R.drawable.ic_edit);
        } else {
            if (user.isFollowing()) {
                button.setBackgroundResource(R.drawable.ic_checkmark_circle);
            } else {
                button.setBackgroundResource(R.drawable.ic_checkmark_circle_outline);
            }
        }
    }

    public boolean isCollapsed() {
        // True only when the measured height is exactly 0.
        return getHeight() == heightCollapsed;
    }

    @OnClick(R.id.view_user_detail_animation_button)
    protected void onButtonClick() {
        // user must be set before a click, because it is read without a null check.
        if (listener != null) {
            if (user.isCurrent(getContext())) {
                listener.detailEdit(user);
            } else {
                listener.detailFollow(user);
            }
        }
    }

    @OnClick(R.id.view_user_detail_animation_icon)
    protected void onIconClick() {
        if (listener != null)
            listener.detailUserIcon(user, icon);
    }

    public void animateIn(SmartTabLayout tabLayout, View spacer) {
        // Unlike animateOut this does not check the current state, so it can run again while the
        // panel is shown and restart from height 0.
        if (!animating) {
            animatorState = State.SHOWING;
            expandAnimator = ValueAnimator.ofInt(heightCollapsed, heightExpanded);
            expandAnimator.addUpdateListener(valueAnimator -> {
                ViewGroup.LayoutParams params = getLayoutParams();
                // Height and alpha move together: at an animated fraction of 0.5 the view is half
                // of heightExpanded tall and half opaque.
                params.height = (int) valueAnimator.getAnimatedValue();
                setLayoutParams(params);
                setAlpha(valueAnimator.getAnimatedFraction());
            });
            // Registering this view as the listener is what starts showSet and sets the animating
            // flag in onAnimationStart.
            expandAnimator.addListener(this);
            expandAnimator.setDuration(TIME_LONG);
            expandAnimator.start();
            animateColors(tabLayout, gray, white);
            spacer.animate().alpha(1).setDuration(TIME_MINI).start();
        }
    }

    public void animateOut(SmartTabLayout tabLayout, View spacer) {
        // Runs only from the SHOWING state, so a request to collapse an already hidden panel is
        // ignored.
        if (!animating && animatorState == State.SHOWING) {
            animatorState = State.HIDING;
            collapseAnimator = ValueAnimator.ofInt(heightExpanded, heightCollapsed);
            collapseAnimator.addUpdateListener(valueAnimator -> {
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = (int) valueAnimator.getAnimatedValue();
                setLayoutParams(params);
                setAlpha(1 - valueAnimator.getAnimatedFraction());
            });
            collapseAnimator.addListener(this);
            collapseAnimator.setDuration(TIME_LONG);
            collapseAnimator.start();
            // The colors are reversed, going from white to gray when hiding.
            animateColors(tabLayout, white, gray);
            spacer.animate().alpha(0).setDuration(TIME_MINI).start();
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Both the expand and the collapse animators arrive here; animatorState, set just before
        // start, tells which child fade to run.
        animating = true;
        if (animatorState == State.SHOWING) {
            // Visibility is restored here because an earlier collapse left the view INVISIBLE.
            setVisibility(VISIBLE);
            showSet.start();
        } else {
            if (animatorState == State.HIDING) {
                hideSet.start();
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        animating = false;
        if (animatorState == State.HIDING) {
            // INVISIBLE rather than GONE keeps the view in the layout at its collapsed height of
            // 0.
            setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    private void setBackgroundCustom() {
        // A non-empty cover image URL is loaded into cover without transformation; otherwise the
        // accent color fills its background, and that color is 0 until setAccentColor runs.
        if (user != null && !TextUtils.isEmpty(user.coverImage())) {
            Glide.with(getContext()).load(user.coverImage())
                    .apply(new RequestOptions().dontTransform())
                    .into(cover);
        } else {
            cover.setBackgroundColor(color);
        }
    }

    private void animateColors(SmartTabLayout tabLayout, int start, int finish) {
        ValueAnimator colorAnimator = new ValueAnimator();
        colorAnimator.setIntValues(start, finish);
        colorAnimator.setEvaluator(new ArgbEvaluator());
        colorAnimator.addUpdateListener(valueAnimator -> {
            tabLayout.setBackgroundColor((int) valueAnimator.getAnimatedValue());
        });
        // 100 ms, shorter than the 300 ms height change.
        colorAnimator.setDuration(TIME_SHORT - TIME_MINI);
        colorAnimator.start();
    }

    private AnimatorSet setUpSet(float alpha, int delay, int duration) {
        // Each animator has only an end value, so it starts from the view's current alpha each
        // time the set is started.
        ObjectAnimator buttonAnimator = ObjectAnimator.ofFloat(button, "alpha", alpha);
        ObjectAnimator nameAnimator = ObjectAnimator.ofFloat(name, "alpha", alpha);
        ObjectAnimator handleAnimator = ObjectAnimator.ofFloat(handle, "alpha", alpha);
        ObjectAnimator iconAnimator = ObjectAnimator.ofFloat(icon, "alpha", alpha);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(buttonAnimator, nameAnimator, handleAnimator, iconAnimator);
        set.setStartDelay(delay);
        set.setDuration(duration);
        return set;
    }
}
