/*
 * Binds a RelativeLayout-rooted view tree holding a RoundRectView, a SwitchCompat and a text view,
 * each of them required. inflate builds the tree and passes it to bind. bind resolves the three
 * ids in order, returns the binding when all exist and otherwise throws NullPointerException
 * naming the first absent id.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.pelbetra.base.R;

public final class ViewLiveChatToggleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundRectView viewLiveChatToggleContainer;

  @NonNull
  public final SwitchCompat viewLiveChatToggleSwitch;

  @NonNull
  public final AppCompatTextView viewLiveChatToggleText;

  private ViewLiveChatToggleBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectView viewLiveChatToggleContainer,
      @NonNull SwitchCompat viewLiveChatToggleSwitch,
      @NonNull AppCompatTextView viewLiveChatToggleText) {
    this.rootView = rootView;
    this.viewLiveChatToggleContainer = viewLiveChatToggleContainer;
    this.viewLiveChatToggleSwitch = viewLiveChatToggleSwitch;
    this.viewLiveChatToggleText = viewLiveChatToggleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveChatToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent to derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveChatToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so the tree is fully built before it is
    // optionally added to parent and then bound.
    View root = inflater.inflate(R.layout.view_live_chat_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveChatToggleBinding bind(@NonNull View rootView) {
    int id;

    // the first missing view stops the lookup and is reported
    missingId: {
      id = R.id.view_live_chat_toggle_container;
      RoundRectView viewLiveChatToggleContainer = rootView.findViewById(id);
      if (viewLiveChatToggleContainer == null) {
        break missingId;
      }

      id = R.id.view_live_chat_toggle_switch;
      // Lookups cover the whole subtree under rootView, so the switch need not be a direct child
      // of the root.
      SwitchCompat viewLiveChatToggleSwitch = rootView.findViewById(id);
      if (viewLiveChatToggleSwitch == null) {
        break missingId;
      }

      id = R.id.view_live_chat_toggle_text;
      AppCompatTextView viewLiveChatToggleText = rootView.findViewById(id);
      if (viewLiveChatToggleText == null) {
        break missingId;
      }

      return new ViewLiveChatToggleBinding((RelativeLayout) rootView, viewLiveChatToggleContainer,
          viewLiveChatToggleSwitch, viewLiveChatToggleText);
    }
    // getResourceName gives the package-qualified name. For example, when only the text view is
    // missing, the message ends in :id/view_live_chat_toggle_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
