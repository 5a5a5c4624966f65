/*
 * Binds R.layout.view_chat_mention: a RelativeLayout root and one required AppCompatImageView
 * child. inflate delegates to bind, which throws if that child is absent and otherwise wraps the
 * root and the child.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ViewChatMentionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView viewGroupChatMention;

  private ViewChatMentionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView viewGroupChatMention) {
    this.rootView = rootView;
    this.viewGroupChatMention = viewGroupChatMention;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatMentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatMentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout root; it is added to parent, which must
    // then be non-null, only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_chat_mention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatMentionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup the block exits early only when view_group_chat_mention is absent, so
    // that is the only id the error can name.
    missingId: {
      id = R.id.view_group_chat_mention;
      AppCompatImageView viewGroupChatMention = rootView.findViewById(id);
      if (viewGroupChatMention == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ViewChatMentionBinding((RelativeLayout) rootView, viewGroupChatMention);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
