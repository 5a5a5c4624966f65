/*
 * Wraps the delegate_feed_banner layout so that its RelativeLayout root and four child views are
 * held as typed fields: body and title text, a button and an icon. Either inflate overload builds
 * the view tree and hands it to bind. bind looks up each child by ID and throws before
 * constructing anything if one is absent. Because the constructor is private, a returned binding
 * always has every field set, and callers reach the root through getRoot.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class DelegateFeedBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView delegateFeedBannerBody;

  @NonNull
  public final AppCompatImageButton delegateFeedBannerButton;

  @NonNull
  public final AppCompatImageView delegateFeedBannerIcon;

  @NonNull
  public final TextView delegateFeedBannerTitle;

  /**
   * Private so that bind is the only way in, which guarantees that none of the stored views is
   * null.
   */
  private DelegateFeedBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView delegateFeedBannerBody,
      @NonNull AppCompatImageButton delegateFeedBannerButton,
      @NonNull AppCompatImageView delegateFeedBannerIcon,
      @NonNull TextView delegateFeedBannerTitle) {
    this.rootView = rootView;
    this.delegateFeedBannerBody = delegateFeedBannerBody;
    this.delegateFeedBannerButton = delegateFeedBannerButton;
    this.delegateFeedBannerIcon = delegateFeedBannerIcon;
    this.delegateFeedBannerTitle = delegateFeedBannerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the view is not attached, and there is no
   * container to derive layout params from.
   */
  @NonNull
  public static DelegateFeedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateFeedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. The parent is still
    // passed so the root gets layout params that match that container type. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.delegate_feed_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateFeedBannerBinding bind(@NonNull View rootView) {
    // Looks up each view in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.delegate_feed_banner_body;
      TextView delegateFeedBannerBody = rootView.findViewById(id);
      if (delegateFeedBannerBody == null) {
        break missingId;
      }

      id = R.id.delegate_feed_banner_button;
      AppCompatImageButton delegateFeedBannerButton = rootView.findViewById(id);
      if (delegateFeedBannerButton == null) {
        break missingId;
      }

      id = R.id.delegate_feed_banner_icon;
      AppCompatImageView delegateFeedBannerIcon = rootView.findViewById(id);
      if (delegateFeedBannerIcon == null) {
        break missingId;
      }

      id = R.id.delegate_feed_banner_title;
      TextView delegateFeedBannerTitle = rootView.findViewById(id);
      if (delegateFeedBannerTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a RelativeLayout, for example
      // when bind is handed a child instead of the layout's root.
      return new DelegateFeedBannerBinding((RelativeLayout) rootView, delegateFeedBannerBody,
          delegateFeedBannerButton, delegateFeedBannerIcon, delegateFeedBannerTitle);
    }
    // id still holds the last ID tried, so the message names the first missing view in lookup
    // order. If both icon and title are missing, the check stops at icon and only icon's name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
