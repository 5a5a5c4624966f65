/*
 * Binds the background, lock icon and text of the view_group_join layout. inflate attaches the
 * layout into a required parent and binds against that parent, so getRoot returns the container
 * passed in. bind builds the binding only after all three lookups succeed, checking them in the
 * order background, lock, text.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

import java.util.Objects;

public final class ViewGroupJoinBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout viewGroupJoinBackground;

  @NonNull
  public final AppCompatImageView viewGroupJoinLock;

  @NonNull
  public final TextView viewGroupJoinText;

  private ViewGroupJoinBinding(@NonNull View rootView,
      @NonNull RelativeLayout viewGroupJoinBackground,
      @NonNull AppCompatImageView viewGroupJoinLock, @NonNull TextView viewGroupJoinText) {
    this.rootView = rootView;
    this.viewGroupJoinBackground = viewGroupJoinBackground;
    this.viewGroupJoinLock = viewGroupJoinLock;
    this.viewGroupJoinText = viewGroupJoinText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupJoinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with the message "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_group_join, parent);
    return bind(parent);
  }

  /**
   * Accepts any view whose subtree holds the three IDs, not only one produced by inflate.
   * findViewById also checks rootView itself as well as its descendants.
   */
  @NonNull
  public static ViewGroupJoinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.view_group_join_background;
      RelativeLayout viewGroupJoinBackground = rootView.findViewById(id);
      if (viewGroupJoinBackground == null) {
        break missingId;
      }

      id = R.id.view_group_join_lock;
      AppCompatImageView viewGroupJoinLock = rootView.findViewById(id);
      if (viewGroupJoinLock == null) {
        break missingId;
      }

      id = R.id.view_group_join_text;
      TextView viewGroupJoinText = rootView.findViewById(id);
      if (viewGroupJoinText == null) {
        break missingId;
      }

      return new ViewGroupJoinBinding(rootView, viewGroupJoinBackground, viewGroupJoinLock,
          viewGroupJoinText);
    }
    // Reached only through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
