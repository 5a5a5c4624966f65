/*
 * A ScrollView that caps the top fading edge at half strength, turns off the bottom fading edge,
 * and draws fading edges in light gray.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class OverScrollView extends ScrollView
{
    public OverScrollView(Context context)
    {
        this( context, null );
    }

    public OverScrollView(Context context, AttributeSet attrs)
    {
        this( context, attrs, 0 );
    }

    public OverScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super( context, attrs, defStyle );
    }

    @Override
    protected float getTopFadingEdgeStrength()
    {
        return Math.min( 0.5f, super.getTopFadingEdgeStrength() );
    }

    @Override
    protected float getBottomFadingEdgeStrength()
    {
        return 0;
    }

    /**
     * A non-zero solid color makes the framework draw the fading edge as a gradient of that color
     * instead of fading the content.
     */
    @Override
    public int getSolidColor()
    {
        return Color.LTGRAY;
    }
}
