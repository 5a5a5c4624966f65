/*
 * Inflates a layout that is shown only for posts that are live but not streaming. That is the same
 * state in which LiveBadgeView uses its gray badge. The root field is filled through
 * LiveTransmuxingView_ViewBinding when ButterKnife.bind runs in the constructor.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Post;

public class LiveTransmuxingView extends RelativeLayout
{
    @BindView(R.id.view_live_transmuxing_root)
    protected RelativeLayout root;

    public LiveTransmuxingView(Context context)
    {
        this( context, null );
    }

    public LiveTransmuxingView(Context context, AttributeSet attrs)
    {
        this( context, attrs, 0 );
    }

    public LiveTransmuxingView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super( context, attrs, defStyleAttr );
        LayoutInflater.from( context ).inflate( R.layout.view_live_transmuxing, this, true );
        ButterKnife.bind( this, this );
    }

    public void setPost(Post post)
    {
        setVisibility( post.isLive() && !post.isStreaming() ? VISIBLE : GONE );
    }
}
