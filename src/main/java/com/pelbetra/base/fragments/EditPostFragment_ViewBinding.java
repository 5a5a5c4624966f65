/*
 * Finds the edit screen's five views by id and assigns them to the fragment's fields, throwing
 * with the field description when one is missing or of the wrong type. No listeners are attached,
 * so unbind only nulls the fields, and calling it a second time throws.
 */
package com.pelbetra.base.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.AutocompleteEditText;

public class EditPostFragment_ViewBinding implements Unbinder {
  private EditPostFragment target;

  public EditPostFragment_ViewBinding(EditPostFragment target, View source) {
    this.target = target;

    // Progress and content are plain Views because the fragment only toggles their visibility.
    target.progressView = Utils.findRequiredView(source, R.id.progress, "field 'progressView'");
    target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
    target.title = Utils.findRequiredViewAsType(source, R.id.fragment_edit_post_title, "field 'title'", AutocompleteEditText.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.fragment_edit_post_body, "field 'body'", AutocompleteEditText.class);
    target.autocompleteRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_edit_post_autocomplete_recycler, "field 'autocompleteRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditPostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.contentView = null;
    target.title = null;
    target.body = null;
    target.autocompleteRecycler = null;
  }
}
