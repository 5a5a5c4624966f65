/*
 * A full-screen camera screen that takes either one photo or one time-limited video into a file
 * named by the launching intent, then returns RESULT_OK. onCreate checks camera permission, plus
 * microphone permission for video. startCamera then gets the CameraX provider, and
 * bindCameraUseCases binds a shared preview plus a newly built ImageCapture or VideoCapture to the
 * activity lifecycle. renderViews then fits the controls to the capture type, and the flash and
 * facing toggles change their state and rebind. A video recording runs a one-second Rx timer that
 * counts down the label and stops at the limit, and finish asks for confirmation while recording;
 * IntentBuilder and CaptureType define the extras the activity reads back.
 */
package com.pelbetra.base.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.core.VideoCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.google.common.util.concurrent.ListenableFuture;
import com.pelbetra.base.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class CameraActivity extends AppCompatActivity implements ImageCapture.OnImageSavedCallback, VideoCapture.OnVideoSavedCallback {
  private static final String TAG = "CameraActivity";

  private static final String EXTRA_FILE = "CameraActivity.file";
  private static final String EXTRA_CAPTURE_TYPE = "CameraActivity.capture_type";
  private static final String EXTRA_DURATION_LIMIT = "CameraActivity.duration_limit";
  private static final int PERMISSION_REQUEST_CODE = 1000;
  /**
   * Photo capture needs only the camera; video also needs the microphone, and requiredPermissions
   * picks between the two arrays.
   */
  private static final String[] REQUIRED_PHOTO_PERMISSIONS = new String[] {
      Manifest.permission.CAMERA
  };
  private static final String[] REQUIRED_VIDEO_PERMISSIONS = new String[] {
      Manifest.permission.CAMERA,
      Manifest.permission.RECORD_AUDIO
  };
  /**
   * captureType, file and durationLimit are read lazily from the intent by their getters and
   * cached here.
   */
  private CaptureType captureType;
  private File file;
  private long durationLimit;
  /**
   * Starts at auto; onToggleFlash cycles it, and the value takes effect only when
   * bindCameraUseCases builds a new ImageCapture.
   */
  private int flashMode = ImageCapture.FLASH_MODE_AUTO;
  private CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
  private Preview preview;
  private ImageCapture imageCapture;
  private VideoCapture videoCapture;
  private ProcessCameraProvider cameraProvider;
  private CameraInfo cameraInfo;
  /**
   * True from startRecordingVideo until stopRecordingVideo; it keeps each of them from running
   * twice and makes finish ask before leaving.
   */
  private boolean recording;
  /**
   * Countdown subscription for the current recording; disposed on stop and in onDestroy.
   */
  private Disposable disposable;
  /**
   * The single thread on which CameraX delivers the save and error callbacks, so those callbacks
   * run off the main thread.
   */
  private ExecutorService executor;
  private OrientationEventListener orientationEventListener;

  @BindView(R.id.activity_camera_preview) PreviewView previewView;
  @BindView(R.id.activity_camera_capture_photo_controls) CircleView capturePhotoControls;
  @BindView(R.id.activity_camera_capture_photo) RelativeLayout capturePhotoButton;
  @BindView(R.id.activity_camera_capture_video_controls) CircleView captureVideoControls;
  @BindView(R.id.activity_camera_capture_video) RelativeLayout captureVideoButton;
  @BindView(R.id.activity_camera_controls) LinearLayout controlsView;
  @BindView(R.id.activity_camera_close_icon) ImageView iconClose;
  @BindView(R.id.activity_camera_toggle_flash) CircleView toggleFlash;
  @BindView(R.id.activity_camera_toggle_flash_icon) ImageView iconFlash;
  @BindView(R.id.activity_camera_toggle_facing) CircleView toggleFacing;
  @BindView(R.id.activity_camera_toggle_facing_icon) ImageView iconFacing;
  @BindView(R.id.activity_camera_info_label) TextView infoLabel;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_camera);

    ButterKnife.bind(this);

    // Created before any capture can start, since both takePicture and startRecording use it; shut
    // down in onDestroy.
    executor = Executors.newSingleThreadExecutor();

    if (permissionsGranted()) {
      startCamera();
    } else {
      // When permissions are missing, startCamera waits until onRequestPermissionsResult confirms
      // them.
      ActivityCompat.requestPermissions(this, requiredPermissions(), PERMISSION_REQUEST_CODE);
    }

    // Keeps the capture use case's target rotation in step with the device, so saved output is
    // oriented as the device was held; after binding, only the use case for the current type is
    // non-null.
    orientationEventListener = new OrientationEventListener(this) {
      @Override
      public void onOrientationChanged(int orientation) {
        Timber.d("Orientation changed. orientation=%d", orientation);

        if (imageCapture != null) {
          imageCapture.setTargetRotation(getOrientation(orientation));
        }

        if (videoCapture != null) {
          videoCapture.setTargetRotation(getOrientation(orientation));
        }
      }
    };
  }

  @Override
  public void onStart() {
    super.onStart();

    // The listener runs only while the activity is started.
    orientationEventListener.enable();
  }

  @Override
  public void onStop() {
    super.onStop();

    orientationEventListener.disable();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    executor.shutdown();

    // Stops the countdown so it cannot call stopRecordingVideo after the activity is destroyed.
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    if (requestCode == PERMISSION_REQUEST_CODE) {
      // Rechecks every required permission instead of reading grantResults, so a partial grant
      // still closes the screen.
      if (permissionsGranted()) {
        startCamera();
      } else {
        Toast.makeText(this, R.string.activity_camera_error_permissions, Toast.LENGTH_SHORT).show();
        finish();
      }
    }
  }

  @Override
  public void finish() {
    // The close button and both save callbacks all leave the screen through this method.
    switch (getCaptureType()) {
      case PHOTO:
        super.finish();
        break;
      case VIDEO:
        // While recording, leaving needs confirmation: the positive button calls super.finish
        // directly so this check is not repeated, and the negative button only dismisses the
        // dialog.
        if (recording) {
          new AlertDialog.Builder(this)
              .setTitle(R.string.activity_camera_dialog_title)
              .setMessage(R.string.activity_camera_dialog_message)
              .setPositiveButton(R.string.activity_camera_dialog_positive, (dialogInterface, i) -> super.finish())
              .setNegativeButton(R.string.activity_camera_dialog_negative, null)
              .show();
        } else {
          super.finish();
        }

        break;
    }
  }

  @OnClick(R.id.activity_camera_capture_photo)
  public void onCapturePhoto(View v) {
    // Taps that come before the camera provider is ready are ignored.
    if (cameraProvider == null) {
      return;
    }

    // Disabling the tapped view keeps a second tap from starting another capture while the first
    // is being written.
    v.setEnabled(false);

    ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(getFile()).build();

    // The result arrives on executor through onImageSaved or onError below.
    imageCapture.takePicture(options, executor, this);
  }

  @OnClick(R.id.activity_camera_capture_video)
  public void onCaptureVideo(View v) {
    // videoCapture is set only after binding in video mode, so earlier taps do nothing.
    if (videoCapture == null) {
      return;
    }

    if (recording) {
      stopRecordingVideo();
    } else {
      startRecordingVideo();
    }
  }

  @OnClick(R.id.activity_camera_toggle_facing)
  public void onToggleFacing() {
    // The front camera hides the flash toggle; switching back to the rear camera shows it again
    // only for photo capture.
    if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
      cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;

      iconFacing.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_cam_swap_front));

      toggleFlash.setVisibility(View.GONE);
    } else {
      cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

      iconFacing.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_cam_swap_back));

      toggleFlash.setVisibility(getCaptureType() == CaptureType.PHOTO ? View.VISIBLE : View.GONE);
    }

    // Each toggle adds another half turn to the icon's rotation.
    iconFacing.animate()
        .rotationBy(-180)
        .setDuration(500)
        .start();

    // A rebind is needed because the selector is applied only in bindToLifecycle.
    bindCameraUseCases();
  }

  @OnClick(R.id.activity_camera_toggle_flash)
  public void onToggleFlash() {
    // The cycle is AUTO to OFF, OFF to ON, ON back to AUTO, and each branch sets the icon for the
    // mode being switched to.
    switch (flashMode) {
      case ImageCapture.FLASH_MODE_AUTO:
        iconFlash.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_flash_off));

        flashMode = ImageCapture.FLASH_MODE_OFF;

        break;
      case ImageCapture.FLASH_MODE_ON:
        iconFlash.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_flash_auto));

        flashMode = ImageCapture.FLASH_MODE_AUTO;

        break;
      case ImageCapture.FLASH_MODE_OFF:
        iconFlash.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_flash_on));

        flashMode = ImageCapture.FLASH_MODE_ON;

        break;
    }

    // The new flash mode is applied only by rebinding, which builds a new ImageCapture.
    bindCameraUseCases();
  }

  @OnClick(R.id.activity_camera_close)
  public void onClose() {
    finish();
  }

  @Override
  public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
    // The caller finds the photo at the file it passed, so the result carries no data.
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void onError(ImageCaptureException e) {
    Timber.e(e);

    // Callbacks come on executor's thread, so the toast is posted to the UI thread.
    runOnUiThread(() -> Toast.makeText(this, R.string.activity_camera_error_capture_image, Toast.LENGTH_SHORT).show());
  }

  @Override
  public void onVideoSaved(VideoCapture.OutputFileResults outputFileResults) {
    setResult(RESULT_OK);
    // stopRecordingVideo has already set recording to false, so finish closes without the
    // confirmation dialog.
    finish();
  }

  @Override
  public void onError(int i, String s, Throwable throwable) {
    Timber.e(throwable);

    runOnUiThread(() -> Toast.makeText(this, R.string.activity_camera_error_capture_video, Toast.LENGTH_SHORT).show());
  }

  private void startRecordingVideo() {
    // Only start recording if we are not currently recording.
    if (recording) {
      return;
    }

    recording = true;

    // Rotation updates are paused so the target rotation stays fixed for the whole recording;
    // stopRecordingVideo turns them back on.
    orientationEventListener.disable();

    // Make sure the facing button is hidden during video recording.
    toggleFacing.setVisibility(View.GONE);

    VideoCapture.OutputFileOptions options = new VideoCapture.OutputFileOptions.Builder(getFile()).build();

    videoCapture.startRecording(options, executor, this);

    // Shows the full limit before the first tick; formatElapsedTime turns seconds into mm:ss, for
    // example 30 becomes 00:30.
    infoLabel.setText(DateUtils.formatElapsedTime(getDurationLimitSeconds()));
    infoLabel.setBackgroundColor(Color.RED);
    captureVideoButton.setBackgroundColor(Color.RED);

    final CameraActivity self = this;

    // interval emits 0 after one second, then 1, 2 and so on. With a 30000 ms limit the label
    // shows 00:30, then 00:29 and onward. The tick with value 30, at about 31 seconds, shows 00:00
    // and ends the stream, and its completion calls stopRecordingVideo.
    disposable = Observable.interval(1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(aLong -> {
          infoLabel.setText(DateUtils.formatElapsedTime(getDurationLimitSeconds() - aLong));
        })
        .takeUntil(aLong -> aLong == getDurationLimitSeconds())
        .subscribe(aLong -> {}, throwable -> {}, self::stopRecordingVideo);
  }

  private void stopRecordingVideo() {
    if (!recording) {
      return;
    }

    recording = false;

    orientationEventListener.enable();

    // When the stop comes from the timer's own completion, the subscription may already be
    // disposed, hence the check; a manual stop cancels the rest of the countdown.
    if (!disposable.isDisposed()) {
      disposable.dispose();
    }

    // The saved file is reported later through onVideoSaved or onError.
    videoCapture.stopRecording();
  }

  /**
   * Fits the controls to the capture type once the camera is bound; it reads cameraInfo, which is
   * why startCamera calls it after bindCameraUseCases.
   */
  private void renderViews() {
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    Drawable icon = ContextCompat.getDrawable(this, R.drawable.ic_close_form);

    icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

    iconClose.setBackground(icon);

    switch (getCaptureType()) {
      case PHOTO:
        infoLabel.setText(R.string.activity_camera_photo);

        captureVideoControls.setVisibility(View.GONE);

        // In photo mode the flash toggle stays only if the bound camera has a flash unit.
        if (!cameraInfo.hasFlashUnit()) {
          toggleFlash.setVisibility(View.GONE);
        }

        break;
      case VIDEO:
        infoLabel.setText(R.string.activity_camera_video);

        capturePhotoControls.setVisibility(View.GONE);

        toggleFlash.setVisibility(View.GONE);

        break;
    }

    // Animates the controls to full opacity once the camera is ready.
    controlsView.animate().alpha(1).start();
  }

  private CaptureType getCaptureType() {
    if (captureType == null) {
      // fromString returns null for a missing or unknown extra.
      captureType = CaptureType.fromString(getIntent().getStringExtra(EXTRA_CAPTURE_TYPE));
    }

    return captureType;
  }

  private File getFile() {
    if (file == null) {
      // The extra holds the path string written by IntentBuilder.build.
      file = new File(getIntent().getStringExtra(EXTRA_FILE));
    }

    return file;
  }

  private long getDurationLimitSeconds() {
    // Zero means not yet read, so a missing or zero extra is read again on every call.
    if (durationLimit == 0) {
      durationLimit = getIntent().getLongExtra(EXTRA_DURATION_LIMIT, 0);
    }

    // The extra is in milliseconds, and integer division drops the remainder, so 30500 gives 30
    // seconds.
    return durationLimit / 1000;
  }

  private boolean permissionsGranted() {
    // all runs synchronously over the fixed array, so blockingGet returns at once, and it returns
    // true only if every permission is granted.
    return Observable.fromArray(requiredPermissions())
        .all(permission -> ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED)
        .blockingGet();
  }

  private String[] requiredPermissions() {
    if (getCaptureType() == CaptureType.VIDEO) {
      return REQUIRED_VIDEO_PERMISSIONS;
    } else {
      return REQUIRED_PHOTO_PERMISSIONS;
    }
  }

  private void startCamera() {
    final ListenableFuture<ProcessCameraProvider> futureCameraProvider = ProcessCameraProvider.getInstance(this);

    // The listener runs on the main executor, so it may touch views; if getting the provider
    // fails, the camera stays unbound and a toast is shown.
    futureCameraProvider.addListener(() -> {
      try {
        cameraProvider = futureCameraProvider.get();

        // Now that we have camera provider, bind use cases.
        bindCameraUseCases();

        renderViews();
      } catch (Exception e) {
        Timber.e(e);

        Toast.makeText(this, R.string.activity_camera_error_initializing_camera, Toast.LENGTH_SHORT).show();
      }
    }, ContextCompat.getMainExecutor(this));
  }

  private void bindCameraUseCases() {
    if (cameraProvider == null) {
      return;
    }

    // Lazy initialize the preview.
    if (preview == null) {
      preview = new Preview.Builder().build();

      preview.setSurfaceProvider(previewView.getSurfaceProvider());
    }

    // Make sure nothing else is bound to the camera provider before binding more.
    cameraProvider.unbindAll();

    UseCase useCase = null;

    // Only the use case for the current capture type is built, using the current flashMode, and
    // bound next to the preview.
    switch (getCaptureType()) {
      case PHOTO:
        imageCapture = new ImageCapture.Builder().setFlashMode(flashMode).setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build();

        useCase = imageCapture;

        break;
      case VIDEO:
        videoCapture = new VideoCapture.Builder().setTargetAspectRatio(AspectRatio.RATIO_4_3).build();

        useCase = videoCapture;

        break;
    }

    // Binding to the activity lifecycle lets CameraX open and close the camera along with the
    // activity.
    final Camera camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, useCase);

    cameraInfo = camera.getCameraInfo();
  }

  /**
   * Maps the listener's degrees to a display rotation. Above 45 up to 135 gives ROTATION_270,
   * above 135 and below 225 gives ROTATION_180, and 225 to 315 gives ROTATION_90. Everything else,
   * including -1 for unknown, gives ROTATION_0; for example 90 maps to ROTATION_270.
   */
  private int getOrientation(int orientation) {
    if (orientation > 45 && orientation <= 315) {
      if (orientation > 45 && orientation <= 135) {
        return Surface.ROTATION_270;
      } else if (orientation > 135 && orientation < 225) {
        return Surface.ROTATION_180;
      } else {
        return Surface.ROTATION_90;
      }
    } else {
      return Surface.ROTATION_0;
    }
  }

  /**
   * Collects the extras that CameraActivity reads. toFile and captureType must be set before
   * build, because both are converted with toString.
   */
  public static class IntentBuilder {
    private Context context;
    private File file;
    private CaptureType captureType;
    private long durationLimit;

    public IntentBuilder(Context context) {
      this.context = context;
    }

    public IntentBuilder toFile(File file) {
      this.file = file;
      return this;
    }

    public IntentBuilder captureType(CaptureType captureType) {
      this.captureType = captureType;
      return this;
    }

    /**
     * Takes milliseconds; the activity divides by 1000 and uses whole seconds.
     */
    public IntentBuilder durationLimit(long millis) {
      this.durationLimit = millis;
      return this;
    }

    public Intent build() {
      final Intent intent = new Intent(context, CameraActivity.class);

      intent.putExtra(EXTRA_FILE, this.file.toString());
      intent.putExtra(EXTRA_CAPTURE_TYPE, this.captureType.toString());
      intent.putExtra(EXTRA_DURATION_LIMIT, this.durationLimit);

      return intent;
    }
  }

  /**
   * The string form is what goes into the intent extra and what fromString matches when the
   * activity reads it back.
   */
  public enum CaptureType {
    PHOTO("photo"),
    VIDEO("video");

    private final String type;

    CaptureType(String type) {
      this.type = type;
    }

    public String toString() {
      return type;
    }

    /**
     * Uses an exact, case-sensitive match; null or unknown input returns null.
     */
    public static CaptureType fromString(String type) {
      for (CaptureType captureType : values()) {
        if (captureType.type.equals(type)) {
          return captureType;
        }
      }

      return null;
    }
  }
}
