/*
 * Shows a user icon loaded by Glide from the URL in EXTRA_HIGH_RES. On API 21 and up, the
 * shared-element enter transition is postponed until Glide reports that the image is ready or has
 * failed, so the animation starts with the image in place. An empty URL or a failed load closes
 * the screen. Tapping anywhere on the root view leaves through normal back handling.
 */
package com.pelbetra.base.activities;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

/**
 * {@link LanteniaActivity} for viewing a user icon in high resolution.
 */
public class UserIconActivity extends LanteniaActivity implements RequestListener<Drawable> {

    /**
     * String extra holding the URL of the image to load.
     */
    public static final String EXTRA_HIGH_RES = "UserIconActivity.extra_high_res";

    private static final String TAG = "UserIconActivity";

    @BindView(R.id.activity_user_icon_root_view)
    protected RelativeLayout rootView;
    @BindView(R.id.activity_user_icon_image)
    protected AppCompatRoundedImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_icon);
        // The activity is both the binding target and the view root searched.
        ButterKnife.bind(this, this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Holds the enter animation until one of the Glide callbacks calls
            // startPostponedEnterTransition.
            postponeEnterTransition();
            // The shared element moves and resizes into place over 200 ms.
            getWindow().setSharedElementEnterTransition(new ChangeBounds().setDuration(200));
        }
        String highResUrl = getIntent().getStringExtra(EXTRA_HIGH_RES);
        // Covers both a null and an empty extra.
        if (TextUtils.isEmpty(highResUrl)) {
            finish();
        } else {
            Glide.with(this)
                    .load(highResUrl)
                    .listener(this)
                    .into(image);
        }
    }

    @OnClick(R.id.activity_user_icon_root_view)
    protected void onTouch() {
        // Goes through the standard back handling, which on API 21 and up also plays the
        // shared-element return transition.
        super.onBackPressed();
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                boolean isFirstResource) {
        // The postponed transition is released before finishing, so the window is not left waiting
        // on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) startPostponedEnterTransition();
        finish();
        // Returning false lets Glide carry on with its normal failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) startPostponedEnterTransition();
        // Returning false lets Glide put the drawable into the image view itself.
        return false;
    }
}
