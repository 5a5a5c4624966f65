/*
 * Shows a count badge for posts with more than one attachment and hides itself otherwise. Counts
 * above nine are shown as "9+", so 12 attachments display "9+" and 3 display "3". The text is set
 * even when the view is hidden. textView is filled through MultiMediaIconView_ViewBinding.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Post;

public class MultiMediaIconView extends RelativeLayout
{
    @BindView(R.id.view_multi_media_icon_text)
    protected TextView textView;

    public MultiMediaIconView(Context context)
    {
        this( context, null );
    }

    public MultiMediaIconView(Context context, AttributeSet attrs)
    {
        this( context, attrs, 0 );
    }

    public MultiMediaIconView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super( context, attrs, defStyleAttr );
        LayoutInflater.from( context ).inflate( R.layout.view_multi_media_icon, this, true );
        ButterKnife.bind( this, this );
    }

    public void setPost(Post post)
    {
        int size = post.getAttachments().size();
        setVisibility( size > 1 ? VISIBLE : GONE );
        textView.setText( size > 9 ? "9+" : String.valueOf( size ) );
    }
}
