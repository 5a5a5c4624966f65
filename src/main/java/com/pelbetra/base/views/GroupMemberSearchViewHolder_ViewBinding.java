/*
 * Binds a GroupMemberSearchViewHolder to its search icon, text field, verified border, verified
 * icon and empty-state text, and clears all five on unbind. There is no one-argument form, because
 * the holder is not a View and cannot be its own lookup root.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class GroupMemberSearchViewHolder_ViewBinding implements Unbinder
{
    private GroupMemberSearchViewHolder target;

    public GroupMemberSearchViewHolder_ViewBinding(GroupMemberSearchViewHolder viewHolder, View view)
    {
        this.target = viewHolder;
        viewHolder.iconSearch = Utils.findRequiredViewAsType(view, R.id.delegate_group_member_search_icon, "field 'iconSearch'", ImageView.class);
        viewHolder.searchField = Utils.findRequiredViewAsType(view, R.id.delegate_group_member_search_edit_text, "field 'searchField'", EditText.class);
        // border is kept as a plain View, so this lookup has no type cast.
        viewHolder.border = Utils.findRequiredView(view, R.id.delegate_group_member_search_verified_border, "field 'border'");
        viewHolder.iconVerified = Utils.findRequiredViewAsType(view, R.id.delegate_group_member_search_verified_icon, "field 'iconVerified'", ImageView.class);
        viewHolder.emptyState = Utils.findRequiredViewAsType(view, R.id.delegate_group_member_search_empty_state, "field 'emptyState'", TextView.class);
    }

    @Override
    public void unbind()
    {
        GroupMemberSearchViewHolder viewHolder = this.target;

        // A repeated unbind throws, because target was cleared by the first call.
        if (viewHolder == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        viewHolder.iconSearch = null;
        viewHolder.searchField = null;
        viewHolder.border = null;
        viewHolder.iconVerified = null;
        viewHolder.emptyState = null;
    }
}
