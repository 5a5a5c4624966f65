/*
 * Inflates a single text badge and colors it by live state. It is hidden for posts that are not
 * live. For live posts the background is red while streaming and gray otherwise. setPost resets
 * the text to the large size, so setSmall(true) must come after it.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.utils.DrawableUtils;

public class LiveBadgeView extends RelativeLayout
{
    private static final int RADIUS = 5; // rounded corners
    private static final int FONT_LARGE_SP = 16;
    private static final int FONT_SMALL_SP = 10;

    @BindView(R.id.view_live_badge_text)
    protected AppCompatTextView badgeText;

    GradientDrawable liveBadge;
    GradientDrawable deadBadge;

    public LiveBadgeView(Context context)
    {
        this( context, null );
    }

    public LiveBadgeView(Context context, AttributeSet attrs)
    {
        this( context, attrs, 0 );
    }

    public LiveBadgeView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super( context, attrs, defStyleAttr );
        LayoutInflater.from( context ).inflate( R.layout.view_live_badge, this, true );
        // ButterKnife finds LiveBadgeView_ViewBinding for this class and fills badgeText from the
        // inflated layout.
        ButterKnife.bind( this, this );
        // Both shapes are built once here and reused by every setPost call.
        liveBadge = DrawableUtils.getShape( RADIUS, Color.RED );
        deadBadge = DrawableUtils.getShape( RADIUS, Color.GRAY );
    }

    public void setPost(Post post)
    {
        setVisibility( post.isLive() ? VISIBLE : GONE );
        if( post.isLive() )
        {
            badgeText.setBackgroundDrawable( post.isStreaming() ? liveBadge : deadBadge );
        }
        setSmall( false );
    }

    /**
     * setTextSize with no unit uses sp, so the text is 10sp when small and 16sp otherwise.
     */
    public void setSmall(boolean small)
    {
        badgeText.setTextSize( small ? FONT_SMALL_SP : FONT_LARGE_SP );
    }
}
