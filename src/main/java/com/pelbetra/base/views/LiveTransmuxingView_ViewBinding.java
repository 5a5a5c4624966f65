/*
 * Holds the LiveTransmuxingView and fills its root field by looking up the required RelativeLayout
 * by id. The one-argument constructor searches the view itself. unbind() sets the field to null
 * and drops the target, so calling it a second time throws IllegalStateException.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class LiveTransmuxingView_ViewBinding implements Unbinder
{
    private LiveTransmuxingView target;

    @UiThread
    public LiveTransmuxingView_ViewBinding(LiveTransmuxingView target)
    {
        this( target, target );
    }

    @UiThread
    public LiveTransmuxingView_ViewBinding(LiveTransmuxingView target, View source)
    {
        this.target = target;
        target.root = Utils.findRequiredViewAsType( source, R.id.view_live_transmuxing_root, "field 'root'", RelativeLayout.class );
    }

    @Override
    @CallSuper
    public void unbind()
    {
        LiveTransmuxingView target = this.target;
        if( target == null )
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        this.target = null;

        target.root = null;
    }
}
