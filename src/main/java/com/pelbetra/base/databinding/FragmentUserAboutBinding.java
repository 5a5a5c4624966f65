/*
 * Binds the user-about layout, rooted in a NestedScrollView, to seven child views: a linked text
 * view, two linear containers, a TagView from the tagview library and three AppCompat text views.
 * Both inflate overloads create the tree from R.layout.fragment_user_about and give its root to
 * bind. bind finds each child by id in field order and either returns the filled binding or throws
 * with the name of the first missing id. No other state is kept, and every reference is final.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cunoraz.tagview.TagView;
import com.pelbetra.base.R;
import com.pelbetra.base.views.LinkedTextView;

public final class FragmentUserAboutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinkedTextView fragmentUserAboutBiography;

  @NonNull
  public final LinearLayout fragmentUserAboutFieldsContainer;

  /**
   * Named as a container but typed as TagView rather than a plain layout. Changing its type means
   * changing this field, the constructor parameter and the lookup in bind together.
   */
  @NonNull
  public final TagView fragmentUserAboutGroupsContainer;

  @NonNull
  public final AppCompatTextView fragmentUserAboutGroupsTitle;

  /**
   * bind requires this view along with the groups container and title, so a layout without it
   * fails even if the other two are present.
   */
  @NonNull
  public final AppCompatTextView fragmentUserAboutGroupsZeroState;

  @NonNull
  public final LinearLayout fragmentUserAboutSocialContainer;

  @NonNull
  public final AppCompatTextView fragmentUserAboutSocialTitle;

  /**
   * Called only from bind, with arguments already checked for null. Parameters of the same type,
   * such as the four AppCompatTextView ones, can be swapped without a compile error, so bind's
   * argument order must match this list.
   */
  private FragmentUserAboutBinding(@NonNull NestedScrollView rootView,
      @NonNull LinkedTextView fragmentUserAboutBiography,
      @NonNull LinearLayout fragmentUserAboutFieldsContainer,
      @NonNull TagView fragmentUserAboutGroupsContainer,
      @NonNull AppCompatTextView fragmentUserAboutGroupsTitle,
      @NonNull AppCompatTextView fragmentUserAboutGroupsZeroState,
      @NonNull LinearLayout fragmentUserAboutSocialContainer,
      @NonNull AppCompatTextView fragmentUserAboutSocialTitle) {
    this.rootView = rootView;
    this.fragmentUserAboutBiography = fragmentUserAboutBiography;
    this.fragmentUserAboutFieldsContainer = fragmentUserAboutFieldsContainer;
    this.fragmentUserAboutGroupsContainer = fragmentUserAboutGroupsContainer;
    this.fragmentUserAboutGroupsTitle = fragmentUserAboutGroupsTitle;
    this.fragmentUserAboutGroupsZeroState = fragmentUserAboutGroupsZeroState;
    this.fragmentUserAboutSocialContainer = fragmentUserAboutSocialContainer;
    this.fragmentUserAboutSocialTitle = fragmentUserAboutSocialTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes produce no LayoutParams until it is
   * added to one.
   */
  @NonNull
  public static FragmentUserAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params, and attachment is done with
   * addView so that bind always receives the layout's own root. A true attachToParent with a null
   * parent fails at addView.
   */
  @NonNull
  public static FragmentUserAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    // The first of seven lookups in field order. The first lookup that returns null breaks out
    // with its id kept. A layout lacking both titles, for example, reports
    // fragment_user_about_groups_title, because that title is checked before the social title.
    missingId: {
      id = R.id.fragment_user_about_biography;
      LinkedTextView fragmentUserAboutBiography = rootView.findViewById(id);
      if (fragmentUserAboutBiography == null) {
        break missingId;
      }

      id = R.id.fragment_user_about_fields_container;
      LinearLayout fragmentUserAboutFieldsContainer = rootView.findViewById(id);
      if (fragmentUserAboutFieldsContainer == null) {
        break missingId;
      }

      id = R.id.fragment_user_about_groups_container;
      // findViewById infers TagView from the variable, so a view of another type at this id throws
      // ClassCastException here rather than the missing-view exception.
      TagView fragmentUserAboutGroupsContainer = rootView.findViewById(id);
      if (fragmentUserAboutGroupsContainer == null) {
        break missingId;
      }

      id = R.id.fragment_user_about_groups_title;
      AppCompatTextView fragmentUserAboutGroupsTitle = rootView.findViewById(id);
      if (fragmentUserAboutGroupsTitle == null) {
        break missingId;
      }

      id = R.id.fragment_user_about_groups_zero_state;
      AppCompatTextView fragmentUserAboutGroupsZeroState = rootView.findViewById(id);
      if (fragmentUserAboutGroupsZeroState == null) {
        break missingId;
      }

      id = R.id.fragment_user_about_social_container;
      LinearLayout fragmentUserAboutSocialContainer = rootView.findViewById(id);
      if (fragmentUserAboutSocialContainer == null) {
        break missingId;
      }

      id = R.id.fragment_user_about_social_title;
      AppCompatTextView fragmentUserAboutSocialTitle = rootView.findViewById(id);
      if (fragmentUserAboutSocialTitle == null) {
        break missingId;
      }

      // The NestedScrollView cast comes only after all seven lookups succeed, so a wrong root type
      // shows up as ClassCastException only for layouts that contain every child.
      return new FragmentUserAboutBinding((NestedScrollView) rootView, fragmentUserAboutBiography,
          fragmentUserAboutFieldsContainer, fragmentUserAboutGroupsContainer,
          fragmentUserAboutGroupsTitle, fragmentUserAboutGroupsZeroState,
          fragmentUserAboutSocialContainer, fragmentUserAboutSocialTitle);
    }
    // Converts the kept id into its package:type/entry resource name for the message; an id that
    // is not in the resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
