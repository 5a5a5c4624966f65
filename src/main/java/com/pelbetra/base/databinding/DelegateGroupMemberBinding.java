/*
 * Holds typed references to the four child views of the delegate_group_member layout under a
 * LinearLayout root: a bio TextView, a name TextView, an ImageButton and a rounded icon. Both
 * inflate overloads funnel into bind, which resolves every child once so later access is a field
 * read. A layout lacking any of these views fails at bind time, not on first use.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public final class DelegateGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delegateGroupMemberBio;

  @NonNull
  public final ImageButton delegateGroupMemberButton;

  @NonNull
  public final AppCompatRoundedImageView delegateGroupMemberIcon;

  @NonNull
  public final TextView delegateGroupMemberName;

  private DelegateGroupMemberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView delegateGroupMemberBio, @NonNull ImageButton delegateGroupMemberButton,
      @NonNull AppCompatRoundedImageView delegateGroupMemberIcon,
      @NonNull TextView delegateGroupMemberName) {
    this.rootView = rootView;
    this.delegateGroupMemberBio = delegateGroupMemberBio;
    this.delegateGroupMemberButton = delegateGroupMemberButton;
    this.delegateGroupMemberIcon = delegateGroupMemberIcon;
    this.delegateGroupMemberName = delegateGroupMemberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching happens once, through the addView
    // below when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.delegate_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateGroupMemberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: bio, button, icon, name. The first null breaks out with id
    // naming that view, so if both bio and name are absent only bio is reported.
    missingId: {
      id = R.id.delegate_group_member_bio;
      TextView delegateGroupMemberBio = (TextView) rootView.findViewById(id);
      if (delegateGroupMemberBio == null) {
        break missingId;
      }

      id = R.id.delegate_group_member_button;
      ImageButton delegateGroupMemberButton = (ImageButton) rootView.findViewById(id);
      if (delegateGroupMemberButton == null) {
        break missingId;
      }

      id = R.id.delegate_group_member_icon;
      // The cast assumes the view with this id is an AppCompatRoundedImageView; another type there
      // throws ClassCastException, not the missing-view error.
      AppCompatRoundedImageView delegateGroupMemberIcon = (AppCompatRoundedImageView) rootView.findViewById(id);
      if (delegateGroupMemberIcon == null) {
        break missingId;
      }

      id = R.id.delegate_group_member_name;
      TextView delegateGroupMemberName = (TextView) rootView.findViewById(id);
      if (delegateGroupMemberName == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout means bind also requires the layout root to be that type.
      return new DelegateGroupMemberBinding((LinearLayout) rootView, delegateGroupMemberBio,
          delegateGroupMemberButton, delegateGroupMemberIcon, delegateGroupMemberName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
