/*
 * Holds the PlaceholderTextView and fills its root field by looking up the required LinearLayout
 * by id. The one-argument constructor searches the view itself. unbind() sets the field to null
 * and drops the target, so calling it a second time throws IllegalStateException.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class PlaceholderTextView_ViewBinding implements Unbinder
{
    private PlaceholderTextView target;

    @UiThread
    public PlaceholderTextView_ViewBinding(PlaceholderTextView target)
    {
        this( target, target );
    }

    @UiThread
    public PlaceholderTextView_ViewBinding(PlaceholderTextView target, View source)
    {
        this.target = target;
        target.root = Utils.findRequiredViewAsType( source, R.id.view_placeholder_text_root, "field 'root'", LinearLayout.class );
    }

    @Override
    @CallSuper
    public void unbind()
    {
        PlaceholderTextView target = this.target;
        if( target == null )
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        this.target = null;

        target.root = null;
    }
}
