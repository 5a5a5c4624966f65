/*
 * Binds a GroupJoinButton to its background layout, lock icon and label by resource id, and nulls
 * all three on unbind. Each lookup is a required one that names the field it fills.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class GroupJoinButton_ViewBinding implements Unbinder
{
    private GroupJoinButton target;

    public GroupJoinButton_ViewBinding(GroupJoinButton viewHolder)
    {
        // The one-argument form uses the button itself as the root for the lookups.
        this(viewHolder, viewHolder);
    }

    public GroupJoinButton_ViewBinding(GroupJoinButton viewHolder, View view)
    {
        this.target = viewHolder;
        viewHolder.backgroundLayout = Utils.findRequiredViewAsType(view, R.id.view_group_join_background, "field 'backgroundLayout'", RelativeLayout.class);
        viewHolder.lockIcon = Utils.findRequiredViewAsType(view, R.id.view_group_join_lock, "field 'lockIcon'", AppCompatImageView.class);
        viewHolder.textView = Utils.findRequiredViewAsType(view, R.id.view_group_join_text, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind()
    {
        GroupJoinButton viewHolder = this.target;

        // Calling unbind a second time throws, because target was cleared by the first call.
        if (viewHolder == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        viewHolder.backgroundLayout = null;
        viewHolder.lockIcon = null;
        viewHolder.textView = null;
    }
}
