/*
 * Fills and clears the reply, report and copy text fields of a ChatOptionsView. Each field is
 * found by its id and checked to be a TextView, and a missing or mistyped view throws with the
 * field named in the message. unbind forgets the target before nulling the fields, so a repeated
 * unbind throws IllegalStateException.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class ChatOptionsView_ViewBinding implements Unbinder {
    private ChatOptionsView target;

    public ChatOptionsView_ViewBinding(ChatOptionsView target) {
        // Searches the target itself.
        this(target, target);
    }

    public ChatOptionsView_ViewBinding(ChatOptionsView target, View source) {
        this.target = target;

        target.reply = Utils.findRequiredViewAsType(source, R.id.view_chat_options_reply, "field 'reply'", TextView.class);
        target.report = Utils.findRequiredViewAsType(source, R.id.view_chat_options_report, "field 'report'", TextView.class);
        target.copyText = Utils.findRequiredViewAsType(source, R.id.view_chat_options_copy_text, "field 'copyText'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatOptionsView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reply = null;
        target.report = null;
        target.copyText = null;
    }
}
