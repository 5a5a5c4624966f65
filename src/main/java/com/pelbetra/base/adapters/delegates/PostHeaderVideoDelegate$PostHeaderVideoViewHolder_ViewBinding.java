/*
 * Connects the card and empty-state views of the video post header holder to its fields and
 * disconnects them again. ButterKnife.bind in the holder's constructor creates this binder, which
 * looks both views up by id. unbind nulls the fields and can run only once.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.adapters.delegates.PostHeaderVideoDelegate.PostHeaderVideoViewHolder;
import com.pelbetra.base.views.VideoPostPlayerCardView;

public class PostHeaderVideoDelegate$PostHeaderVideoViewHolder_ViewBinding implements Unbinder {
  private PostHeaderVideoViewHolder target;

  @UiThread
  public PostHeaderVideoDelegate$PostHeaderVideoViewHolder_ViewBinding(PostHeaderVideoViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails at once if the id is missing or the view is not a VideoPostPlayerCardView,
    // so a layout mismatch surfaces when the holder is created.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.delegate_post_header_video_card, "field 'cardView'", VideoPostPlayerCardView.class);
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.delegate_post_header_video_empty_state, "field 'emptyState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostHeaderVideoViewHolder target = this.target;
    // The target is cleared on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.emptyState = null;
  }
}
