/*
 * Gives typed access to the view_chat_pill layout: its FrameLayout root, exposed twice, plus a
 * text view and an image view inside it. inflate builds the tree and passes the root to bind,
 * which resolves the two children by id and throws naming the first one it cannot find.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

@SuppressWarnings("UnusedDeclaration")
public final class ViewChatPillBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView: bind assigns the cast root to both fields instead of looking this
   * one up by id.
   */
  @NonNull
  public final FrameLayout viewChatPillContainer;

  @NonNull
  public final AppCompatTextView viewChatPillState;

  @NonNull
  public final AppCompatImageView viewChatPillStateIco;

  private ViewChatPillBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout viewChatPillContainer, @NonNull AppCompatTextView viewChatPillState,
      @NonNull AppCompatImageView viewChatPillStateIco) {
    this.rootView = rootView;
    this.viewChatPillContainer = viewChatPillContainer;
    this.viewChatPillState = viewChatPillState;
    this.viewChatPillStateIco = viewChatPillStateIco;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since only parent.addView attaches the root;
   * the inflater itself is told not to attach, so bind always receives the layout's own root.
   */
  @NonNull
  public static ViewChatPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatPillBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException even
      // when both children are present.
      FrameLayout viewChatPillContainer = (FrameLayout) rootView;

      id = R.id.view_chat_pill_state;
      AppCompatTextView viewChatPillState = rootView.findViewById(id);
      if (viewChatPillState == null) {
        break missingId;
      }

      id = R.id.view_chat_pill_state_ico;
      AppCompatImageView viewChatPillStateIco = rootView.findViewById(id);
      if (viewChatPillStateIco == null) {
        break missingId;
      }

      return new ViewChatPillBinding((FrameLayout) rootView, viewChatPillContainer,
          viewChatPillState, viewChatPillStateIco);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
