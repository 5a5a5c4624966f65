/*
 * Wraps the pager indicator layout, whose LinearLayout root holds one required LinearLayout
 * container. inflate loads the layout and passes its root to bind, which finds the container by id
 * or throws with the missing id's name.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ViewViewPagerIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewViewPagerIndicatorContainer;

  private ViewViewPagerIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewViewPagerIndicatorContainer) {
    this.rootView = rootView;
    this.viewViewPagerIndicatorContainer = viewViewPagerIndicatorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewViewPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewViewPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets the optional parent supply layout parameters without adding the
    // view twice; only the attachToParent branch adds it, and that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.view_view_pager_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewViewPagerIndicatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.view_view_pager_indicator_container;
      LinearLayout viewViewPagerIndicatorContainer = rootView.findViewById(id);
      if (viewViewPagerIndicatorContainer == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants; the root itself must be a LinearLayout
      // or the cast throws ClassCastException.
      return new ViewViewPagerIndicatorBinding((LinearLayout) rootView,
          viewViewPagerIndicatorContainer);
    }
    // Reached only through the break, where id still holds the container id, so the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
