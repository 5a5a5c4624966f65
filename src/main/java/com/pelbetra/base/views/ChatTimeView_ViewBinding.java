/*
 * Fills a ChatTimeView's time field from the TextView with the matching id, throwing if that view
 * is absent or of another type. unbind nulls the field and the target, and calling it twice throws
 * IllegalStateException.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class ChatTimeView_ViewBinding implements Unbinder {
    private ChatTimeView target;

    public ChatTimeView_ViewBinding(ChatTimeView target) {
        // Searches the target itself.
        this(target, target);
    }

    public ChatTimeView_ViewBinding(ChatTimeView target, View source) {
        this.target = target;

        target.time = Utils.findRequiredViewAsType(source, R.id.view_chat_time_text, "field 'time'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatTimeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.time = null;
    }
}
