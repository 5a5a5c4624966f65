/*
 * Connects the single image card view of the image post holder to its field and disconnects it
 * again. ButterKnife.bind in the holder's constructor creates this binder with the holder and its
 * item view. unbind nulls the field and may be called only once.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.adapters.delegates.PostImageDelegate.PostImageViewHolder;
import com.pelbetra.base.views.ImagePostCardView;

public class PostImageDelegate$PostImageViewHolder_ViewBinding implements Unbinder {
  private PostImageViewHolder target;

  @UiThread
  public PostImageDelegate$PostImageViewHolder_ViewBinding(PostImageViewHolder target,
      View source) {
    this.target = target;

    // Fails right away if the id is missing or the view is not an ImagePostCardView.
    target.imagePostCardView = Utils.findRequiredViewAsType(source, R.id.delegate_post_image_card, "field 'imagePostCardView'", ImagePostCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostImageViewHolder target = this.target;
    // The first unbind clears the target reference, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePostCardView = null;
  }
}
