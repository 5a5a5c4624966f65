/*
 * Shows a horizontal bar whose width follows the progress of an upload reported through
 * UploadManager's loop. subscribe registers an observer whose models are posted to the main thread
 * and passed to update. update hides the view when no uploads remain, and otherwise sizes the bar
 * from the first container's progress. The view starts hidden, and unsubscribe disposes the
 * observer.
 */
package com.pelbetra.base.views.animations;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Progress;
import com.pelbetra.base.network.UploadManager;
import com.spotify.mobius.disposables.Disposable;

import java.util.Collection;

public class ProgressAnimationView extends FrameLayout {

    @BindView(R.id.view_progress_animation_bar)
    protected View bar;

    protected Handler handler;

    protected Disposable subscriber;

    public ProgressAnimationView(@NonNull Context context) {
        this(context, null);
    }

    public ProgressAnimationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressAnimationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_progress_animation, this, true);
        ButterKnife.bind(this);
        // A handler on the main looper makes view changes from observer callbacks run on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());
        setVisibility(GONE);
    }

    public void subscribe(UploadManager uploadManager) {
        subscriber = uploadManager.getLoop().observe(model -> handler.post(() -> update(model)));
    }

    public void unsubscribe() {
        // Does nothing if subscribe was never called.
        if (subscriber != null) {
            subscriber.dispose();
        }
    }

    public void update(UploadManager.Model model) {
        if (model.getContainers().isEmpty()) {
            hide();
        } else {
            Collection<UploadManager.UploadContainer> values = model.getContainers().values();
            if (!values.isEmpty() && values.iterator().hasNext()) {
                show();
                // Only the first container in the map's iteration order drives the bar; any others
                // are ignored.
                Progress progress = values.iterator().next().getProgress();
                // A total of 0 leaves the bar at its previous width.
                if (progress.getTotal() > 0) {
                    updateProgress(progress.getProgress());
                }
            }
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void updateProgress(float percentage) {
        // Width is measured against the whole screen, not this view: on a 1080 px wide display a
        // value of 0.25 gives 270 px.
        int width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * percentage);
        ViewGroup.LayoutParams layoutParams = bar.getLayoutParams();
        layoutParams.width = width;
        bar.setLayoutParams(layoutParams);
    }
}
