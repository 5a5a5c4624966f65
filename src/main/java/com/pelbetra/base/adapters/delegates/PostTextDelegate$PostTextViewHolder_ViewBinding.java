/*
 * Connects the text card view of the text post holder to its field and disconnects it again.
 * ButterKnife.bind in the holder's constructor creates this binder. unbind nulls the field and
 * throws if it is called a second time.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.adapters.delegates.PostTextDelegate.PostTextViewHolder;
import com.pelbetra.base.views.TextPostCardView;

public class PostTextDelegate$PostTextViewHolder_ViewBinding implements Unbinder {
  private PostTextViewHolder target;

  @UiThread
  public PostTextDelegate$PostTextViewHolder_ViewBinding(PostTextViewHolder target,
      View source) {
    this.target = target;

    // Fails immediately if the id is missing or the view is not a TextPostCardView.
    target.textPostCardView = Utils.findRequiredViewAsType(source, R.id.delegate_post_text_card, "field 'textPostCardView'", TextPostCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostTextViewHolder target = this.target;
    // The target was cleared by an earlier unbind, so this call cannot repeat it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textPostCardView = null;
  }
}
