/*
 * Binds the slug layout, whose root is a KeyboardRelativeLayout, to final references for its
 * action, footer, navigation, input and sub-action views. Both inflate overloads build the tree
 * from R.layout.fragment_slug and pass the root to bind, which looks up each child by id and
 * throws, naming the first id it cannot find. The root is held twice: as the private root that
 * getRoot returns and as the public fragmentSlugRoot field, and both refer to the same object.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.HoneyActionView;
import com.pelbetra.base.views.HoneyInputView;
import com.pelbetra.base.views.HoneyNavigationView;
import com.pelbetra.base.views.KeyboardRelativeLayout;

public final class FragmentSlugBinding implements ViewBinding {
  @NonNull
  private final KeyboardRelativeLayout rootView;

  @NonNull
  public final HoneyActionView fragmentSlugAction;

  @NonNull
  public final RelativeLayout fragmentSlugFooter;

  @NonNull
  public final HoneyNavigationView fragmentSlugNav;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by looking up an id, so
   * the layout's outermost view must itself be of this type.
   */
  @NonNull
  public final KeyboardRelativeLayout fragmentSlugRoot;

  @NonNull
  public final HoneyInputView fragmentSlugSlug;

  @NonNull
  public final AppCompatTextView fragmentSlugSubAction;

  /**
   * Called only from bind, after every looked-up argument has been checked for null.
   */
  private FragmentSlugBinding(@NonNull KeyboardRelativeLayout rootView,
      @NonNull HoneyActionView fragmentSlugAction, @NonNull RelativeLayout fragmentSlugFooter,
      @NonNull HoneyNavigationView fragmentSlugNav, @NonNull KeyboardRelativeLayout fragmentSlugRoot,
      @NonNull HoneyInputView fragmentSlugSlug, @NonNull AppCompatTextView fragmentSlugSubAction) {
    this.rootView = rootView;
    this.fragmentSlugAction = fragmentSlugAction;
    this.fragmentSlugFooter = fragmentSlugFooter;
    this.fragmentSlugNav = fragmentSlugNav;
    this.fragmentSlugRoot = fragmentSlugRoot;
    this.fragmentSlugSlug = fragmentSlugSlug;
    this.fragmentSlugSubAction = fragmentSlugSubAction;
  }

  @Override
  @NonNull
  public KeyboardRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is handed to the inflater only for layout params. A true
   * attachToParent needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentSlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_slug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlugBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.fragment_slug_action;
      HoneyActionView fragmentSlugAction = rootView.findViewById(id);
      if (fragmentSlugAction == null) {
        break missingId;
      }

      id = R.id.fragment_slug_footer;
      RelativeLayout fragmentSlugFooter = rootView.findViewById(id);
      if (fragmentSlugFooter == null) {
        break missingId;
      }

      id = R.id.fragment_slug_nav;
      HoneyNavigationView fragmentSlugNav = rootView.findViewById(id);
      if (fragmentSlugNav == null) {
        break missingId;
      }

      // This cast runs in the middle of the block, before the last two lookups. A root of another
      // type therefore throws ClassCastException even when the slug or sub-action view is also
      // missing. No id is set here, because this step never breaks out.
      KeyboardRelativeLayout fragmentSlugRoot = (KeyboardRelativeLayout) rootView;

      id = R.id.fragment_slug_slug;
      HoneyInputView fragmentSlugSlug = rootView.findViewById(id);
      if (fragmentSlugSlug == null) {
        break missingId;
      }

      id = R.id.fragment_slug_sub_action;
      AppCompatTextView fragmentSlugSubAction = rootView.findViewById(id);
      if (fragmentSlugSubAction == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts yield the same reference, so rootView and
      // fragmentSlugRoot are identical.
      return new FragmentSlugBinding((KeyboardRelativeLayout) rootView, fragmentSlugAction,
          fragmentSlugFooter, fragmentSlugNav, fragmentSlugRoot, fragmentSlugSlug,
          fragmentSlugSubAction);
    }
    // id still holds the value from the lookup that broke out, since the root cast in between
    // never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
