/*
 * Base for post views: every constructor inflates the subclass layout into this view and binds its
 * fields. The community-and-post constructor, or a later setup call, then stores the community and
 * passes the post to the subclass. getDisplay always returns the window manager's default display.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;

public abstract class AbstractPostView extends RelativeLayout implements AccentableView {

    Community community;

    public AbstractPostView(Context context, Community community, Post post, boolean expandedView) {
        super(context);
        // init must run before setPost so subclasses find their bound views.
        init();
        setCommunity(community);
        setPost(post, expandedView);
    }

    /**
     * Views created from XML hold no post until setup is called.
     */
    public AbstractPostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbstractPostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @CallSuper
    void init() {
        // Inflation attaches the layout to this view, so root is this view itself.
        View root = LayoutInflater.from(getContext()).inflate(getLayoutResource(), this);
        ButterKnife.bind(this, root);
    }

    public void setup(Community community, Post post, boolean expandedView) {
        setCommunity(community);
        setPost(post, expandedView);
    }

    abstract void setPost(Post post, boolean expandedView);

    abstract int getLayoutResource();

    @Override
    public void setCommunity(Community community) {
        this.community = community;
    }

    public void setContentClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    @NonNull
    @Override
    public Display getDisplay() {
        // Unlike the stock View method, which returns null for a detached view, this works before
        // the view is attached.
        return getWindowManager().getDefaultDisplay();
    }

    protected WindowManager getWindowManager() {
        return (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }
}
