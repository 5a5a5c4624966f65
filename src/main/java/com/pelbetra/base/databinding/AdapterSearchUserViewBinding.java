/*
 * Binds the adapter_search_user_view layout to typed references: a follow ImageButton, a rounded
 * icon and two TextViews beneath a FrameLayout root. Both inflate overloads end in bind, which
 * resolves each child by id and creates an instance only when all four exist, so every public
 * field is non-null once construction succeeds. Callers read the fields to fill the row and use
 * getRoot to place it.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public final class AdapterSearchUserViewBinding implements ViewBinding {
  /**
   * Same view that bind received, kept as its FrameLayout type so getRoot needs no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton adapterSearchUserViewFollowButton;

  @NonNull
  public final AppCompatRoundedImageView adapterSearchUserViewIcon;

  @NonNull
  public final TextView adapterSearchUserViewName;

  @NonNull
  public final TextView adapterSearchUserViewUsername;

  private AdapterSearchUserViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton adapterSearchUserViewFollowButton,
      @NonNull AppCompatRoundedImageView adapterSearchUserViewIcon,
      @NonNull TextView adapterSearchUserViewName, @NonNull TextView adapterSearchUserViewUsername) {
    this.rootView = rootView;
    this.adapterSearchUserViewFollowButton = adapterSearchUserViewFollowButton;
    this.adapterSearchUserViewIcon = adapterSearchUserViewIcon;
    this.adapterSearchUserViewName = adapterSearchUserViewName;
    this.adapterSearchUserViewUsername = adapterSearchUserViewUsername;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the XML root's layout parameters have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done separately by addView, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_search_user_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchUserViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adapter_search_user_view_follow_button;
      ImageButton adapterSearchUserViewFollowButton = rootView.findViewById(id);
      if (adapterSearchUserViewFollowButton == null) {
        break missingId;
      }

      id = R.id.adapter_search_user_view_icon;
      AppCompatRoundedImageView adapterSearchUserViewIcon = rootView.findViewById(id);
      if (adapterSearchUserViewIcon == null) {
        break missingId;
      }

      id = R.id.adapter_search_user_view_name;
      TextView adapterSearchUserViewName = rootView.findViewById(id);
      if (adapterSearchUserViewName == null) {
        break missingId;
      }

      id = R.id.adapter_search_user_view_username;
      TextView adapterSearchUserViewUsername = rootView.findViewById(id);
      if (adapterSearchUserViewUsername == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; the cast requires the layout's top element to
      // be a FrameLayout.
      return new AdapterSearchUserViewBinding((FrameLayout) rootView,
          adapterSearchUserViewFollowButton, adapterSearchUserViewIcon, adapterSearchUserViewName,
          adapterSearchUserViewUsername);
    }
    // id holds the lookup that failed first. If the button resolves but the icon does not, the
    // message names adapter_search_user_view_icon in package:id/name form, and the two TextView
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
