/*
 * Maps the create screen layout to typed fields: app bar, toolbar, title, action and cancel texts,
 * two recycler views and a CreatePickerView. inflate produces the tree, optionally attaches it,
 * and delegates to bind. bind looks up the eight children in a fixed order and builds the holder
 * only if all are present. The first absent ID is resolved to its resource name and reported in a
 * NullPointerException.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.pelbetra.base.R;
import com.pelbetra.base.views.CreatePickerView;

public final class ActivityCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView activityCreateAction;

  @NonNull
  public final AppBarLayout activityCreateAppBar;

  @NonNull
  public final RecyclerView activityCreateAutocompleteRecyclerView;

  @NonNull
  public final AppCompatTextView activityCreateCancel;

  /**
   * Despite its name, this field holds a Toolbar, and bind looks it up as one.
   */
  @NonNull
  public final Toolbar activityCreateContainer;

  /**
   * The binding only stores this reference and calls nothing on it.
   */
  @NonNull
  public final CreatePickerView activityCreateMediasPickerView;

  @NonNull
  public final RecyclerView activityCreateMediasRecyclerView;

  @NonNull
  public final AppCompatTextView activityCreateTitle;

  /**
   * Private, so every instance comes from bind with all eight views non-null.
   */
  private ActivityCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView activityCreateAction,
      @NonNull AppBarLayout activityCreateAppBar,
      @NonNull RecyclerView activityCreateAutocompleteRecyclerView,
      @NonNull AppCompatTextView activityCreateCancel, @NonNull Toolbar activityCreateContainer,
      @NonNull CreatePickerView activityCreateMediasPickerView,
      @NonNull RecyclerView activityCreateMediasRecyclerView,
      @NonNull AppCompatTextView activityCreateTitle) {
    this.rootView = rootView;
    this.activityCreateAction = activityCreateAction;
    this.activityCreateAppBar = activityCreateAppBar;
    this.activityCreateAutocompleteRecyclerView = activityCreateAutocompleteRecyclerView;
    this.activityCreateCancel = activityCreateCancel;
    this.activityCreateContainer = activityCreateContainer;
    this.activityCreateMediasPickerView = activityCreateMediasPickerView;
    this.activityCreateMediasRecyclerView = activityCreateMediasRecyclerView;
    this.activityCreateTitle = activityCreateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; placing the returned root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false, so the returned view is the layout's own root. The optional
    // addView below puts it into the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateBinding bind(@NonNull View rootView) {
    // Updated before each findViewById, so at a break it names the lookup that returned null.
    int id;
    missingId: {
      id = R.id.activity_create_action;
      AppCompatTextView activityCreateAction = rootView.findViewById(id);
      if (activityCreateAction == null) {
        break missingId;
      }

      id = R.id.activity_create_app_bar;
      AppBarLayout activityCreateAppBar = rootView.findViewById(id);
      if (activityCreateAppBar == null) {
        break missingId;
      }

      id = R.id.activity_create_autocomplete_recycler_view;
      // Both recycler views are only located here; the binding sets no adapter or layout manager.
      RecyclerView activityCreateAutocompleteRecyclerView = rootView.findViewById(id);
      if (activityCreateAutocompleteRecyclerView == null) {
        break missingId;
      }

      id = R.id.activity_create_cancel;
      AppCompatTextView activityCreateCancel = rootView.findViewById(id);
      if (activityCreateCancel == null) {
        break missingId;
      }

      id = R.id.activity_create_container;
      Toolbar activityCreateContainer = rootView.findViewById(id);
      if (activityCreateContainer == null) {
        break missingId;
      }

      id = R.id.activity_create_medias_picker_view;
      CreatePickerView activityCreateMediasPickerView = rootView.findViewById(id);
      if (activityCreateMediasPickerView == null) {
        break missingId;
      }

      id = R.id.activity_create_medias_recycler_view;
      RecyclerView activityCreateMediasRecyclerView = rootView.findViewById(id);
      if (activityCreateMediasRecyclerView == null) {
        break missingId;
      }

      id = R.id.activity_create_title;
      AppCompatTextView activityCreateTitle = rootView.findViewById(id);
      if (activityCreateTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups, so a different top view type
      // raises a ClassCastException.
      return new ActivityCreateBinding((RelativeLayout) rootView, activityCreateAction,
          activityCreateAppBar, activityCreateAutocompleteRecyclerView, activityCreateCancel,
          activityCreateContainer, activityCreateMediasPickerView, activityCreateMediasRecyclerView,
          activityCreateTitle);
    }
    // Example: with the title view absent, the seven earlier lookups succeed and id stays
    // R.id.activity_create_title, so its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
