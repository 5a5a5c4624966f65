/*
 * Builds a typed holder for the camera screen layout. inflate turns the layout resource into a
 * view tree and hands its root to bind. bind looks up thirteen child views by ID and passes them,
 * with the root, to the private constructor. Lookups run in a fixed order inside a labeled block,
 * and the first ID that finds no view ends the block and is named in the exception message. Once
 * built, the holder exposes the views only through final fields and getRoot, so callers read them
 * directly instead of repeating findViewById.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.pelbetra.base.R;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and reached through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityCameraCapturePhoto;

  @NonNull
  public final CircleView activityCameraCapturePhotoControls;

  @NonNull
  public final RelativeLayout activityCameraCaptureVideo;

  @NonNull
  public final CircleView activityCameraCaptureVideoControls;

  @NonNull
  public final CircleView activityCameraClose;

  @NonNull
  public final AppCompatImageView activityCameraCloseIcon;

  @NonNull
  public final LinearLayout activityCameraControls;

  @NonNull
  public final TextView activityCameraInfoLabel;

  @NonNull
  public final PreviewView activityCameraPreview;

  @NonNull
  public final CircleView activityCameraToggleFacing;

  @NonNull
  public final AppCompatImageView activityCameraToggleFacingIcon;

  @NonNull
  public final CircleView activityCameraToggleFlash;

  @NonNull
  public final AppCompatImageView activityCameraToggleFlashIcon;

  /**
   * Private so that bind is the only way to create an instance, and bind calls it only after all
   * thirteen lookups returned a view, which is what makes the non-null annotations on the fields
   * hold.
   */
  private ActivityCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityCameraCapturePhoto,
      @NonNull CircleView activityCameraCapturePhotoControls,
      @NonNull RelativeLayout activityCameraCaptureVideo,
      @NonNull CircleView activityCameraCaptureVideoControls,
      @NonNull CircleView activityCameraClose, @NonNull AppCompatImageView activityCameraCloseIcon,
      @NonNull LinearLayout activityCameraControls, @NonNull TextView activityCameraInfoLabel,
      @NonNull PreviewView activityCameraPreview, @NonNull CircleView activityCameraToggleFacing,
      @NonNull AppCompatImageView activityCameraToggleFacingIcon,
      @NonNull CircleView activityCameraToggleFlash,
      @NonNull AppCompatImageView activityCameraToggleFlashIcon) {
    this.rootView = rootView;
    this.activityCameraCapturePhoto = activityCameraCapturePhoto;
    this.activityCameraCapturePhotoControls = activityCameraCapturePhotoControls;
    this.activityCameraCaptureVideo = activityCameraCaptureVideo;
    this.activityCameraCaptureVideoControls = activityCameraCaptureVideoControls;
    this.activityCameraClose = activityCameraClose;
    this.activityCameraCloseIcon = activityCameraCloseIcon;
    this.activityCameraControls = activityCameraControls;
    this.activityCameraInfoLabel = activityCameraInfoLabel;
    this.activityCameraPreview = activityCameraPreview;
    this.activityCameraToggleFacing = activityCameraToggleFacing;
    this.activityCameraToggleFacingIcon = activityCameraToggleFacingIcon;
    this.activityCameraToggleFlash = activityCameraToggleFlash;
    this.activityCameraToggleFlashIcon = activityCameraToggleFlashIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: there is no parent, so the root gets no parent-derived layout
    // parameters and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout parameters for
    // the root. Attaching is done by the next step, which keeps the returned view equal to the
    // layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.activity_camera_capture_photo;
      // findViewById searches the root and its descendants, and the result type comes from the
      // declared variable, so a view with this ID but another class would fail here with a
      // ClassCastException.
      RelativeLayout activityCameraCapturePhoto = rootView.findViewById(id);
      if (activityCameraCapturePhoto == null) {
        break missingId;
      }

      id = R.id.activity_camera_capture_photo_controls;
      CircleView activityCameraCapturePhotoControls = rootView.findViewById(id);
      if (activityCameraCapturePhotoControls == null) {
        break missingId;
      }

      id = R.id.activity_camera_capture_video;
      RelativeLayout activityCameraCaptureVideo = rootView.findViewById(id);
      if (activityCameraCaptureVideo == null) {
        break missingId;
      }

      id = R.id.activity_camera_capture_video_controls;
      CircleView activityCameraCaptureVideoControls = rootView.findViewById(id);
      if (activityCameraCaptureVideoControls == null) {
        break missingId;
      }

      id = R.id.activity_camera_close;
      CircleView activityCameraClose = rootView.findViewById(id);
      if (activityCameraClose == null) {
        break missingId;
      }

      id = R.id.activity_camera_close_icon;
      AppCompatImageView activityCameraCloseIcon = rootView.findViewById(id);
      if (activityCameraCloseIcon == null) {
        break missingId;
      }

      id = R.id.activity_camera_controls;
      LinearLayout activityCameraControls = rootView.findViewById(id);
      if (activityCameraControls == null) {
        break missingId;
      }

      id = R.id.activity_camera_info_label;
      TextView activityCameraInfoLabel = rootView.findViewById(id);
      if (activityCameraInfoLabel == null) {
        break missingId;
      }

      id = R.id.activity_camera_preview;
      PreviewView activityCameraPreview = rootView.findViewById(id);
      if (activityCameraPreview == null) {
        break missingId;
      }

      id = R.id.activity_camera_toggle_facing;
      CircleView activityCameraToggleFacing = rootView.findViewById(id);
      if (activityCameraToggleFacing == null) {
        break missingId;
      }

      id = R.id.activity_camera_toggle_facing_icon;
      AppCompatImageView activityCameraToggleFacingIcon = rootView.findViewById(id);
      if (activityCameraToggleFacingIcon == null) {
        break missingId;
      }

      id = R.id.activity_camera_toggle_flash;
      CircleView activityCameraToggleFlash = rootView.findViewById(id);
      if (activityCameraToggleFlash == null) {
        break missingId;
      }

      id = R.id.activity_camera_toggle_flash_icon;
      AppCompatImageView activityCameraToggleFlashIcon = rootView.findViewById(id);
      if (activityCameraToggleFlashIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast fails with a ClassCastException if
      // the layout's top view is not a RelativeLayout.
      return new ActivityCameraBinding((RelativeLayout) rootView, activityCameraCapturePhoto,
          activityCameraCapturePhotoControls, activityCameraCaptureVideo,
          activityCameraCaptureVideoControls, activityCameraClose, activityCameraCloseIcon,
          activityCameraControls, activityCameraInfoLabel, activityCameraPreview,
          activityCameraToggleFacing, activityCameraToggleFacingIcon, activityCameraToggleFlash,
          activityCameraToggleFlashIcon);
    }
    // Turns the numeric ID into its full resource name. For example, if the close button is
    // absent, the first four lookups succeed and id still holds R.id.activity_camera_close at the
    // break, so the message ends with id/activity_camera_close after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, even if later ones are absent too, because the
    // lookups stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
