/*
 * Adds media sizing to post views: it keeps the current post and asks subclasses to show sponsor
 * and multi-media markers. It sizes the content area from the post's "WxH" media dimensions. Root
 * posts fill the screen width with a height from the aspect ratio, while other posts use a fixed
 * 125dp height with a matching width. This sizing is repeated after every size change.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;

import androidx.annotation.CallSuper;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.utils.AndroidUtils;

public abstract class AbstractMediaPostView extends AbstractPostView {

    protected Post post;

    public AbstractMediaPostView(Context context, Community community, Post post, boolean expanded) {
        super(context, community, post, expanded);
        setCommunity(community);
        setPost(post, expanded);
    }

    public AbstractMediaPostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractMediaPostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @CallSuper
    @Override
    void setPost(Post post, boolean expandedView) {
        // Also runs from the superclass constructor, before subclass constructors finish;
        // overrides must call this version.
        this.post = post;
        setSponsor(post);
        setMultiMediaIcon(post);
    }

    // Get the height of the post adjusted for post ratio
    private static int calculateHeight(Post post, int width) {
        if (post.getMediaDimensions() != null) {
            String[] dimensions = post.getMediaDimensions().split("x");

            // Expects two numbers joined by "x"; for "1600x900" and width 1080 the ratio is 0.5625
            // and the height 607.
            float widthDim = Float.parseFloat(dimensions[0]);
            float heightDim =  Float.parseFloat(dimensions[1]);

            float ratio = (heightDim / widthDim);

            return (int) (width * ratio);
        } else
            return 0;
    }
    // Get the width of the thumbnail in the inbox adjusted for post ratio
    private static int calculateWidth(Post post, int height) {
        if (post.getMediaDimensions() != null) {
            String[] dimensions = post.getMediaDimensions().split("x");
            // For "1600x900" and height 250 the ratio is about 1.78 and the width 444; without
            // dimensions both helpers return 0.
            float widthDim = Float.parseFloat(dimensions[0]);
            float heightDim =  Float.parseFloat(dimensions[1]);

            float ratio = (widthDim / heightDim);

            return (int) (height * ratio);
        } else
            return 0;
    }

    protected int getWidthPixels() {
        // getDisplay is overridden in AbstractPostView to the window's default display, so this is
        // the screen width, not the view's.
        Display display = getDisplay();
        Point point = new Point();
        display.getSize(point);
        return point.x;
    }

    protected void layoutMedia(Post post) {
        layoutMedia(post, getWidthPixels());
    }

    private void layoutMedia(Post post, int width) {
        if (post != null) {
            if (post.isRoot()) {
                int contentHeight = calculateHeight(post, width);

                setContentViewMinimumSize(width, contentHeight);
            }
            else {
                // Child posts use a fixed 125dp height and derive their width from it.
                int defaultDimension =  AndroidUtils.dpToPx(125);
                int contentWidth = calculateWidth(post, defaultDimension);

                setContentViewMinimumSize(contentWidth, defaultDimension);
            }
        }
    }

    @CallSuper
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-layout the media once the size change has been applied
        post(() -> {
            // Reads the field when the deferred task runs, so it uses whichever post is current at
            // that moment.
            if (post != null) {
                layoutMedia(post);
            }
        });
    }

    /**
     * Subclasses apply the computed size as the content view's minimum.
     */
    protected abstract void setContentViewMinimumSize(int width, int height);

    protected abstract void setMultiMediaIcon(Post post);

    protected abstract void setSponsor(Post post);

    protected abstract void setMultiMediaListener(View.OnClickListener listener);
}
