/*
 * Gives typed access to the fragment_search layout, a LinearLayout root holding one
 * ZeroStateLayout; inflate passes the built hierarchy to bind, which requires that child and
 * throws with its resource name if it is absent.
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
import com.pelbetra.base.views.ZeroStateLayout;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZeroStateLayout fragmentSearchZeroStateLayout;

  private FragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ZeroStateLayout fragmentSearchZeroStateLayout) {
    this.rootView = rootView;
    this.fragmentSearchZeroStateLayout = fragmentSearchZeroStateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No container, so the result is detached and its root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached separately below so the returned View is the layout root rather than parent; a null
    // parent with a true flag fails at addView.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.fragment_search_zero_state_layout;
      ZeroStateLayout fragmentSearchZeroStateLayout = (ZeroStateLayout) rootView.findViewById(id);
      if (fragmentSearchZeroStateLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type makes this cast throw
      // ClassCastException.
      return new FragmentSearchBinding((LinearLayout) rootView, fragmentSearchZeroStateLayout);
    }
    // With a single lookup, id here is always fragment_search_zero_state_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
