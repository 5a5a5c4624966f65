/*
 * Binds the view_hashtag layout's description, icon and title into a caller's parent. inflate
 * attaches the layout to the required parent and binds against that parent, so the parent acts as
 * the root. bind returns a binding only when all three IDs resolve.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

import java.util.Objects;

public final class ViewHashtagBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatRoundedImageView icon;

  @NonNull
  public final TextView title;

  private ViewHashtagBinding(@NonNull View rootView, @NonNull TextView description,
      @NonNull AppCompatRoundedImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", since the views must be attached
    // somewhere and bind searches that container.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_hashtag, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHashtagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The IDs are the short names description, icon and title. Because findViewById searches the
      // parent's whole subtree, a parent that already holds another view with one of these IDs may
      // return that view instead.
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatRoundedImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ViewHashtagBinding(rootView, description, icon, title);
    }
    // Reports the first ID, in the order description, icon, title, whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
