/*
 * Displays a single media image full screen with pinch zoom, double-tap zoom and hand-off of
 * touches for swipe-to-dismiss. The media asset is stored wrapped in the arguments and unwrapped
 * lazily on first use. If the activity implements FullscreenMediaListener, it receives touch
 * events while the image is not zoomed, and it receives HUD show or hide states on every zoom
 * update. A zoom level above 1, after rounding to two decimals, counts as zoomed. Glide loads the
 * high-resolution image over a preview placeholder.
 */
package com.pelbetra.base.fragments;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.jakewharton.rxbinding2.view.RxView;
import com.otaliastudios.zoom.ZoomEngine;
import com.otaliastudios.zoom.ZoomImageView;
import com.pelbetra.base.R;
import com.pelbetra.base.activities.FullscreenMediaActivity;
import com.pelbetra.base.listeners.FullscreenMediaListener;
import com.pelbetra.base.models.MediaAsset;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import org.parceler.Parcels;

public class FullscreenImageFragment extends Fragment implements View.OnTouchListener, ZoomEngine.Listener {

    @SuppressWarnings("unused")
    private static final String TAG = "FullscreenImageFragment";

    // Extras
    public static final String EXTRA_MEDIA_ASSET    = TAG + ".extra_media_asset";

    // Parameters
    protected FullscreenMediaListener listener;
    protected MediaAsset mediaAsset;
    /**
     * The double-tap subscription is held here so that onDestroyView can dispose it together with
     * the view.
     */
    private Disposable tapToZoomDisposable;

    // Bound views
    @BindView(R.id.fragment_fullscreen_image_root_view)
    protected RelativeLayout rootView;
    @BindView(R.id.fragment_fullscreen_image_view)
    protected ZoomImageView imgPhoto;


    public static FullscreenImageFragment newInstance(MediaAsset mediaAsset) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(EXTRA_MEDIA_ASSET, Parcels.wrap(mediaAsset));

        FullscreenImageFragment fragment = new FullscreenImageFragment();
        fragment.setArguments(arguments);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fullscreen_image, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        // The listener stays null when the host activity does not implement
        // FullscreenMediaListener, and every callback below checks for that.
        if (getActivity() instanceof FullscreenMediaListener) {
            listener = (FullscreenMediaListener) getActivity();
        }

        setUpView();
        setUpHUD();
        setUpSwipeToDismiss();
        setUpTapToZoom();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Returning to this page always shows the image at zoom 1, without animation.
        imgPhoto.zoomTo(1, false);
    }


    @Override
    public void onDestroyView() {
        // The tap stream is disposed before super so that it cannot emit into a view that is being
        // destroyed.
        if (tapToZoomDisposable != null) {
            tapToZoomDisposable.dispose();
            tapToZoomDisposable = null;
        }
        super.onDestroyView();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches are passed on only while not zoomed, so that swiping to dismiss does not compete
        // with panning a zoomed image. Returning false leaves the event unconsumed, so the image
        // view still handles it.
        if (listener != null && !isZoomed()) {
            listener.setTouches(event);
        }
        return false;
    }


    @Override
    public void onIdle(ZoomEngine engine) {
        // Nothing to do
    }


    @Override
    public void onUpdate(ZoomEngine engine, Matrix matrix) {
        if (listener != null) {
            // The HUD is hidden whenever the image is zoomed and shown again once zoom returns to
            // 1.
            listener.setStateForHUD(isZoomed() ? FullscreenMediaActivity.StateHUD.HIDE : FullscreenMediaActivity.StateHUD.SHOW);
        }
    }


    private void setUpView() {
        // Without a media asset there is nothing to display, so the hosting activity is closed.
        if (getMediaAsset() == null) {
            getActivity().finish();
            return;
        }

        Glide.with(getContext())
                .load(getMediaAsset().getHighResolution())
                .apply(RequestOptions.placeholderOf(getMediaAsset().getPreview(getContext())))
                .listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide's default behavior.
                return false;
            }


            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The zoom engine's state is cleared when the full image is ready. Returning false
                // lets Glide still put the drawable into imgPhoto.
                imgPhoto.getEngine().clear();
                return false;
            }
        }).into(imgPhoto);

    }


    private void setUpHUD() {
        imgPhoto.getEngine().addListener(this);
    }


    private void setUpSwipeToDismiss() {
        imgPhoto.setOnTouchListener(this);
    }


    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void setUpTapToZoom() {
        // Clicks are collected into windows of at most one second that close early once they hold
        // two clicks. Only windows with exactly two clicks pass, so a double tap within a second
        // switches between zoom 1 and 2. A lone tap is dropped when its window ends, and two taps
        // that fall on either side of a window boundary are not counted as a pair.
        tapToZoomDisposable = RxView
                .clicks(imgPhoto)
                .buffer(1, TimeUnit.SECONDS, 2)
                .filter(taps -> taps.size() == 2)
                .subscribe(taps -> imgPhoto.zoomTo(isZoomed() ? 1 : 2, true));
    }


    protected MediaAsset getMediaAsset() {
        if (mediaAsset == null) {
            // The asset is unwrapped from the arguments on first access and then cached in the
            // field.
            mediaAsset = Parcels.unwrap(getArguments().getParcelable(EXTRA_MEDIA_ASSET));
        }
        return mediaAsset;
    }


    private boolean isZoomed() {
        Float value = imgPhoto.getZoom();
        // Infinite or NaN zoom values, which can appear before the engine has a size, are treated
        // as not zoomed.
        if (value.isInfinite() || value.isNaN()) {
            return false;
        }

        // Rounding to two decimals with HALF_UP ignores float drift: 1.003 becomes 1.00 and counts
        // as not zoomed, while 1.006 becomes 1.01 and counts as zoomed.
        BigDecimal roundedVal = new BigDecimal(value.floatValue()).setScale(2, RoundingMode.HALF_UP);
        return roundedVal.doubleValue() > 1;
    }
}
