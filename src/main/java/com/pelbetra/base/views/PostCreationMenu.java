/*
 * Slide-up menu of post types (text, image, video, gallery and live) over a dimming overlay. The
 * toggle flag records whether the menu is showing. show, hide and a tap on the overlay all go
 * through toggle, which animates the overlay and bar and then reports the new state to the
 * listener. A tap on an item reports the chosen type and closes the menu. setUp must run first,
 * since without a listener item taps do nothing.
 */
package com.pelbetra.base.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.StringDef;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbetra.base.R;
import com.pelbetra.base.animation.BaseAnimatorListener;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.utils.AndroidUtils;

import java.util.List;

public class PostCreationMenu extends LinearLayout {

    public static final String POST_OPTION_TEXT = "text";
    public static final String POST_OPTION_IMAGE = "image";
    public static final String POST_OPTION_VIDEO = "video";
    public static final String POST_OPTION_GALLERY = "gallery";
    public static final String POST_OPTION_LIVE = "live";

    /**
     * Limits CreateType arguments to these five strings.
     */
    @StringDef(value = {POST_OPTION_TEXT, POST_OPTION_IMAGE, POST_OPTION_VIDEO, POST_OPTION_GALLERY, POST_OPTION_LIVE})
    public @interface CreateType {
    }

    @BindView(R.id.view_post_creation_menu_overlay)
    protected View overlay;

    @BindView(R.id.view_post_creation_menu_bar)
    protected LinearLayout menuBar;

    /**
     * Order matters: setUp treats the last element as the live button.
     */
    @BindViews({R.id.view_post_creation_menu_text, R.id.view_post_creation_menu_image,
            R.id.view_post_creation_menu_video, R.id.view_post_creation_menu_gallery,
            R.id.view_post_creation_menu_live})
    protected List<AppCompatImageButton> menuItems;

    /**
     * True while the menu is showing; toggle flips it as soon as the animation starts rather than
     * when it ends.
     */
    private boolean toggle = false;
    private OnInteractionListener listener;

    public PostCreationMenu(Context context) {
        this(context, null);
    }

    public PostCreationMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostCreationMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final View v = LayoutInflater.from(getContext()).inflate(R.layout.view_post_creation_menu, this);
        ButterKnife.bind(this, v);
    }

    public void setUp(final Community community, final OnInteractionListener listener) {
        this.listener = listener;

        // menuItems lists the live button last, so only that element is hidden when live
        // broadcasting is off.
        if (!community.isLiveBroadcastEnabled()) {
            // Hide "Live" button
            menuItems.get(menuItems.size() - 1).setVisibility(GONE);
        }
    }

    public boolean isShowing() {
        return toggle;
    }

    public void show() {
        // show and hide check the flag first, so a second call of either runs no extra animation.
        if (!toggle) {
            toggle();
        }
    }

    public void hide() {
        if (toggle) {
            toggle();
        }
    }

    public void selected(@CreateType final String type) {
        // Without a listener the tap is dropped and the menu stays open.
        if (listener != null) {
            listener.onPostToolSelected(type);
            hide();
        }
    }

    @OnClick(R.id.view_post_creation_menu_overlay)
    public void onOverlayClicked() {
        hide();
    }

    @OnClick(R.id.view_post_creation_menu_text)
    public void onMenuTypeTextClicked() {
        selected(POST_OPTION_TEXT);
    }

    @OnClick(R.id.view_post_creation_menu_image)
    public void onMenuTypeImageClicked() {
        selected(POST_OPTION_IMAGE);
    }

    @OnClick(R.id.view_post_creation_menu_video)
    public void onMenuTypeVideoClicked() {
        selected(POST_OPTION_VIDEO);
    }

    @OnClick(R.id.view_post_creation_menu_gallery)
    public void onMenuTypeGalleryClicked() {
        selected(POST_OPTION_GALLERY);
    }

    @OnClick(R.id.view_post_creation_menu_live)
    public void onMenuTypeLiveClicked() {
        selected(POST_OPTION_LIVE);
    }

    public void toggle() {
        // Targets are the opposite of the current state: opening goes to alpha 1 and offset 0,
        // while closing goes to alpha 0 with the bar pushed 56 dp down.
        final float alpha = toggle ? 0f : 1f;
        final float translationY = toggle ? AndroidUtils.dpToPx(56) : 0f;

        final ObjectAnimator overlayAlphaAnimator = ObjectAnimator.ofFloat(overlay, "alpha", alpha);
        final ObjectAnimator menuAlphaAnimator = ObjectAnimator.ofFloat(menuBar, "alpha", alpha);
        final ObjectAnimator menuPositionAnimator = ObjectAnimator.ofFloat(menuBar, "translationY", translationY);

        final AnimatorSet animator = new AnimatorSet();
        animator.playTogether(overlayAlphaAnimator, menuAlphaAnimator, menuPositionAnimator);
        // All three animations run for 175 ms together, eased at both ends.
        animator.setDuration(175);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new BaseAnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
                // If this callback runs inside start(), the flag still holds the old state, so
                // false means opening and the overlay is made visible from alpha 0 to fade in.
                if (!toggle) {
                    overlay.setAlpha(0f);
                    overlay.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                // When the animation ends the flag has already flipped, so false means the menu
                // just closed and the overlay is removed so it stops receiving taps.
                if (!toggle) {
                    overlay.setVisibility(GONE);
                }
            }
        });
        animator.start();

        // Flipped right after start so that isShowing reports the target state to the listener
        // below and to any calls made during the animation.
        toggle = !toggle;

        if (listener != null) {
            listener.onPostToolStateChange(isShowing());
        }
    }

    public interface OnInteractionListener {
        void onPostToolSelected(@CreateType final String type);

        void onPostToolStateChange(boolean isShowing);
    }

}
