/*
 * Binds a user autocomplete row holder to its row view. The constructor looks up the required user
 * view by id as a UserView and stores it in the holder. unbind clears that field and the stored
 * holder, and a second call throws.
 */
package com.pelbetra.base.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.UserView;

public class AutocompleteAdapter$UserSearchItemViewHolder_ViewBinding implements Unbinder {
  private AutocompleteAdapter.UserSearchItemViewHolder target;

  public AutocompleteAdapter$UserSearchItemViewHolder_ViewBinding(AutocompleteAdapter.UserSearchItemViewHolder target,
      View source) {
    this.target = target;

    target.userView = Utils.findRequiredViewAsType(source, R.id.user_view, "field 'userView'", UserView.class);
  }

  @Override
  public void unbind() {
    AutocompleteAdapter.UserSearchItemViewHolder target = this.target;
    // The holder reference doubles as the bound flag, so clearing it here is what makes a repeated
    // unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userView = null;
  }
}
