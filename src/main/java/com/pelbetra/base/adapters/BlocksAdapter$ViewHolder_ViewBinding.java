/*
 * Binds a blocked-user row holder to its row view. The constructor looks up the required user view
 * by id and stores it in the holder's field. unbind clears that field and the holder reference,
 * and a second call throws.
 */
package com.pelbetra.base.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.UserView;

public class BlocksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlocksAdapter.ViewHolder target;

  public BlocksAdapter$ViewHolder_ViewBinding(BlocksAdapter.ViewHolder target, View source) {
    this.target = target;

    target.userView = Utils.findRequiredViewAsType(source, R.id.adapter_blocks_block_view_user_view, "field 'userView'", UserView.class);
  }

  @Override
  public void unbind() {
    BlocksAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userView = null;
  }
}
