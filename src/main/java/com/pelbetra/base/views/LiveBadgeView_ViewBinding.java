/*
 * Holds the LiveBadgeView and fills its badgeText field by looking up the required child view by
 * id. The one-argument constructor searches the view itself. unbind() sets the field to null and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.pelbetra.base.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class LiveBadgeView_ViewBinding implements Unbinder
{
    private LiveBadgeView target;

    @UiThread
    public LiveBadgeView_ViewBinding(LiveBadgeView target)
    {
        this( target, target );
    }

    @UiThread
    public LiveBadgeView_ViewBinding(LiveBadgeView target, View source)
    {
        this.target = target;
        target.badgeText = Utils.findRequiredViewAsType( source, R.id.view_live_badge_text, "field 'badgeText'", AppCompatTextView.class );
    }

    @Override
    @CallSuper
    public void unbind()
    {
        LiveBadgeView target = this.target;
        if( target == null )
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        this.target = null;

        target.badgeText = null;
    }
}
