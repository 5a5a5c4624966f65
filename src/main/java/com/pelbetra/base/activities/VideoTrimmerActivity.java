/*
 * Shows a video trimmer for a path given in the launching intent and returns the trimmed video's
 * Uri as the result data. IntentBuilder collects the path and a maximum duration and writes them
 * under EXTRA_PATH and EXTRA_MAX_DURATION. getPath and getMaxDuration read those values back in
 * onCreate. The trimmer calls getResult on success and cancelAction on cancel, and both finish the
 * activity.
 */
package com.pelbetra.base.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

public class VideoTrimmerActivity extends AppCompatActivity implements OnTrimVideoListener
{
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_MAX_DURATION = "max_duration";

    @BindView(R.id.video_trimmer) protected K4LVideoTrimmer videoTrimmer;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trimmer);

        ButterKnife.bind(this);

        videoTrimmer.setOnTrimVideoListener(this);

        videoTrimmer.setVideoURI(Uri.parse(getPath()));
        videoTrimmer.setMaxDuration(getMaxDuration());
    }

    /**
     * The trimmed video's Uri is carried as the intent data, not as an extra.
     */
    @Override
    public void getResult(Uri uri)
    {
        Intent intent = new Intent();
        intent.setData(uri);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void cancelAction()
    {
        setResult(RESULT_CANCELED);
        finish();
    }

    protected String getPath()
    {
        return getIntent().getStringExtra(EXTRA_PATH);
    }

    protected int getMaxDuration()
    {
        // Gives 0 when the extra is absent.
        return getIntent().getIntExtra(EXTRA_MAX_DURATION, 0);
    }

    public static class IntentBuilder
    {
        private Context context;

        private String path;
        private int maxDuration;

        public IntentBuilder(Context context)
        {
            this.context = context;
        }

        public IntentBuilder path(String path)
        {
            this.path = path;
            return this;
        }

        public IntentBuilder maxDuration(int maxDuration)
        {
            this.maxDuration = maxDuration;
            return this;
        }

        public Intent build()
        {
            Intent intent = new Intent(context, VideoTrimmerActivity.class);

            intent.putExtra(EXTRA_PATH, path);
            // The stored value is maxDuration divided by 1000 and truncated. For example, 15500
            // becomes 15 and 900 becomes 0, so the activity reads back the reduced number, not the
            // one passed to the builder.
            intent.putExtra(EXTRA_MAX_DURATION, (int) (maxDuration / 1000.0d));

            return intent;
        }
    }
}
