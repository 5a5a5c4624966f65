/*
 * Binds a GroupMemberViewHolder to its avatar, name, bio and follow button by resource id, and
 * nulls all four on unbind. Only the two-argument form exists, since the holder needs its row view
 * as the lookup root.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public class GroupMemberViewHolder_ViewBinding implements Unbinder
{
    private GroupMemberViewHolder target;

    public GroupMemberViewHolder_ViewBinding(GroupMemberViewHolder viewHolder, View view)
    {
        this.target = viewHolder;
        viewHolder.icon = Utils.findRequiredViewAsType(view, R.id.delegate_group_member_icon, "field 'icon'", AppCompatRoundedImageView.class);
        viewHolder.name = Utils.findRequiredViewAsType(view, R.id.delegate_group_member_name, "field 'name'", TextView.class);
        viewHolder.biography = Utils.findRequiredViewAsType(view, R.id.delegate_group_member_bio, "field 'biography'", TextView.class);
        viewHolder.button = Utils.findRequiredViewAsType(view, R.id.delegate_group_member_button, "field 'button'", ImageButton.class);
    }

    @Override
    public void unbind()
    {
        GroupMemberViewHolder viewHolder = this.target;

        // A second unbind throws, because target was set to null by the first.
        if (viewHolder == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        viewHolder.icon = null;
        viewHolder.name = null;
        viewHolder.biography = null;
        viewHolder.button = null;
    }
}
