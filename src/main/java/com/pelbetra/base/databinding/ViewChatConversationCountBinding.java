/*
 * Exposes the two required children of R.layout.view_chat_conversation_count, an AppCompatTextView
 * and a CircleView, under a RelativeLayout root. Inflation and direct binding both go through
 * bind, which checks each child by id and builds the binding only when both exist.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.pelbetra.base.R;

public final class ViewChatConversationCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView viewChatConversationCountLabel;

  @NonNull
  public final CircleView viewChatConversationCountShape;

  private ViewChatConversationCountBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView viewChatConversationCountLabel,
      @NonNull CircleView viewChatConversationCountShape) {
    this.rootView = rootView;
    this.viewChatConversationCountLabel = viewChatConversationCountLabel;
    this.viewChatConversationCountShape = viewChatConversationCountShape;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatConversationCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatConversationCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the layout gets the parent's layout params
    // while root stays the layout's own root; with attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.view_chat_conversation_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatConversationCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_chat_conversation_count_label;
      // The label is looked up first, so if both children are missing the exception names the
      // label id.
      AppCompatTextView viewChatConversationCountLabel = rootView.findViewById(id);
      if (viewChatConversationCountLabel == null) {
        break missingId;
      }

      id = R.id.view_chat_conversation_count_shape;
      CircleView viewChatConversationCountShape = rootView.findViewById(id);
      if (viewChatConversationCountShape == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a RelativeLayout.
      return new ViewChatConversationCountBinding((RelativeLayout) rootView,
          viewChatConversationCountLabel, viewChatConversationCountShape);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
