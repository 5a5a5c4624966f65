/*
 * Child post view for a comment item; its constructors pass straight through, and it differs from
 * its parent only in returning the comment item layout.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;

import com.pelbetra.base.R;

public class PostCommentView extends AbstractChildPostView {

    public PostCommentView(final Context context) {
        super(context);
    }

    public PostCommentView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public PostCommentView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    int getLayoutResource() {
        return R.layout.view_post_comment_item;
    }

}
