/*
 * Connects FullscreenVideoFragment's view fields to the inflated layout and routes clicks on the
 * fullscreen button to close(); unbind undoes both and may run only once.
 */
package com.pelbetra.base.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pelbetra.base.R;

public class FullscreenVideoFragment_ViewBinding implements Unbinder {
  private FullscreenVideoFragment target;

  private View exoFullscreenView;

  @UiThread
  public FullscreenVideoFragment_ViewBinding(FullscreenVideoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // type, so a layout change fails at bind time.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.fragment_fullscreen_video_root_view, "field 'rootView'", RelativeLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.fragment_fullscreen_video_view, "field 'videoView'", PlayerView.class);
    target.exoCtrl = Utils.findRequiredViewAsType(source, R.id.exo_ctrl, "field 'exoCtrl'", FrameLayout.class);
    target.exoMeta = Utils.findRequiredViewAsType(source, R.id.exo_meta, "field 'exoMeta'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.exo_fullscreen, "field 'exoFullscreen' and method 'close'");
    target.exoFullscreen = Utils.castView(view, R.id.exo_fullscreen, "field 'exoFullscreen'", ImageButton.class);
    // Kept so unbind can remove the click listener after the fragment's field is cleared.
    exoFullscreenView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so close() runs
    // once for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    FullscreenVideoFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.videoView = null;
    target.exoCtrl = null;
    target.exoMeta = null;
    target.exoFullscreen = null;

    exoFullscreenView.setOnClickListener(null);
    exoFullscreenView = null;
  }
}
