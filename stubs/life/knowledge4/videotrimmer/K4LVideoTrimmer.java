// Stand-in for the K4L video trimmer (life.knowledge4:k4l-video-trimmer, not served): a small
// working trimmer view. It previews the video, lets the user choose a start and an end, copies that
// range into a new MP4 file with Android's MediaExtractor and MediaMuxer (no re-encoding), and
// reports the file through OnTrimVideoListener.
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Two sliders choose the start and the end of the range, in milliseconds. With a maximum duration
 * (in seconds, 0 for none), moving one end drags the other so the range never gets longer. Save
 * reports the source Uri unchanged when the range is the whole video, otherwise the trimmed
 * file's Uri in the app's cache folder. If the copy fails, the listener is told cancelAction.
 * Cancel reports cancelAction.
 */
public class K4LVideoTrimmer extends FrameLayout {

    private static final String TAG = "K4LVideoTrimmer";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final VideoView videoView;
    private final TextView rangeText;
    private final SeekBar startBar;
    private final SeekBar endBar;
    private final Button saveButton;

    private OnTrimVideoListener listener;
    private Uri source;
    private int maxDurationMs;
    private int durationMs;
    private int startMs;
    private int endMs;
    private boolean trimming;

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public K4LVideoTrimmer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);

        videoView = new VideoView(context);
        videoView.setOnPreparedListener(mp -> {
            if (durationMs <= 0 && mp.getDuration() > 0) {
                setDuration(mp.getDuration());
            }
            mp.setLooping(true);
            videoView.start();
        });
        column.addView(videoView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        rangeText = new TextView(context);
        rangeText.setGravity(Gravity.CENTER);
        column.addView(rangeText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        startBar = new SeekBar(context);
        endBar = new SeekBar(context);
        startBar.setOnSeekBarChangeListener(new RangeListener(true));
        endBar.setOnSeekBarChangeListener(new RangeListener(false));
        column.addView(startBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(endBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(v -> cancel());
        saveButton = new Button(context);
        saveButton.setText(android.R.string.ok);
        saveButton.setOnClickListener(v -> save());
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(saveButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        column.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        updateRangeText();
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        this.listener = listener;
    }

    public void setVideoURI(Uri videoURI) {
        this.source = videoURI;
        setDuration(readDuration(videoURI));
        if (videoURI != null) {
            videoView.setVideoURI(videoURI);
        }
    }

    /**
     * @param maxDuration the longest range the user may choose, in seconds; 0 or less for no limit
     */
    public void setMaxDuration(int maxDuration) {
        this.maxDurationMs = Math.max(0, maxDuration) * 1000;
        setRange(startMs, durationMs > 0 ? durationMs : endMs, false);
    }

    private int readDuration(Uri uri) {
        if (uri == null) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getContext(), uri);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Integer.parseInt(value);
        } catch (RuntimeException e) {
            Log.w(TAG, "Could not read the duration of " + uri, e);
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing to do
            }
        }
    }

    private void setDuration(int duration) {
        durationMs = Math.max(0, duration);
        startBar.setMax(durationMs);
        endBar.setMax(durationMs);
        setRange(0, durationMs, false);
    }

    /**
     * Clamps the range to the video and to the maximum duration. The end that was not moved gives
     * way.
     */
    private void setRange(int start, int end, boolean startMoved) {
        start = Math.max(0, Math.min(start, durationMs));
        end = Math.max(0, Math.min(end, durationMs));
        if (end < start) {
            if (startMoved) {
                end = start;
            } else {
                start = end;
            }
        }
        if (maxDurationMs > 0 && end - start > maxDurationMs) {
            if (startMoved) {
                end = start + maxDurationMs;
            } else {
                start = end - maxDurationMs;
            }
        }
        startMs = start;
        endMs = end;
        if (startBar.getProgress() != start) {
            startBar.setProgress(start);
        }
        if (endBar.getProgress() != end) {
            endBar.setProgress(end);
        }
        updateRangeText();
    }

    private void updateRangeText() {
        rangeText.setText(DateUtils.formatElapsedTime(startMs / 1000) + " - "
                + DateUtils.formatElapsedTime(endMs / 1000));
    }

    private final class RangeListener implements SeekBar.OnSeekBarChangeListener {

        private final boolean isStart;

        RangeListener(boolean isStart) {
            this.isStart = isStart;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                return;
            }
            if (isStart) {
                setRange(progress, endMs, true);
                videoView.seekTo(startMs);
            } else {
                setRange(startMs, progress, false);
                videoView.seekTo(endMs);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            videoView.seekTo(startMs);
        }
    }

    private void cancel() {
        videoView.stopPlayback();
        if (listener != null) {
            listener.cancelAction();
        }
    }

    private void save() {
        if (trimming || source == null) {
            return;
        }
        videoView.pause();
        if (durationMs <= 0 || (startMs == 0 && endMs >= durationMs)) {
            // Nothing to cut away (or nothing known about the video): the source is the result.
            deliver(source);
            return;
        }
        trimming = true;
        saveButton.setEnabled(false);
        final Uri src = source;
        final long startUs = startMs * 1000L;
        final long endUs = endMs * 1000L;
        // The trimmed file always goes into the app cache folder; this stub has no
        // destination-path setter, unlike the library's K4LVideoTrimmer, which takes one through
        // setDestinationPath.
        final File dst = new File(getContext().getCacheDir(), "trimmed_" + System.currentTimeMillis() + ".mp4");
        Thread thread = new Thread(() -> {
            Uri result = null;
            try {
                trim(getContext(), src, dst, startUs, endUs);
                result = Uri.fromFile(dst);
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "Could not trim " + src, e);
                dst.delete();
            }
            final Uri trimmed = result;
            mainHandler.post(() -> {
                trimming = false;
                saveButton.setEnabled(true);
                if (trimmed != null) {
                    deliver(trimmed);
                } else if (listener != null) {
                    listener.cancelAction();
                }
            });
        }, "K4LVideoTrimmer-trim");
        thread.start();
    }

    private void deliver(Uri uri) {
        videoView.stopPlayback();
        if (listener != null) {
            listener.getResult(uri);
        }
    }

    /**
     * Copies the samples of the audio and video tracks from the key frame at or before startUs up
     * to endUs into dst, with times shifted so that the first copied sample is at 0.
     */
    static void trim(Context context, Uri src, File dst, long startUs, long endUs) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(context, src, null);
            muxer = new MediaMuxer(dst.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            int trackCount = extractor.getTrackCount();
            int[] trackMap = new int[trackCount];
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    trackMap[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                } else {
                    trackMap[i] = -1;
                }
            }

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, src);
                String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                if (rotation != null) {
                    muxer.setOrientationHint(Integer.parseInt(rotation));
                }
            } catch (RuntimeException ignored) {
                // keep the default orientation
            } finally {
                retriever.release();
            }

            muxer.start();
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long firstUs = -1;
            while (true) {
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) {
                    break;
                }
                long timeUs = extractor.getSampleTime();
                if (timeUs > endUs) {
                    break;
                }
                int track = extractor.getSampleTrackIndex();
                if (track >= 0 && trackMap[track] >= 0) {
                    if (firstUs < 0) {
                        firstUs = timeUs;
                    }
                    info.presentationTimeUs = Math.max(0, timeUs - firstUs);
                    info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                            ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    muxer.writeSampleData(trackMap[track], buffer, info);
                }
                if (!extractor.advance()) {
                    break;
                }
            }
            muxer.stop();
        } finally {
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (RuntimeException ignored) {
                    // already failed
                }
            }
            extractor.release();
        }
    }
}
