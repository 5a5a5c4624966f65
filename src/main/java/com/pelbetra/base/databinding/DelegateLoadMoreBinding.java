/*
 * Binds the delegate_load_more layout so callers get its progress bar and text view as typed
 * fields. Inflating routes through bind, which looks up both ids and fails with a
 * NullPointerException naming the first one missing. When both are found, bind wraps the
 * RelativeLayout root.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class DelegateLoadMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar delegateLoadMoreProgress;

  @NonNull
  public final TextView delegateLoadMoreText;

  /**
   * Reached only from bind with both views already found.
   */
  private DelegateLoadMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar delegateLoadMoreProgress, @NonNull TextView delegateLoadMoreText) {
    this.rootView = rootView;
    this.delegateLoadMoreProgress = delegateLoadMoreProgress;
    this.delegateLoadMoreText = delegateLoadMoreText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's own root, which is what bind
    // expects; attaching is done by the addView step when asked.
    View root = inflater.inflate(R.layout.delegate_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateLoadMoreBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The progress bar is looked up first, so if both children are absent the error names
    // delegate_load_more_progress.
    missingId: {
      id = R.id.delegate_load_more_progress;
      ProgressBar delegateLoadMoreProgress = rootView.findViewById(id);
      if (delegateLoadMoreProgress == null) {
        break missingId;
      }

      id = R.id.delegate_load_more_text;
      TextView delegateLoadMoreText = rootView.findViewById(id);
      if (delegateLoadMoreText == null) {
        break missingId;
      }

      return new DelegateLoadMoreBinding((RelativeLayout) rootView, delegateLoadMoreProgress,
          delegateLoadMoreText);
    }
    // Runs only after a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
