/*
 * Connects FullscreenImageFragment's root and zoom image fields to the views of its inflated
 * layout. No click handlers are wired here, because the fragment sets its own touch and click
 * handling. unbind clears both fields and the target reference, so a second call throws.
 */
package com.pelbetra.base.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.otaliastudios.zoom.ZoomImageView;
import com.pelbetra.base.R;

@SuppressWarnings("SpellCheckingInspection")
public class FullscreenImageFragment_ViewBinding implements Unbinder {
    private FullscreenImageFragment target;

    @UiThread
    public FullscreenImageFragment_ViewBinding(FullscreenImageFragment target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredViewAsType(source, R.id.fragment_fullscreen_image_root_view, "field 'rootView'", RelativeLayout.class);
        target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.fragment_fullscreen_image_view, "field 'imgPhoto'", ZoomImageView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        FullscreenImageFragment target = this.target;
        // After the first unbind the target is null, so any further call fails here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.imgPhoto = null;
    }
}
