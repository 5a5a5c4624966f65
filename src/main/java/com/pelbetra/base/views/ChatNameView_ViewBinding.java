/*
 * Fills a ChatNameView's name and username fields from the views with matching ids, failing when
 * either is absent or of the wrong type. unbind clears both fields and the stored target, and the
 * null check on the target makes any later unbind throw.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class ChatNameView_ViewBinding implements Unbinder {
    private ChatNameView target;

    public ChatNameView_ViewBinding(ChatNameView target) {
        // Searches the target itself.
        this(target, target);
    }

    public ChatNameView_ViewBinding(ChatNameView target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.view_group_chat_name_name, "field 'name'", TextView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.view_group_chat_name_username, "field 'username'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatNameView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.username = null;
    }
}
