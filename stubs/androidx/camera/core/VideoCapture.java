// Stand-in for androidx.camera.core.VideoCapture, the CameraX video use case that camera-core
// dropped after 1.2 (the served camera-core 1.5.3 has no such class): camera and microphone are a
// device, so this plain stand-in takes part in binding like any UseCase but records nothing.
package androidx.camera.core;

import android.net.Uri;
import android.util.Pair;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.internal.TargetConfig;
import androidx.camera.core.resolutionselector.ResolutionSelector;

import java.io.File;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * A video use case as CameraActivity uses it: built with a target aspect ratio, bound with the
 * served ProcessCameraProvider next to a Preview, turned with setTargetRotation, and started and
 * stopped around one recording to a file.
 *
 * <p>It extends the served {@link UseCase} through its protected constructor, with a config of its
 * own made from camera-core's option bundles. It adds no surface to the camera session, so no
 * frame reaches it. startRecording reports {@link OnVideoSavedCallback#onError} at once if the use
 * case is not bound to a camera. Otherwise the recording runs until stopRecording, which reports
 * onError(ERROR_ENCODER, ...), because this build has no video encoder. Callbacks run on the
 * executor given to startRecording.
 */
public final class VideoCapture extends UseCase {

    private static final int ERROR_ENCODER = 1;
    private static final int ERROR_RECORDING_IN_PROGRESS = 3;
    private static final int ERROR_INVALID_CAMERA = 5;
    private static final String NO_ENCODER =
            "Video recording is not available in this build: VideoCapture is a stand-in";

    private final Object lock = new Object();
    private boolean recording;
    private Executor callbackExecutor;
    private OnVideoSavedCallback callback;

    VideoCapture(@NonNull VideoCaptureConfig config) {
        super(config);
    }

    /**
     * Sets the rotation of the recorded video, one of the {@code Surface.ROTATION_*} values.
     */
    public void setTargetRotation(int rotation) {
        setTargetRotationInternal(rotation);
    }

    /**
     * In this stub, startRecording only marks a recording as running: it opens no file and takes
     * in no frames or audio. The CameraX class encodes what the bound camera delivers into the
     * output file.
     */
    public void startRecording(@NonNull OutputFileOptions outputFileOptions,
                               @NonNull Executor executor,
                               @NonNull OnVideoSavedCallback callback) {
        if (getCamera() == null) {
            executor.execute(() -> callback.onError(ERROR_INVALID_CAMERA,
                    "Not bound to a Camera [" + VideoCapture.this + "]", null));
            return;
        }
        synchronized (lock) {
            if (recording) {
                executor.execute(() -> callback.onError(ERROR_RECORDING_IN_PROGRESS,
                        "A recording is already in progress", null));
                return;
            }
            recording = true;
            callbackExecutor = executor;
            this.callback = callback;
        }
    }

    /**
     * Here a stop always ends in onError and never calls onVideoSaved. The CameraX class reports
     * onVideoSaved when a recording finishes normally.
     */
    public void stopRecording() {
        final Executor executor;
        final OnVideoSavedCallback cb;
        synchronized (lock) {
            if (!recording) {
                return;
            }
            recording = false;
            executor = callbackExecutor;
            cb = callback;
            callbackExecutor = null;
            callback = null;
        }
        executor.execute(() -> cb.onError(ERROR_ENCODER, NO_ENCODER,
                new UnsupportedOperationException(NO_ENCODER)));
    }

    @Override
    public void onUnbind() {
        stopRecording();
        super.onUnbind();
    }

    @Nullable
    @Override
    public UseCaseConfig<?> getDefaultConfig(boolean applyDefaultConfig,
                                             @NonNull UseCaseConfigFactory factory) {
        Config captureConfig = factory.getConfig(UseCaseConfigFactory.CaptureType.VIDEO_CAPTURE,
                ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY);
        // The CameraX class merges its own defaults into this config, including video and audio
        // settings such as frame rate and bit rate. The stub adds only a 4:3 target aspect ratio,
        // and only when neither an aspect ratio nor a resolution is set.
        if (applyDefaultConfig) {
            MutableOptionsBundle merged = captureConfig == null
                    ? MutableOptionsBundle.create() : MutableOptionsBundle.from(captureConfig);
            if (!merged.containsOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO)
                    && !merged.containsOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION)) {
                merged.insertOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO, AspectRatio.RATIO_4_3);
            }
            captureConfig = merged;
        }
        return captureConfig == null ? null : getUseCaseConfigBuilder(captureConfig).getUseCaseConfig();
    }

    @NonNull
    @Override
    public UseCaseConfig.Builder<?, ?, ?> getUseCaseConfigBuilder(@NonNull Config config) {
        return Builder.fromConfig(config);
    }

    @NonNull
    @Override
    public String toString() {
        return "VideoCapture:" + getName();
    }

    /**
     * Told how a recording ended.
     */
    public interface OnVideoSavedCallback {

        void onVideoSaved(@NonNull OutputFileResults outputFileResults);

        void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause);
    }

    /**
     * Where a recording goes.
     */
    public static final class OutputFileOptions {

        /**
         * Only a File destination exists in this stub. The CameraX class can also write to a file
         * descriptor or to a MediaStore entry.
         */
        private final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        @Nullable
        public File getFile() {
            return file;
        }

        public static final class Builder {

            private final File file;

            public Builder(@NonNull File file) {
                this.file = file;
            }

            @NonNull
            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /**
     * What a finished recording left.
     */
    public static final class OutputFileResults {

        private final Uri savedUri;

        OutputFileResults(@Nullable Uri savedUri) {
            this.savedUri = savedUri;
        }

        @Nullable
        public Uri getSavedUri() {
            return savedUri;
        }
    }

    /**
     * The use case's configuration: an option bundle read through camera-core's config interfaces.
     */
    static final class VideoCaptureConfig implements UseCaseConfig<VideoCapture>, ImageOutputConfig {

        private final OptionsBundle config;

        VideoCaptureConfig(@NonNull OptionsBundle config) {
            this.config = config;
        }

        @NonNull
        @Override
        public Config getConfig() {
            return config;
        }
    }

    /**
     * Builds the use case. It is also camera-core's config builder for it: CameraX casts it to
     * {@link ImageOutputConfig.Builder} to update rotation and resolution options.
     */
    public static final class Builder
            implements UseCaseConfig.Builder<VideoCapture, VideoCaptureConfig, Builder>,
            ImageOutputConfig.Builder<Builder> {

        /**
         * The CameraX builder also has setters for video frame rate, bit rate and audio settings.
         * This one holds only the image-output and use-case options.
         */
        private final MutableOptionsBundle mutableConfig;

        public Builder() {
            this(MutableOptionsBundle.create());
        }

        private Builder(@NonNull MutableOptionsBundle mutableConfig) {
            this.mutableConfig = mutableConfig;
            Class<?> oldTarget = mutableConfig.retrieveOption(TargetConfig.OPTION_TARGET_CLASS, null);
            if (oldTarget != null && !oldTarget.equals(VideoCapture.class)) {
                throw new IllegalArgumentException(
                        "Invalid target class configuration for " + this + ": " + oldTarget);
            }
            setTargetClass(VideoCapture.class);
            setCaptureType(UseCaseConfigFactory.CaptureType.VIDEO_CAPTURE);
        }

        @NonNull
        static Builder fromConfig(@NonNull Config config) {
            return new Builder(MutableOptionsBundle.from(config));
        }

        @NonNull
        @Override
        public Builder setTargetAspectRatio(int aspectRatio) {
            mutableConfig.insertOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO, aspectRatio);
            return this;
        }

        @NonNull
        @Override
        public Builder setTargetRotation(int rotation) {
            mutableConfig.insertOption(ImageOutputConfig.OPTION_TARGET_ROTATION, rotation);
            mutableConfig.insertOption(ImageOutputConfig.OPTION_APP_TARGET_ROTATION, rotation);
            return this;
        }

        @NonNull
        @Override
        public Builder setMirrorMode(int mirrorMode) {
            mutableConfig.insertOption(ImageOutputConfig.OPTION_MIRROR_MODE, mirrorMode);
            return this;
        }

        @NonNull
        @Override
        public Builder setTargetResolution(@NonNull Size resolution) {
            mutableConfig.insertOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, resolution);
            return this;
        }

        @NonNull
        @Override
        public Builder setDefaultResolution(@NonNull Size resolution) {
            mutableConfig.insertOption(ImageOutputConfig.OPTION_DEFAULT_RESOLUTION, resolution);
            return this;
        }

        @NonNull
        @Override
        public Builder setMaxResolution(@NonNull Size resolution) {
            mutableConfig.insertOption(ImageOutputConfig.OPTION_MAX_RESOLUTION, resolution);
            return this;
        }

        @NonNull
        @Override
        public Builder setSupportedResolutions(@NonNull List<Pair<Integer, Size[]>> resolutions) {
            mutableConfig.insertOption(ImageOutputConfig.OPTION_SUPPORTED_RESOLUTIONS, resolutions);
            return this;
        }

        @NonNull
        @Override
        public Builder setCustomOrderedResolutions(@NonNull List<Size> resolutions) {
            mutableConfig.insertOption(ImageOutputConfig.OPTION_CUSTOM_ORDERED_RESOLUTIONS, resolutions);
            return this;
        }

        @NonNull
        @Override
        public Builder setResolutionSelector(@NonNull ResolutionSelector resolutionSelector) {
            mutableConfig.insertOption(ImageOutputConfig.OPTION_RESOLUTION_SELECTOR, resolutionSelector);
            return this;
        }

        @NonNull
        @Override
        public MutableConfig getMutableConfig() {
            return mutableConfig;
        }

        @NonNull
        @Override
        public VideoCaptureConfig getUseCaseConfig() {
            return new VideoCaptureConfig(OptionsBundle.from(mutableConfig));
        }

        @NonNull
        @Override
        public VideoCapture build() {
            return new VideoCapture(getUseCaseConfig());
        }

        @NonNull
        @Override
        public Builder setTargetClass(@NonNull Class<VideoCapture> targetClass) {
            mutableConfig.insertOption(TargetConfig.OPTION_TARGET_CLASS, targetClass);
            if (mutableConfig.retrieveOption(TargetConfig.OPTION_TARGET_NAME, null) == null) {
                setTargetName(targetClass.getCanonicalName() + "-" + UUID.randomUUID());
            }
            return this;
        }

        @NonNull
        @Override
        public Builder setTargetName(@NonNull String targetName) {
            mutableConfig.insertOption(TargetConfig.OPTION_TARGET_NAME, targetName);
            return this;
        }

        @NonNull
        @Override
        public Builder setDefaultSessionConfig(@NonNull SessionConfig sessionConfig) {
            mutableConfig.insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, sessionConfig);
            return this;
        }

        @NonNull
        @Override
        public Builder setDefaultCaptureConfig(@NonNull CaptureConfig captureConfig) {
            mutableConfig.insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, captureConfig);
            return this;
        }

        @NonNull
        @Override
        public Builder setSessionOptionUnpacker(@NonNull SessionConfig.OptionUnpacker unpacker) {
            mutableConfig.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, unpacker);
            return this;
        }

        @NonNull
        @Override
        public Builder setCaptureOptionUnpacker(@NonNull CaptureConfig.OptionUnpacker unpacker) {
            mutableConfig.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, unpacker);
            return this;
        }

        @NonNull
        @Override
        public Builder setSurfaceOccupancyPriority(int priority) {
            mutableConfig.insertOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, priority);
            return this;
        }

        @NonNull
        @Override
        public Builder setZslDisabled(boolean disabled) {
            mutableConfig.insertOption(UseCaseConfig.OPTION_ZSL_DISABLED, disabled);
            return this;
        }

        @NonNull
        @Override
        public Builder setHighResolutionDisabled(boolean disabled) {
            mutableConfig.insertOption(UseCaseConfig.OPTION_HIGH_RESOLUTION_DISABLED, disabled);
            return this;
        }

        @NonNull
        @Override
        public Builder setCaptureType(@NonNull UseCaseConfigFactory.CaptureType captureType) {
            mutableConfig.insertOption(UseCaseConfig.OPTION_CAPTURE_TYPE, captureType);
            return this;
        }

        @NonNull
        @Override
        public Builder setStreamUseCase(@NonNull StreamUseCase streamUseCase) {
            mutableConfig.insertOption(UseCaseConfig.OPTION_STREAM_USE_CASE, streamUseCase);
            return this;
        }
    }
}
