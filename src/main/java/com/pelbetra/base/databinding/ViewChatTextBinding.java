/*
 * Gives typed access to the view_chat_text layout, a RelativeLayout root holding a LinkedTextView
 * and a UrlView from the project's views package. inflate creates the tree and bind fetches both
 * children by id, returning the binding or throwing with the resource name of the first id it
 * could not find.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.LinkedTextView;
import com.pelbetra.base.views.UrlView;

@SuppressWarnings("UnusedDeclaration")
public final class ViewChatTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinkedTextView viewChatTextText;

  @NonNull
  public final UrlView viewChatUrlView;

  private ViewChatTextBinding(@NonNull RelativeLayout rootView,
      @NonNull LinkedTextView viewChatTextText, @NonNull UrlView viewChatUrlView) {
    this.rootView = rootView;
    this.viewChatTextText = viewChatTextText;
    this.viewChatUrlView = viewChatUrlView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.view_chat_text_text;
      // The result of findViewById is cast on assignment, so a view with this id but another class
      // throws ClassCastException here instead of reaching the missing-view message.
      LinkedTextView viewChatTextText = rootView.findViewById(id);
      if (viewChatTextText == null) {
        break missingId;
      }

      id = R.id.view_chat_url_view;
      UrlView viewChatUrlView = rootView.findViewById(id);
      if (viewChatUrlView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported even when
      // the root is not a RelativeLayout.
      return new ViewChatTextBinding((RelativeLayout) rootView, viewChatTextText, viewChatUrlView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
