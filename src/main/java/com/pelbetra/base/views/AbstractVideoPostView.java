/*
 * Media post view base for video content. It passes all three construction paths to
 * AbstractMediaPostView unchanged and adds one abstract step.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;

public abstract class AbstractVideoPostView extends AbstractMediaPostView {

    public AbstractVideoPostView(Context context, Community community, Post post, boolean expandedView) {
        super(context, community, post, expandedView);
    }

    public AbstractVideoPostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractVideoPostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Declared for subclasses to implement; neither this class nor AbstractMediaPostView calls it.
     */
    protected abstract void layoutLive(Post post);
}
