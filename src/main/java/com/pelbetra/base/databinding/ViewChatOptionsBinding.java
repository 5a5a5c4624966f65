/*
 * Gives typed access to the LinearLayout root of the view_chat_options layout and its three
 * TextViews, so callers read fields instead of repeating lookups. Either inflate overload builds
 * the view tree and passes its root to bind, which finds each child by id and returns a filled
 * binding or throws naming the first id it could not find. An already inflated tree can be wrapped
 * by calling bind directly.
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

/**
 * Only bind creates instances, as the constructor is private; each field is final and set once
 * from bind's lookups.
 */
@SuppressWarnings("UnusedDeclaration")
public final class ViewChatOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewChatOptionsCopyText;

  @NonNull
  public final TextView viewChatOptionsReply;

  @NonNull
  public final TextView viewChatOptionsReport;

  private ViewChatOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewChatOptionsCopyText, @NonNull TextView viewChatOptionsReply,
      @NonNull TextView viewChatOptionsReport) {
    this.rootView = rootView;
    this.viewChatOptionsCopyText = viewChatOptionsCopyText;
    this.viewChatOptionsReply = viewChatOptionsReply;
    this.viewChatOptionsReport = viewChatOptionsReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater makes it return the layout's own root rather than the parent,
   * which is what bind expects. Attaching is then done by addView, so a true flag with a null
   * parent throws NullPointerException there.
   */
  @NonNull
  public static ViewChatOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss, so with copy text found but reply
   * absent the message ends in the resource name of view_chat_options_reply. A root that is not a
   * LinearLayout throws ClassCastException at the final cast.
   */
  @NonNull
  public static ViewChatOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.view_chat_options_copy_text;
      TextView viewChatOptionsCopyText = rootView.findViewById(id);
      if (viewChatOptionsCopyText == null) {
        break missingId;
      }

      id = R.id.view_chat_options_reply;
      TextView viewChatOptionsReply = rootView.findViewById(id);
      if (viewChatOptionsReply == null) {
        break missingId;
      }

      id = R.id.view_chat_options_report;
      TextView viewChatOptionsReport = rootView.findViewById(id);
      if (viewChatOptionsReport == null) {
        break missingId;
      }

      return new ViewChatOptionsBinding((LinearLayout) rootView, viewChatOptionsCopyText,
          viewChatOptionsReply, viewChatOptionsReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
