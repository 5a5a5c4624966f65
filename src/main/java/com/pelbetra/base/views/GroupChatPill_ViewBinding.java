/*
 * Binds a GroupChatPill to its container, state text and state icon by resource id, and clears all
 * three on unbind. Each lookup is a required one that carries the field name it fills.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class GroupChatPill_ViewBinding implements Unbinder
{
    private GroupChatPill target;

    public GroupChatPill_ViewBinding(GroupChatPill viewHolder)
    {
        // The one-argument form searches the pill's own view tree.
        this(viewHolder, viewHolder);
    }

    public GroupChatPill_ViewBinding(GroupChatPill viewHolder, View view)
    {
        this.target = viewHolder;
        viewHolder.container = Utils.findRequiredViewAsType(view, R.id.view_chat_pill_container, "field 'container'", FrameLayout.class);
        viewHolder.txtState = Utils.findRequiredViewAsType(view, R.id.view_chat_pill_state, "field 'txtState'", AppCompatTextView.class);
        viewHolder.imgState = Utils.findRequiredViewAsType(view, R.id.view_chat_pill_state_ico, "field 'imgState'", AppCompatImageView.class);
    }

    @Override
    public void unbind()
    {
        GroupChatPill viewHolder = this.target;

        // Unbinding twice throws, since target is nulled on the first call.
        if (viewHolder == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        viewHolder.container = null;
        viewHolder.txtState = null;
        viewHolder.imgState = null;
    }
}
