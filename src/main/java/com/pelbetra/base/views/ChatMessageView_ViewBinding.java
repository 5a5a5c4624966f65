/*
 * Fills and clears the two view fields of a ChatMessageView by id. Binding throws when either view
 * is missing or has another type. unbind nulls both fields and forgets the target, so a second
 * unbind throws IllegalStateException.
 */
package com.pelbetra.base.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class ChatMessageView_ViewBinding implements Unbinder {
    private ChatMessageView target;

    public ChatMessageView_ViewBinding(ChatMessageView target) {
        // Uses the target itself as the root to search.
        this(target, target);
    }

    public ChatMessageView_ViewBinding(ChatMessageView target, View source) {
        this.target = target;

        target.text = Utils.findRequiredViewAsType(source, R.id.view_chat_text_text, "field 'text'", LinkedTextView.class);
        target.urlView = Utils.findRequiredViewAsType(source, R.id.view_chat_url_view, "field 'urlView'", UrlView.class);
    }

    @Override
    public void unbind() {
        ChatMessageView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
        target.urlView = null;
    }
}
