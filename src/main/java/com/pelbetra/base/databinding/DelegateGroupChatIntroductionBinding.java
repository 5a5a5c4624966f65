/*
 * Wraps the delegate_group_chat_introduction layout: a LinearLayout root that doubles as the intro
 * container field, plus a star text, a rounded user icon and a username text. inflate creates the
 * tree and passes it to bind. bind reads the three children by ID and fails with the resource name
 * of the first one missing. The container needs no lookup because it is the root itself.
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
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public final class DelegateGroupChatIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout delegateGroupChatIntroContainer;

  @NonNull
  public final TextView delegateGroupChatIntroStar;

  @NonNull
  public final AppCompatRoundedImageView delegateGroupChatIntroUserIcon;

  @NonNull
  public final TextView delegateGroupChatIntroUsernameText;

  /**
   * bind passes the same object as rootView and delegateGroupChatIntroContainer, so changes made
   * through either field affect one view.
   */
  private DelegateGroupChatIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout delegateGroupChatIntroContainer,
      @NonNull TextView delegateGroupChatIntroStar,
      @NonNull AppCompatRoundedImageView delegateGroupChatIntroUserIcon,
      @NonNull TextView delegateGroupChatIntroUsernameText) {
    this.rootView = rootView;
    this.delegateGroupChatIntroContainer = delegateGroupChatIntroContainer;
    this.delegateGroupChatIntroStar = delegateGroupChatIntroStar;
    this.delegateGroupChatIntroUserIcon = delegateGroupChatIntroUserIcon;
    this.delegateGroupChatIntroUsernameText = delegateGroupChatIntroUsernameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateGroupChatIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateGroupChatIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done by the branch below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_group_chat_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateGroupChatIntroductionBinding bind(@NonNull View rootView) {
    // Looks up each view in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Taken from the root by a cast rather than by findViewById, so it can never be missing and
      // is never named in the exception. A root that is not a LinearLayout throws
      // ClassCastException here, before any lookup runs.
      LinearLayout delegateGroupChatIntroContainer = (LinearLayout) rootView;

      id = R.id.delegate_group_chat_intro_star;
      TextView delegateGroupChatIntroStar = rootView.findViewById(id);
      if (delegateGroupChatIntroStar == null) {
        break missingId;
      }

      id = R.id.delegate_group_chat_intro_user_icon;
      AppCompatRoundedImageView delegateGroupChatIntroUserIcon = rootView.findViewById(id);
      if (delegateGroupChatIntroUserIcon == null) {
        break missingId;
      }

      id = R.id.delegate_group_chat_intro_username_text;
      TextView delegateGroupChatIntroUsernameText = rootView.findViewById(id);
      if (delegateGroupChatIntroUsernameText == null) {
        break missingId;
      }

      return new DelegateGroupChatIntroductionBinding((LinearLayout) rootView,
          delegateGroupChatIntroContainer, delegateGroupChatIntroStar,
          delegateGroupChatIntroUserIcon, delegateGroupChatIntroUsernameText);
    }
    // Example: if the star is present but the user icon is absent, the block exits at the icon
    // check. The exception then names the user icon resource, even if the username text is also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
