/*
 * Gives typed access to the view_chat_time layout, a RelativeLayout root with one TextView,
 * through the same inflate-then-bind path as the other bindings here: inflate builds the tree and
 * bind finds the text view by id.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

@SuppressWarnings("UnusedDeclaration")
public final class ViewChatTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView viewChatTimeText;

  private ViewChatTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView viewChatTimeText) {
    this.rootView = rootView;
    this.viewChatTimeText = viewChatTimeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView; with false
   * the root is returned detached.
   */
  @NonNull
  public static ViewChatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // With one lookup the block either returns or breaks with id still holding
    // view_chat_time_text, so that is the only name the message can carry.
    missingId: {
      id = R.id.view_chat_time_text;
      TextView viewChatTimeText = rootView.findViewById(id);
      if (viewChatTimeText == null) {
        break missingId;
      }

      return new ViewChatTimeBinding((RelativeLayout) rootView, viewChatTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
