/*
 * Binds the view_detail_url_dialog layout to typed fields: a container, a top text, a UrlView and
 * the root RelativeLayout. inflate builds the tree and hands its root to bind. bind looks up three
 * children by ID in order and throws NullPointerException naming the first one absent. Otherwise
 * it returns a binding whose fields are all non-null.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.UrlView;

public final class ViewDetailUrlDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout viewDetailUrlDialogContainer;

  /**
   * Same object as rootView; bind fills it from a cast of the root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout viewDetailUrlDialogRoot;

  @NonNull
  public final TextView viewDetailUrlDialogTopText;

  @NonNull
  public final UrlView viewDetailUrlDialogView;

  private ViewDetailUrlDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout viewDetailUrlDialogContainer,
      @NonNull RelativeLayout viewDetailUrlDialogRoot,
      @NonNull TextView viewDetailUrlDialogTopText, @NonNull UrlView viewDetailUrlDialogView) {
    this.rootView = rootView;
    this.viewDetailUrlDialogContainer = viewDetailUrlDialogContainer;
    this.viewDetailUrlDialogRoot = viewDetailUrlDialogRoot;
    this.viewDetailUrlDialogTopText = viewDetailUrlDialogTopText;
    this.viewDetailUrlDialogView = viewDetailUrlDialogView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailUrlDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailUrlDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off gives the root layout parameters from that parent. A true
    // attachToParent then adds the root with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_detail_url_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailUrlDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block for the throw, with id naming the lookup that failed.
    missingId: {
      id = R.id.view_detail_url_dialog_container;
      LinearLayout viewDetailUrlDialogContainer = rootView.findViewById(id);
      if (viewDetailUrlDialogContainer == null) {
        break missingId;
      }

      // Taken from the root itself between two lookups, so it needs no null check and leaves id
      // unchanged. A failed cast throws ClassCastException before the later lookups run.
      RelativeLayout viewDetailUrlDialogRoot = (RelativeLayout) rootView;

      id = R.id.view_detail_url_dialog_top_text;
      TextView viewDetailUrlDialogTopText = rootView.findViewById(id);
      if (viewDetailUrlDialogTopText == null) {
        break missingId;
      }

      id = R.id.view_detail_url_dialog_view;
      UrlView viewDetailUrlDialogView = rootView.findViewById(id);
      if (viewDetailUrlDialogView == null) {
        break missingId;
      }

      return new ViewDetailUrlDialogBinding((RelativeLayout) rootView, viewDetailUrlDialogContainer,
          viewDetailUrlDialogRoot, viewDetailUrlDialogTopText, viewDetailUrlDialogView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
