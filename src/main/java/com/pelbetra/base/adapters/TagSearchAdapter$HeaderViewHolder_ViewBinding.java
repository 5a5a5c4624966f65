/*
 * Binds and releases the single header TextView of a TagSearchAdapter.HeaderViewHolder for
 * ButterKnife; unbind works once, because it nulls target.
 */
package com.pelbetra.base.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class TagSearchAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private TagSearchAdapter.HeaderViewHolder target;

  @UiThread
  public TagSearchAdapter$HeaderViewHolder_ViewBinding(TagSearchAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.header is missing from source or is not a TextView, so
    // a layout mismatch fails at bind time.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
  }

  @Override
  public void unbind() {
    TagSearchAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
  }
}
