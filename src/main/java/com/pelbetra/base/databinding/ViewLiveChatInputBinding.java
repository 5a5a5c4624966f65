/*
 * Gives typed access to the seven required children of a LinearLayout-rooted view tree: a
 * RoundRectView, a text view, two image views, an edit text, a LinearLayout and a
 * HorizontalScrollView. Inflation goes through the three-argument inflate, which builds the tree,
 * optionally attaches it and then calls bind. bind looks the children up by id one after another
 * and either returns a complete binding or throws, naming the first absent id. All fields are
 * final, so a binding keeps referring to the views of the tree it was created from.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.pelbetra.base.R;

public final class ViewLiveChatInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRectView viewLiveChatContainer;

  @NonNull
  public final AppCompatTextView viewLiveChatDisabled;

  @NonNull
  public final AppCompatImageView viewLiveChatImgIcon;

  @NonNull
  public final AppCompatEditText viewLiveChatInput;

  @NonNull
  public final LinearLayout viewLiveChatReactionsContainer;

  @NonNull
  public final HorizontalScrollView viewLiveChatScroll;

  @NonNull
  public final AppCompatImageView viewLiveChatSend;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ViewLiveChatInputBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRectView viewLiveChatContainer,
      @NonNull AppCompatTextView viewLiveChatDisabled,
      @NonNull AppCompatImageView viewLiveChatImgIcon, @NonNull AppCompatEditText viewLiveChatInput,
      @NonNull LinearLayout viewLiveChatReactionsContainer,
      @NonNull HorizontalScrollView viewLiveChatScroll,
      @NonNull AppCompatImageView viewLiveChatSend) {
    this.rootView = rootView;
    this.viewLiveChatContainer = viewLiveChatContainer;
    this.viewLiveChatDisabled = viewLiveChatDisabled;
    this.viewLiveChatImgIcon = viewLiveChatImgIcon;
    this.viewLiveChatInput = viewLiveChatInput;
    this.viewLiveChatReactionsContainer = viewLiveChatReactionsContainer;
    this.viewLiveChatScroll = viewLiveChatScroll;
    this.viewLiveChatSend = viewLiveChatSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Passing parent still lets the inflater create layout
    // parameters of the parent's type for the root.
    View root = inflater.inflate(R.layout.view_live_chat_input, parent, false);
    if (attachToParent) {
      // Runs only after inflation finishes; with a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveChatInputBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be reported.
    int id;

    // the first missing view stops the lookup and is reported
    missingId: {
      id = R.id.view_live_chat_container;
      RoundRectView viewLiveChatContainer = rootView.findViewById(id);
      if (viewLiveChatContainer == null) {
        break missingId;
      }

      id = R.id.view_live_chat_disabled;
      AppCompatTextView viewLiveChatDisabled = rootView.findViewById(id);
      if (viewLiveChatDisabled == null) {
        break missingId;
      }

      id = R.id.view_live_chat_img_icon;
      AppCompatImageView viewLiveChatImgIcon = rootView.findViewById(id);
      if (viewLiveChatImgIcon == null) {
        break missingId;
      }

      id = R.id.view_live_chat_input;
      // findViewById searches rootView and all its descendants. The result is assigned to a local
      // of the expected class, so a view of another class under this id fails here with
      // ClassCastException instead of reaching the missing-view path.
      AppCompatEditText viewLiveChatInput = rootView.findViewById(id);
      if (viewLiveChatInput == null) {
        break missingId;
      }

      id = R.id.view_live_chat_reactions_container;
      LinearLayout viewLiveChatReactionsContainer = rootView.findViewById(id);
      if (viewLiveChatReactionsContainer == null) {
        break missingId;
      }

      id = R.id.view_live_chat_scroll;
      HorizontalScrollView viewLiveChatScroll = rootView.findViewById(id);
      if (viewLiveChatScroll == null) {
        break missingId;
      }

      id = R.id.view_live_chat_send;
      AppCompatImageView viewLiveChatSend = rootView.findViewById(id);
      if (viewLiveChatSend == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout is reported only after
      // all seven lookups succeed.
      return new ViewLiveChatInputBinding((LinearLayout) rootView, viewLiveChatContainer,
          viewLiveChatDisabled, viewLiveChatImgIcon, viewLiveChatInput,
          viewLiveChatReactionsContainer, viewLiveChatScroll, viewLiveChatSend);
    }
    // Example: if the edit text is the first absent child, id equals R.id.view_live_chat_input
    // here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
