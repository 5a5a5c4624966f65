/*
 * Shows a post's attachments full screen, one page each: images in a zoomable image page, videos
 * in a player page that starts at the given position and autoplay state. A HUD (close button and,
 * for more than one attachment, the page indicator) sits on top; the pages hide it while zoomed or
 * while the player hides its controls, and a tap on an image toggles it. On the way out the
 * playback position and play state of the video on screen are returned with RESULT_OK, so the
 * caller can continue inline where fullscreen playback stopped.
 */
package com.pelbetra.base.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelbetra.base.R;
import com.pelbetra.base.fragments.FullscreenImageFragment;
import com.pelbetra.base.fragments.FullscreenVideoFragment;
import com.pelbetra.base.listeners.FullscreenMediaListener;
import com.pelbetra.base.modals.Modal;
import com.pelbetra.base.models.Attachment;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FullscreenMediaActivity extends LanteniaActivity implements FullscreenMediaListener {
    private static final String TAG = "FullscreenMediaActivity";

    public static final String EXTRA_ATTACHMENTS = "FullscreenMediaActivity.extra_attachments";
    public static final String EXTRA_AUTOPLAY = "FullscreenMediaActivity.extra_autoplay";
    public static final String EXTRA_POSITION = "FullscreenMediaActivity.extra_position";

    /**
     * Whether the HUD over the media is shown or hidden.
     */
    public enum StateHUD {
        SHOW, HIDE
    }

    private static final long HUD_ANIMATION_DURATION = 200;

    @BindView(R.id.activity_fullscreen_media_root)
    protected RelativeLayout rootView;
    @BindView(R.id.activity_fullscreen_media_view_pager)
    protected ViewPager viewPager;
    @BindView(R.id.activity_fullscreen_media_HUD)
    protected RelativeLayout controlHUD;
    @BindView(R.id.activity_fullscreen_media_close)
    protected ImageView closeButton;
    @BindView(R.id.activity_fullscreen_media_tabs)
    protected SmartTabLayout tabs;

    protected List<Attachment> attachments = new ArrayList<>();

    private FragmentStatePagerAdapter adapter;

    private StateHUD stateHUD = StateHUD.SHOW;
    private float touchDownX;
    private float touchDownY;
    private long touchDownTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_media);
        ButterKnife.bind(this);

        List<Attachment> extra = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_ATTACHMENTS));
        if (extra != null) {
            attachments.addAll(extra);
        }
        // Nothing to show: leave straight away.
        if (attachments.isEmpty()) {
            finish();
            return;
        }

        setUpViewPager();
    }

    @Override
    public List<Modal> getModals() {
        return Collections.emptyList();
    }

    @OnClick(R.id.activity_fullscreen_media_close)
    public void close() {
        finish();
    }

    @Override
    public void finish() {
        if (!isFinishing()) {
            setPlaybackResult();
        }
        super.finish();
    }

    @Override
    public void setTouches(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                touchDownTime = event.getEventTime();
                break;
            case MotionEvent.ACTION_UP:
                // A short touch that hardly moved is a tap, which toggles the HUD.
                final int slop = ViewConfiguration.get(this).getScaledTouchSlop();
                final boolean still = Math.abs(event.getX() - touchDownX) < slop
                        && Math.abs(event.getY() - touchDownY) < slop;
                final boolean quick = event.getEventTime() - touchDownTime < ViewConfiguration.getLongPressTimeout();
                if (still && quick) {
                    setStateForHUD(stateHUD == StateHUD.SHOW ? StateHUD.HIDE : StateHUD.SHOW);
                }
                break;
        }
    }

    @Override
    public void setStateForHUD(StateHUD state) {
        if (state == stateHUD || controlHUD == null) return;
        stateHUD = state;

        controlHUD.animate().cancel();
        if (state == StateHUD.SHOW) {
            controlHUD.setVisibility(View.VISIBLE);
            controlHUD.animate().alpha(1f).setDuration(HUD_ANIMATION_DURATION).start();
        } else {
            controlHUD.animate().alpha(0f).setDuration(HUD_ANIMATION_DURATION)
                    .withEndAction(() -> {
                        if (stateHUD == StateHUD.HIDE) controlHUD.setVisibility(View.GONE);
                    }).start();
        }
    }

    private void setUpViewPager() {
        final boolean autoPlay = getIntent().getBooleanExtra(EXTRA_AUTOPLAY, true);
        final long position = getIntent().getLongExtra(EXTRA_POSITION, 0L);

        adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            private Fragment[] fragments = new Fragment[attachments.size()];

            @Override
            public Fragment getItem(int index) {
                if (fragments[index] == null) {
                    final Attachment attachment = attachments.get(index);
                    fragments[index] = isVideo(attachment)
                            ? FullscreenVideoFragment.newInstance(attachment.getAttachment(), position, autoPlay)
                            : FullscreenImageFragment.newInstance(attachment.getAttachment());
                }
                return fragments[index];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                final Fragment fragment = (Fragment) super.instantiateItem(container, index);
                fragments[index] = fragment;
                return fragment;
            }

            @Override
            public int getCount() {
                return attachments.size();
            }

            @Override
            public CharSequence getPageTitle(int index) {
                return "";
            }
        };

        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(1);

        // The page indicator only shows for more than one attachment.
        if (attachments.size() > 1) {
            tabs.setViewPager(viewPager);
            tabs.setVisibility(View.VISIBLE);
        } else {
            tabs.setVisibility(View.GONE);
        }
    }

    /**
     * Returns where the video on screen stopped and whether it was playing.
     */
    private void setPlaybackResult() {
        if (adapter == null || viewPager == null) return;
        final Fragment current = adapter.getItem(viewPager.getCurrentItem());
        if (current instanceof FullscreenVideoFragment && current.isAdded()) {
            final FullscreenVideoFragment video = (FullscreenVideoFragment) current;
            final Intent data = new Intent();
            data.putExtra(EXTRA_POSITION, video.getPlayerPosition());
            data.putExtra(EXTRA_AUTOPLAY, video.getPlayerAutoplay());
            setResult(RESULT_OK, data);
        }
    }

    private static boolean isVideo(Attachment attachment) {
        final String type = attachment.getAttachmentContentType();
        return type != null && type.contains("video/");
    }
}
