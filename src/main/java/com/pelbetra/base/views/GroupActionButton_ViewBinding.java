/*
 * Binds a GroupActionButton to three child views found by resource id and releases them again. The
 * constructor fills the container, button and settings fields, and unbind nulls them along with
 * the stored target.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class GroupActionButton_ViewBinding implements Unbinder
{
    private GroupActionButton target;

    public GroupActionButton_ViewBinding(GroupActionButton viewHolder)
    {
        // With one argument, the button is also the root view that its children are looked up in.
        this(viewHolder, viewHolder);
    }

    public GroupActionButton_ViewBinding(GroupActionButton viewHolder, View view)
    {
        this.target = viewHolder;
        viewHolder.buttonContainer = Utils.findRequiredViewAsType(view, R.id.view_group_action_button_container, "field 'buttonContainer'", RelativeLayout.class);
        viewHolder.button = Utils.findRequiredViewAsType(view, R.id.view_group_action_button, "field 'button'", AppCompatImageView.class);
        viewHolder.settings = Utils.findRequiredViewAsType(view, R.id.view_group_action_settings, "field 'settings'", AppCompatImageView.class);
    }

    @Override
    public void unbind()
    {
        GroupActionButton viewHolder = this.target;

        // A second unbind finds target already null and throws, so each binding is released only
        // once.
        if (viewHolder == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        viewHolder.buttonContainer = null;
        viewHolder.button = null;
        viewHolder.settings = null;
    }
}
