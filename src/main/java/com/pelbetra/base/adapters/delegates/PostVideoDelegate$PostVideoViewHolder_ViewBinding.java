/*
 * Connects the thumbnail card view of the video post holder to its field and disconnects it again.
 * ButterKnife.bind in the holder's constructor creates this binder. unbind nulls the field and may
 * run only once.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.adapters.delegates.PostVideoDelegate.PostVideoViewHolder;
import com.pelbetra.base.views.VideoPostThumbnailCardView;

public class PostVideoDelegate$PostVideoViewHolder_ViewBinding implements Unbinder {
  private PostVideoViewHolder target;

  @UiThread
  public PostVideoDelegate$PostVideoViewHolder_ViewBinding(PostVideoViewHolder target,
      View source) {
    this.target = target;

    // Fails at once if the id is missing or the view is not a VideoPostThumbnailCardView.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.delegate_post_video_card, "field 'cardView'", VideoPostThumbnailCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostVideoViewHolder target = this.target;
    // A repeated unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
  }
}
