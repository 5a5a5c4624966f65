/*
 * Looks up the five row views of a TagSearchAdapter.TagViewHolder inside its inflated layout and
 * assigns them to the holder's fields. unbind then clears those same fields so the holder no
 * longer references the views. Construction must come before unbind, and unbind works only once.
 */
package com.pelbetra.base.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class TagSearchAdapter$TagViewHolder_ViewBinding implements Unbinder {
  private TagSearchAdapter.TagViewHolder target;

  @UiThread
  public TagSearchAdapter$TagViewHolder_ViewBinding(TagSearchAdapter.TagViewHolder target,
      View source) {
    this.target = target;

    // container is bound as a plain View with no type check. Each of the four fields below must
    // exist and be a TextView, or the constructor throws.
    target.container = Utils.findRequiredView(source, R.id.adapter_search_tag_container, "field 'container'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.adapter_search_tag_icon, "field 'icon'", TextView.class);
    target.placementView = Utils.findRequiredViewAsType(source, R.id.adapter_search_tag_placement_view, "field 'placementView'", TextView.class);
    target.hashtag = Utils.findRequiredViewAsType(source, R.id.adapter_search_tag_text, "field 'hashtag'", TextView.class);
    target.hashtagCount = Utils.findRequiredViewAsType(source, R.id.adapter_search_tag_hashtag_count, "field 'hashtagCount'", TextView.class);
  }

  @Override
  public void unbind() {
    TagSearchAdapter.TagViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.icon = null;
    target.placementView = null;
    target.hashtag = null;
    target.hashtagCount = null;
  }
}
