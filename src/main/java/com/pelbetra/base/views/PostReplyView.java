/*
 * Reply-item form of the child-post view. Its three constructors pass their arguments unchanged to
 * the matching base constructors. Its only behaviour of its own is returning the reply-item layout
 * from getLayoutResource, the hook the base class declares for picking a layout.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;

import com.pelbetra.base.R;

public class PostReplyView extends AbstractChildPostView {

    /*************************
     * Constructors
     *************************/

    public PostReplyView(Context context) {
        super(context);
    }

    public PostReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostReplyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /*************************
     * Override
     *************************/


    @Override
    int getLayoutResource() {
        return R.layout.view_post_reply_item;
    }
}
