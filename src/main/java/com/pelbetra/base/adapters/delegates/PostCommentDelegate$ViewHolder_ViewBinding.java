/*
 * Connects a comment row holder to its comment view and its replies container, and clears both
 * when unbound.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.PostCommentView;

public class PostCommentDelegate$ViewHolder_ViewBinding implements Unbinder {
    private PostCommentDelegate.ViewHolder target;

    public PostCommentDelegate$ViewHolder_ViewBinding(PostCommentDelegate.ViewHolder target, View source) {
        this.target = target;

        target.postReplyView = Utils.findRequiredViewAsType(source, R.id.delegate_post_comment_comment_view, "field 'postReplyView'", PostCommentView.class);
        target.replyLayout = Utils.findRequiredViewAsType(source, R.id.delegate_post_comment_reply_layout, "field 'replyLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PostCommentDelegate.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Only the first `unbind` clears the fields; any later call throws
        // `IllegalStateException`.
        this.target = null;

        target.postReplyView = null;
        target.replyLayout = null;
    }
}
