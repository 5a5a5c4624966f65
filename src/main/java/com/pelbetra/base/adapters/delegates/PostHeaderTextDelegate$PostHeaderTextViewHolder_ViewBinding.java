/*
 * Connects the two views of the text post header holder to its fields and disconnects them again.
 * ButterKnife.bind in the holder's constructor creates this binder with the holder and its item
 * view, and the constructor fills cardView and emptyState by id. unbind nulls both fields and
 * works only once.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.adapters.delegates.PostHeaderTextDelegate.PostHeaderTextViewHolder;
import com.pelbetra.base.views.TextPostCardView;

public class PostHeaderTextDelegate$PostHeaderTextViewHolder_ViewBinding implements Unbinder {
  private PostHeaderTextViewHolder target;

  @UiThread
  public PostHeaderTextDelegate$PostHeaderTextViewHolder_ViewBinding(PostHeaderTextViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent from the inflated layout or the
    // view has another class, so a broken layout shows up when the holder is created.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.delegate_post_header_text_card, "field 'cardView'", TextPostCardView.class);
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.delegate_post_header_text_empty_state, "field 'emptyState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostHeaderTextViewHolder target = this.target;
    // The first unbind clears the target reference, so any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.emptyState = null;
  }
}
