/*
 * Binds a hashtag autocomplete row holder to its row view. The constructor looks up the required
 * hashtag view by id and stores it in the holder's text field. unbind clears that field and the
 * stored holder, and a second call throws.
 */
package com.pelbetra.base.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class AutocompleteAdapter$HashtagSearchItemViewHolder_ViewBinding implements Unbinder {
  private AutocompleteAdapter.HashtagSearchItemViewHolder target;

  public AutocompleteAdapter$HashtagSearchItemViewHolder_ViewBinding(AutocompleteAdapter.HashtagSearchItemViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.hashtag, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    AutocompleteAdapter.HashtagSearchItemViewHolder target = this.target;
    // The holder reference doubles as the bound flag, so clearing it here is what makes a repeated
    // unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
