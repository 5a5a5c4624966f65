/*
 * Gives typed access to the action button, its container and the settings icon of the
 * view_group_action layout. inflate appends the layout to a required parent and passes that parent
 * to bind, so the parent serves as the root. bind confirms that all three views exist before it
 * constructs the binding.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

import java.util.Objects;

public final class ViewGroupActionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView viewGroupActionButton;

  @NonNull
  public final RelativeLayout viewGroupActionButtonContainer;

  @NonNull
  public final AppCompatImageView viewGroupActionSettings;

  private ViewGroupActionBinding(@NonNull View rootView,
      @NonNull AppCompatImageView viewGroupActionButton,
      @NonNull RelativeLayout viewGroupActionButtonContainer,
      @NonNull AppCompatImageView viewGroupActionSettings) {
    this.rootView = rootView;
    this.viewGroupActionButton = viewGroupActionButton;
    this.viewGroupActionButtonContainer = viewGroupActionButtonContainer;
    this.viewGroupActionSettings = viewGroupActionSettings;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, because the inflated views need a container to attach to and
    // bind searches that same container.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_group_action, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGroupActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still set
    // to the view that was searched for. A full pass leaves the block only by returning.
    missingId: {
      id = R.id.view_group_action_button;
      AppCompatImageView viewGroupActionButton = rootView.findViewById(id);
      if (viewGroupActionButton == null) {
        break missingId;
      }

      id = R.id.view_group_action_button_container;
      RelativeLayout viewGroupActionButtonContainer = rootView.findViewById(id);
      if (viewGroupActionButtonContainer == null) {
        break missingId;
      }

      id = R.id.view_group_action_settings;
      AppCompatImageView viewGroupActionSettings = rootView.findViewById(id);
      if (viewGroupActionSettings == null) {
        break missingId;
      }

      return new ViewGroupActionBinding(rootView, viewGroupActionButton,
          viewGroupActionButtonContainer, viewGroupActionSettings);
    }
    // Reports the first missing view by resource name. For example, if the button was found but
    // the container was not, the message names the container, whether or not the settings icon
    // exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
