/*
 * Binds the delegate_group_member_search layout under a LinearLayout root, giving typed access to
 * a search EditText, an empty-state TextView, a search icon, and a verified border and verified
 * icon. inflate creates the tree and hands it to bind, which looks up all five children in one
 * pass and refuses to build the object if any is absent. Callers keep the returned binding for the
 * life of the view instead of searching the tree again.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class DelegateGroupMemberSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText delegateGroupMemberSearchEditText;

  @NonNull
  public final TextView delegateGroupMemberSearchEmptyState;

  @NonNull
  public final ImageView delegateGroupMemberSearchIcon;

  @NonNull
  public final View delegateGroupMemberSearchVerifiedBorder;

  @NonNull
  public final ImageView delegateGroupMemberSearchVerifiedIcon;

  private DelegateGroupMemberSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText delegateGroupMemberSearchEditText,
      @NonNull TextView delegateGroupMemberSearchEmptyState,
      @NonNull ImageView delegateGroupMemberSearchIcon,
      @NonNull View delegateGroupMemberSearchVerifiedBorder,
      @NonNull ImageView delegateGroupMemberSearchVerifiedIcon) {
    this.rootView = rootView;
    this.delegateGroupMemberSearchEditText = delegateGroupMemberSearchEditText;
    this.delegateGroupMemberSearchEmptyState = delegateGroupMemberSearchEmptyState;
    this.delegateGroupMemberSearchIcon = delegateGroupMemberSearchIcon;
    this.delegateGroupMemberSearchVerifiedBorder = delegateGroupMemberSearchVerifiedBorder;
    this.delegateGroupMemberSearchVerifiedIcon = delegateGroupMemberSearchVerifiedIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateGroupMemberSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateGroupMemberSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows parent's layout params. Attaching is
    // left to the addView below, and a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.delegate_group_member_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateGroupMemberSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves id on the view that failed.
    // The five lookups run in declared order and stop at the first miss.
    missingId: {
      id = R.id.delegate_group_member_search_edit_text;
      EditText delegateGroupMemberSearchEditText = (EditText) rootView.findViewById(id);
      if (delegateGroupMemberSearchEditText == null) {
        break missingId;
      }

      id = R.id.delegate_group_member_search_empty_state;
      TextView delegateGroupMemberSearchEmptyState = (TextView) rootView.findViewById(id);
      if (delegateGroupMemberSearchEmptyState == null) {
        break missingId;
      }

      id = R.id.delegate_group_member_search_icon;
      ImageView delegateGroupMemberSearchIcon = (ImageView) rootView.findViewById(id);
      if (delegateGroupMemberSearchIcon == null) {
        break missingId;
      }

      id = R.id.delegate_group_member_search_verified_border;
      // No cast is applied here because the field is typed as plain View, so any view class with
      // this id is accepted.
      View delegateGroupMemberSearchVerifiedBorder = rootView.findViewById(id);
      if (delegateGroupMemberSearchVerifiedBorder == null) {
        break missingId;
      }

      id = R.id.delegate_group_member_search_verified_icon;
      ImageView delegateGroupMemberSearchVerifiedIcon = (ImageView) rootView.findViewById(id);
      if (delegateGroupMemberSearchVerifiedIcon == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which matches the @NonNull marks on the
      // fields.
      return new DelegateGroupMemberSearchBinding((LinearLayout) rootView,
          delegateGroupMemberSearchEditText, delegateGroupMemberSearchEmptyState,
          delegateGroupMemberSearchIcon, delegateGroupMemberSearchVerifiedBorder,
          delegateGroupMemberSearchVerifiedIcon);
    }
    // getResourceName yields the full package:type/entry form, so a missing edit text reports a
    // name ending in id/delegate_group_member_search_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
