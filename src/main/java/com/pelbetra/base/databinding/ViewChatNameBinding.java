/*
 * Binds R.layout.view_chat_name, a LinearLayout root with two required TextView children. Both
 * inflate overloads end in bind, which looks up the name view and then the username view and
 * builds the binding only when both exist.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ViewChatNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewGroupChatNameName;

  @NonNull
  public final TextView viewGroupChatNameUsername;

  private ViewChatNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewGroupChatNameName, @NonNull TextView viewGroupChatNameUsername) {
    this.rootView = rootView;
    this.viewGroupChatNameName = viewGroupChatNameName;
    this.viewGroupChatNameUsername = viewGroupChatNameUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned View is the layout root for bind; addView below attaches it,
    // and needs a non-null parent, only on request.
    View root = inflater.inflate(R.layout.view_chat_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_group_chat_name_name;
      TextView viewGroupChatNameName = rootView.findViewById(id);
      if (viewGroupChatNameName == null) {
        break missingId;
      }

      // Reached only if the first view was found, so a missing username view is reported only when
      // the name view exists.
      id = R.id.view_group_chat_name_username;
      TextView viewGroupChatNameUsername = rootView.findViewById(id);
      if (viewGroupChatNameUsername == null) {
        break missingId;
      }

      return new ViewChatNameBinding((LinearLayout) rootView, viewGroupChatNameName,
          viewGroupChatNameUsername);
    }
    // id holds whichever lookup failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
