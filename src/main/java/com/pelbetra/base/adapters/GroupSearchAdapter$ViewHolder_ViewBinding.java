/*
 * Fills the view fields of a GroupSearchAdapter.ViewHolder from an inflated row and clears them
 * again. The constructor looks up each of the eight views by resource id and casts it to its
 * field's type. unbind then drops those references. The two calls must come in that order, and
 * unbind only once.
 */
package com.pelbetra.base.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class GroupSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupSearchAdapter.ViewHolder target;

  public GroupSearchAdapter$ViewHolder_ViewBinding(GroupSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an error carrying the quoted field description when
    // the id is absent from the row, so a layout missing any of these views cannot be bound.
    target.iconContainer = Utils.findRequiredViewAsType(source, R.id.adapter_search_group_view_icon_container, "field 'iconContainer'", RelativeLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.adapter_search_group_view_icon, "field 'icon'", ImageView.class);
    target.groupInitials = Utils.findRequiredViewAsType(source, R.id.adapter_search_group_view_initials, "field 'groupInitials'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.adapter_search_group_view_name, "field 'name'", TextView.class);
    target.premium = Utils.findRequiredViewAsType(source, R.id.adapter_search_group_view_premium, "field 'premium'", LinearLayout.class);
    target.premiumIcon = Utils.findRequiredViewAsType(source, R.id.adapter_search_group_view_premium_icon, "field 'premiumIcon'", ImageView.class);
    target.premiumText = Utils.findRequiredViewAsType(source, R.id.adapter_search_group_view_premium_text, "field 'premiumText'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.adapter_search_group_view_description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupSearchAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconContainer = null;
    target.icon = null;
    target.groupInitials = null;
    target.name = null;
    target.premium = null;
    target.premiumIcon = null;
    target.premiumText = null;
    target.description = null;
  }
}
