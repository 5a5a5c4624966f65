/*
 * Gives typed access to the five views of the fragment_edit_post layout, whose root is a
 * FrameLayout. The inflate overloads create the tree and pass its root to bind. bind finds each ID
 * in order, stops at the first absent one and throws an exception naming it. Otherwise it hands
 * the views to the private constructor, so every field is final and non-null.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.AutocompleteEditText;

public final class FragmentEditPostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView fragmentEditPostAutocompleteRecycler;

  /**
   * Body and title share the AutocompleteEditText type, so bind tells them apart only by ID; if
   * the two IDs were swapped in the layout, binding would still succeed with the fields exchanged.
   */
  @NonNull
  public final AutocompleteEditText fragmentEditPostBody;

  @NonNull
  public final AutocompleteEditText fragmentEditPostTitle;

  @NonNull
  public final ProgressBar progress;

  private FragmentEditPostBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout content,
      @NonNull RecyclerView fragmentEditPostAutocompleteRecycler,
      @NonNull AutocompleteEditText fragmentEditPostBody,
      @NonNull AutocompleteEditText fragmentEditPostTitle, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.content = content;
    this.fragmentEditPostAutocompleteRecycler = fragmentEditPostAutocompleteRecycler;
    this.fragmentEditPostBody = fragmentEditPostBody;
    this.fragmentEditPostTitle = fragmentEditPostTitle;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, which bind needs;
    // attaching, if asked for, happens afterwards on the parent, which the caller must then supply
    // non-null.
    View root = inflater.inflate(R.layout.fragment_edit_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPostBinding bind(@NonNull View rootView) {
    // Remembers the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // R.id.content comes from the imported com.pelbetra.base.R, so this looks for the app's own
      // content ID, not the platform's android.R.id.content.
      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fragment_edit_post_autocomplete_recycler;
      RecyclerView fragmentEditPostAutocompleteRecycler = rootView.findViewById(id);
      if (fragmentEditPostAutocompleteRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_edit_post_body;
      AutocompleteEditText fragmentEditPostBody = rootView.findViewById(id);
      if (fragmentEditPostBody == null) {
        break missingId;
      }

      id = R.id.fragment_edit_post_title;
      AutocompleteEditText fragmentEditPostTitle = rootView.findViewById(id);
      if (fragmentEditPostTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new FragmentEditPostBinding((FrameLayout) rootView, content,
          fragmentEditPostAutocompleteRecycler, fragmentEditPostBody, fragmentEditPostTitle,
          progress);
    }
    // id holds the ID whose lookup failed, e.g. the progress bar's if only that view is missing,
    // and getResourceName turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
