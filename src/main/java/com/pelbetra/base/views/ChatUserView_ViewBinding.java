/*
 * Fills a ChatUserView's icon, status and star fields from views with matching ids. Each view is
 * checked against its expected type (rounded image view, RelativeLayout, TextView), and binding
 * throws when one is missing or mismatched. unbind drops the target first and then nulls all three
 * fields, so calling it again throws IllegalStateException.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public class ChatUserView_ViewBinding implements Unbinder {
    private ChatUserView target;

    public ChatUserView_ViewBinding(ChatUserView target) {
        // Searches the target itself for the views.
        this(target, target);
    }

    public ChatUserView_ViewBinding(ChatUserView target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.view_chat_user_icon, "field 'icon'", AppCompatRoundedImageView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.view_chat_user_status, "field 'status'", RelativeLayout.class);
        target.star = Utils.findRequiredViewAsType(source, R.id.view_chat_user_verified, "field 'star'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatUserView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.status = null;
        target.star = null;
    }
}
