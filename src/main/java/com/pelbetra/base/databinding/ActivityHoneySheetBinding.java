/*
 * Binds the activity_honey_sheet layout, a CoordinatorLayout root holding a handle, a footer
 * container and two other LinearLayout containers, and exposes them as typed fields. inflate
 * creates the tree and passes its root to bind. bind finds the four children in order, takes the
 * root itself as the root container, and builds the binding only when all are present. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ActivityHoneySheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout activityHoneySheetContainer;

  @NonNull
  public final LinearLayout activityHoneySheetFooterContainer;

  @NonNull
  public final RelativeLayout activityHoneySheetHandle;

  @NonNull
  public final LinearLayout activityHoneySheetLayoutContainer;

  /**
   * Same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final CoordinatorLayout activityHoneySheetRootContainer;

  private ActivityHoneySheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout activityHoneySheetContainer,
      @NonNull LinearLayout activityHoneySheetFooterContainer,
      @NonNull RelativeLayout activityHoneySheetHandle,
      @NonNull LinearLayout activityHoneySheetLayoutContainer,
      @NonNull CoordinatorLayout activityHoneySheetRootContainer) {
    this.rootView = rootView;
    this.activityHoneySheetContainer = activityHoneySheetContainer;
    this.activityHoneySheetFooterContainer = activityHoneySheetFooterContainer;
    this.activityHoneySheetHandle = activityHoneySheetHandle;
    this.activityHoneySheetLayoutContainer = activityHoneySheetLayoutContainer;
    this.activityHoneySheetRootContainer = activityHoneySheetRootContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHoneySheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHoneySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the root itself is returned for bind. A non-null
    // parent still supplies layout params, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_honey_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHoneySheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks here with id left at that lookup, so the throw below names it. The
    // order is container, footer, handle, then layout container.
    missingId: {
      id = R.id.activity_honey_sheet_container;
      LinearLayout activityHoneySheetContainer = rootView.findViewById(id);
      if (activityHoneySheetContainer == null) {
        break missingId;
      }

      id = R.id.activity_honey_sheet_footer_container;
      LinearLayout activityHoneySheetFooterContainer = rootView.findViewById(id);
      if (activityHoneySheetFooterContainer == null) {
        break missingId;
      }

      id = R.id.activity_honey_sheet_handle;
      RelativeLayout activityHoneySheetHandle = rootView.findViewById(id);
      if (activityHoneySheetHandle == null) {
        break missingId;
      }

      id = R.id.activity_honey_sheet_layout_container;
      LinearLayout activityHoneySheetLayoutContainer = rootView.findViewById(id);
      if (activityHoneySheetLayoutContainer == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can't be missing; a root that isn't a
      // CoordinatorLayout throws ClassCastException.
      CoordinatorLayout activityHoneySheetRootContainer = (CoordinatorLayout) rootView;

      return new ActivityHoneySheetBinding((CoordinatorLayout) rootView,
          activityHoneySheetContainer, activityHoneySheetFooterContainer, activityHoneySheetHandle,
          activityHoneySheetLayoutContainer, activityHoneySheetRootContainer);
    }
    // Example: if the handle is absent, the two lookups before it succeed, id equals
    // R.id.activity_honey_sheet_handle, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
