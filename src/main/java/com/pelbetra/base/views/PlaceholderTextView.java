/*
 * Builds a placeholder block of rounded bars from an inflated layout. It sizes the bars from XML
 * attributes read once in the constructor. draw() styles each row whose first child is a
 * RoundRectView. It gives that bar the corner radius, height and bottom margin, and a random
 * weight between lowerWidth and upperWidth. The attributes must be parsed before draw(), because
 * draw() reads the fields they set.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.pelbetra.base.R;
import com.pelbetra.base.utils.AndroidUtils;

import java.util.Random;

public class PlaceholderTextView extends LinearLayout
{
    @BindView(R.id.view_placeholder_text_root)
    LinearLayout root;

    /**
     * These stay at 0 unless the matching attribute is present in XML.
     */
    private int height = 0;
    private int radius = 0;
    private int margin = 0;

    /**
     * Bounds for each bar's random layout weight; with neither attribute set both are 0f, so every
     * weight is 0.
     */
    private float upperWidth;
    private float lowerWidth;

    public PlaceholderTextView(Context context)
    {
        this( context, null );
    }

    public PlaceholderTextView(Context context, AttributeSet attrs)
    {
        this( context, attrs, 0 );
    }

    public PlaceholderTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super( context, attrs, defStyle );
        // Passing this as parent attaches the layout to this view; the local root shadows the
        // field until ButterKnife.bind fills it.
        View root = LayoutInflater.from( getContext() ).inflate( R.layout.view_placeholder_text, this );

        ButterKnife.bind( this, root );

        parseAttributes( attrs );
        draw();
    }

    /**
     * Only direct LinearLayout children of root are examined, and only their first child is
     * styled.
     */
    private void draw()
    {
        for ( int i = 0; i < root.getChildCount(); i++ )
        {
            View view = root.getChildAt( i );

            if( view instanceof LinearLayout )
            {
                View child = ((LinearLayout) view).getChildAt( 0 );
                if( child instanceof RoundRectView )
                {
                    RoundRectView round = (RoundRectView) child;
                    round.setTopLeftRadius( radius );
                    round.setTopRightRadius( radius );
                    round.setBottomLeftRadius( radius );
                    round.setBottomRightRadius( radius );

                    // Width 0 with a weight lets each bar take its share of the row's leftover
                    // width by weight.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( 0, height );
                    // Example: lowerWidth 0.4, upperWidth 0.9 and nextFloat 0.5 give a weight of
                    // 0.65; the range is [lower, upper).
                    params.weight = new Random().nextFloat() * (upperWidth - lowerWidth) + lowerWidth;
                    params.setMargins( 0, 0, 0, margin );
                    round.setLayoutParams( params );
                }
            }
        }
    }

    /**
     * Reads height, radius, margin and the two width bounds from the styleable; with null attrs
     * every field keeps its initial value.
     */
    private void parseAttributes(AttributeSet attrs)
    {
        if( attrs != null )
        {
            TypedArray attributes = getContext()
                    .getTheme()
                    .obtainStyledAttributes( attrs, R.styleable.PlaceholderTextView, 0, 0 );
            try
            {
                // indices into R.styleable.PlaceholderTextView
                if( attributes.hasValue( 1 ) )
                {
                    // Index 1 fills height; because it is read only when present, the 10dp default
                    // applies only if the value cannot be read as a dimension.
                    this.height = (int) attributes.getDimension(
                            1,
                            AndroidUtils.dpToPx( 10 )
                    );
                }
                if( attributes.hasValue( 0 ) )
                {
                    // Index 0 fills the corner radius in pixels.
                    this.radius = (int) attributes.getDimension(
                            0,
                            AndroidUtils.dpToPx( 5 )
                    );
                }
                if( attributes.hasValue( 2 ) )
                {
                    // Index 2 fills the bottom margin under each bar.
                    this.margin = (int) attributes.getDimension(
                            2,
                            AndroidUtils.dpToPx( 8 )
                    );
                }
                if( attributes.hasValue( 4 ) )
                {
                    // Index 4 is the upper weight bound and index 3 below is the lower one.
                    this.upperWidth = attributes.getFloat(
                            4,
                            1f
                    );
                }
                if( attributes.hasValue( 3 ) )
                {
                    this.lowerWidth = attributes.getFloat(
                            3,
                            1f
                    );
                }
            }
            finally
            {
                // Recycling in finally returns the TypedArray even if a read throws.
                attributes.recycle();
            }
        }
    }
}
