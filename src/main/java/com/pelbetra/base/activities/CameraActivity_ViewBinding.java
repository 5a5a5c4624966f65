/*
 * Connects CameraActivity to its layout. The constructor finds twelve views by id and assigns them
 * to the activity's fields. It also attaches click listeners that call onCapturePhoto,
 * onCaptureVideo, onToggleFlash, onToggleFacing and onClose. The five view fields keep those
 * clicked views so unbind can detach the listeners; unbind also clears the activity's fields and
 * may run only once.
 */
package com.pelbetra.base.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.camera.view.PreviewView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.pelbetra.base.R;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  private View view2131361865;

  private View view2131361867;

  private View view2131361876;

  private View view2131361874;

  private View view2131361869;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent or the view has another type, so a mismatched
    // layout fails at bind time.
    target.previewView = Utils.findRequiredViewAsType(source, R.id.activity_camera_preview, "field 'previewView'", PreviewView.class);
    target.capturePhotoControls = Utils.findRequiredViewAsType(source, R.id.activity_camera_capture_photo_controls, "field 'capturePhotoControls'", CircleView.class);
    // The photo capture view is both stored and clickable; the clicked view is passed on so
    // onCapturePhoto can disable it.
    view = Utils.findRequiredView(source, R.id.activity_camera_capture_photo, "field 'capturePhotoButton' and method 'onCapturePhoto'");
    target.capturePhotoButton = Utils.castView(view, R.id.activity_camera_capture_photo, "field 'capturePhotoButton'", RelativeLayout.class);
    view2131361865 = view;
    // The debouncing listener suppresses rapid repeated clicks, which also limits double taps on
    // the capture controls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCapturePhoto(p0);
      }
    });
    target.captureVideoControls = Utils.findRequiredViewAsType(source, R.id.activity_camera_capture_video_controls, "field 'captureVideoControls'", CircleView.class);
    view = Utils.findRequiredView(source, R.id.activity_camera_capture_video, "field 'captureVideoButton' and method 'onCaptureVideo'");
    target.captureVideoButton = Utils.castView(view, R.id.activity_camera_capture_video, "field 'captureVideoButton'", RelativeLayout.class);
    view2131361867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onCaptureVideo switches between starting and stopping a recording, so each accepted tap
        // flips the state.
        target.onCaptureVideo(p0);
      }
    });
    target.controlsView = Utils.findRequiredViewAsType(source, R.id.activity_camera_controls, "field 'controlsView'", LinearLayout.class);
    target.iconClose = Utils.findRequiredViewAsType(source, R.id.activity_camera_close_icon, "field 'iconClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_camera_toggle_flash, "field 'toggleFlash' and method 'onToggleFlash'");
    target.toggleFlash = Utils.castView(view, R.id.activity_camera_toggle_flash, "field 'toggleFlash'", CircleView.class);
    view2131361876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleFlash();
      }
    });
    target.iconFlash = Utils.findRequiredViewAsType(source, R.id.activity_camera_toggle_flash_icon, "field 'iconFlash'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_camera_toggle_facing, "field 'toggleFacing' and method 'onToggleFacing'");
    target.toggleFacing = Utils.castView(view, R.id.activity_camera_toggle_facing, "field 'toggleFacing'", CircleView.class);
    view2131361874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleFacing();
      }
    });
    target.iconFacing = Utils.findRequiredViewAsType(source, R.id.activity_camera_toggle_facing_icon, "field 'iconFacing'", ImageView.class);
    target.infoLabel = Utils.findRequiredViewAsType(source, R.id.activity_camera_info_label, "field 'infoLabel'", TextView.class);
    // The close view is needed only for its click handler, so no field receives it; its icon is
    // bound separately as iconClose.
    view = Utils.findRequiredView(source, R.id.activity_camera_close, "method 'onClose'");
    view2131361869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    // Throws if unbind has already run, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewView = null;
    target.capturePhotoControls = null;
    target.capturePhotoButton = null;
    target.captureVideoControls = null;
    target.captureVideoButton = null;
    target.controlsView = null;
    target.iconClose = null;
    target.toggleFlash = null;
    target.iconFlash = null;
    target.toggleFacing = null;
    target.iconFacing = null;
    target.infoLabel = null;

    // Clearing the listeners drops the anonymous listeners' hold on the activity.
    view2131361865.setOnClickListener(null);
    view2131361865 = null;
    view2131361867.setOnClickListener(null);
    view2131361867 = null;
    view2131361876.setOnClickListener(null);
    view2131361876 = null;
    view2131361874.setOnClickListener(null);
    view2131361874 = null;
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
  }
}
