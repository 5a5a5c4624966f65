/*
 * Binds the title and description text views of HashtagView by their plain title and description
 * ids, and sets them back to null in unbind.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class HashtagView_ViewBinding implements Unbinder {
  private HashtagView target;

  @UiThread
  public HashtagView_ViewBinding(HashtagView target) {
    this(target, target);
  }

  @UiThread
  public HashtagView_ViewBinding(HashtagView target, View source) {
    this.target = target;

    // The ids are searched only under source, so a view with the same id elsewhere on the screen
    // is not picked up.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HashtagView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDescription = null;
  }
}
