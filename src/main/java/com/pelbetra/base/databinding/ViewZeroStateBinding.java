/*
 * Binds the zero-state layout: a FrameLayout holding an endless recycler, a shimmer layout with
 * its inner container, and a text view. inflate loads the layout and passes its root to bind,
 * which resolves the four views by id in a fixed order. It then either builds the holder or throws
 * with the name of the first missing view. The binding holds only these view references.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelbetra.base.R;
import com.pelbetra.base.views.EndlessRecyclerView;

public final class ViewZeroStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EndlessRecyclerView viewZeroStateRecycler;

  @NonNull
  public final ShimmerFrameLayout viewZeroStateShimmer;

  @NonNull
  public final LinearLayout viewZeroStateShimmerContainer;

  @NonNull
  public final TextView viewZeroStateText;

  private ViewZeroStateBinding(@NonNull FrameLayout rootView,
      @NonNull EndlessRecyclerView viewZeroStateRecycler,
      @NonNull ShimmerFrameLayout viewZeroStateShimmer,
      @NonNull LinearLayout viewZeroStateShimmerContainer, @NonNull TextView viewZeroStateText) {
    this.rootView = rootView;
    this.viewZeroStateRecycler = viewZeroStateRecycler;
    this.viewZeroStateShimmer = viewZeroStateShimmer;
    this.viewZeroStateShimmerContainer = viewZeroStateShimmerContainer;
    this.viewZeroStateText = viewZeroStateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZeroStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZeroStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout parameters; attachToParent true
    // then adds the root explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_zero_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZeroStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run recycler, shimmer, shimmer container, then text. If the recycler and shimmer
    // are found but the container is not, the break leaves id at
    // view_zero_state_shimmer_container, and the text view is never looked up.
    missingId: {
      id = R.id.view_zero_state_recycler;
      EndlessRecyclerView viewZeroStateRecycler = rootView.findViewById(id);
      if (viewZeroStateRecycler == null) {
        break missingId;
      }

      id = R.id.view_zero_state_shimmer;
      ShimmerFrameLayout viewZeroStateShimmer = rootView.findViewById(id);
      if (viewZeroStateShimmer == null) {
        break missingId;
      }

      id = R.id.view_zero_state_shimmer_container;
      LinearLayout viewZeroStateShimmerContainer = rootView.findViewById(id);
      if (viewZeroStateShimmerContainer == null) {
        break missingId;
      }

      id = R.id.view_zero_state_text;
      TextView viewZeroStateText = rootView.findViewById(id);
      if (viewZeroStateText == null) {
        break missingId;
      }

      // Every lookup succeeded here; the root must be a FrameLayout or this cast throws
      // ClassCastException.
      return new ViewZeroStateBinding((FrameLayout) rootView, viewZeroStateRecycler,
          viewZeroStateShimmer, viewZeroStateShimmerContainer, viewZeroStateText);
    }
    // getResourceName turns the numeric id into its resource name for the message, and a
    // NullPointerException is thrown rather than returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
