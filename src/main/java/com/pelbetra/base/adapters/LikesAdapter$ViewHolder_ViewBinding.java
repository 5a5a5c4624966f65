/*
 * Binds the single LikeView of a LikesAdapter row by id and releases it on unbind. A layout
 * without that view fails during binding, and a second unbind throws because the first clears the
 * target reference.
 */
package com.pelbetra.base.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.LikeView;

public class LikesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LikesAdapter.ViewHolder target;

  public LikesAdapter$ViewHolder_ViewBinding(LikesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.likeView = Utils.findRequiredViewAsType(source, R.id.adapter_likes_like_view, "field 'likeView'", LikeView.class);
  }

  @Override
  public void unbind() {
    LikesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likeView = null;
  }
}
