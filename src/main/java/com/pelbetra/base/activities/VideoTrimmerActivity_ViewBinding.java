/*
 * Finds the K4LVideoTrimmer view by id, under the window's decor view or a given root, and assigns
 * it to VideoTrimmerActivity's videoTrimmer field. Utils fails if the view is missing or has
 * another type. unbind nulls the field and throws if the binding was already cleared.
 */
package com.pelbetra.base.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;

public class VideoTrimmerActivity_ViewBinding implements Unbinder {
    private VideoTrimmerActivity target;

    public VideoTrimmerActivity_ViewBinding(VideoTrimmerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoTrimmerActivity_ViewBinding(VideoTrimmerActivity target, View source) {
        this.target = target;

        target.videoTrimmer = Utils.findRequiredViewAsType(source, R.id.video_trimmer, "field 'videoTrimmer'", K4LVideoTrimmer.class);
    }

    @Override
    public void unbind() {
        VideoTrimmerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoTrimmer = null;
    }
}
