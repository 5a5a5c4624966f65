/*
 * Holds the MultiMediaIconView and fills its textView field by looking up the required TextView by
 * id. The one-argument constructor searches the view itself. unbind() sets the field to null and
 * drops the target, so calling it a second time throws IllegalStateException.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class MultiMediaIconView_ViewBinding implements Unbinder
{
    private MultiMediaIconView target;

    @UiThread
    public MultiMediaIconView_ViewBinding(MultiMediaIconView target)
    {
        this( target, target );
    }

    @UiThread
    public MultiMediaIconView_ViewBinding(MultiMediaIconView target, View source)
    {
        this.target = target;
        target.textView = Utils.findRequiredViewAsType( source, R.id.view_multi_media_icon_text, "field 'textView'", TextView.class );
    }

    @Override
    @CallSuper
    public void unbind()
    {
        MultiMediaIconView target = this.target;
        if( target == null )
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        this.target = null;

        target.textView = null;
    }
}
