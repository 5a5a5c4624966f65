/*
 * Resolves the image button and badge circle of a BadgeImageView by view id and clears them again
 * in unbind. Each lookup throws if the view is absent or of the wrong type. The one-argument
 * constructor searches the target's own children.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.pelbetra.base.R;

public class BadgeImageView_ViewBinding implements Unbinder {
    private BadgeImageView target;

    @UiThread
    public BadgeImageView_ViewBinding(BadgeImageView target) {
        this(target, target);
    }

    @UiThread
    public BadgeImageView_ViewBinding(BadgeImageView target, View source) {
        this.target = target;

        target.imageButton = Utils.findRequiredViewAsType(source, R.id.view_badge_image_image, "field 'imageButton'", ImageButton.class);
        target.bubble = Utils.findRequiredViewAsType(source, R.id.view_badge_image_bubble, "field 'bubble'", CircleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BadgeImageView target = this.target;
        // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageButton = null;
        target.bubble = null;
    }
}
