/*
 * Binds the social accounts screen layout, whose root is a KeyboardRelativeLayout, to typed
 * references for its back button, detail text, four text inputs, save button and save container.
 * inflate builds the view tree from the layout resource and passes it to bind. bind looks up
 * children by ID in a fixed order and returns a holder only when all eight lookups succeed. The
 * root is exposed twice, through getRoot and through the public activitySocialAccountsRoot field,
 * and both point to the same object. A failed lookup throws a NullPointerException that names the
 * missing ID.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.KeyboardRelativeLayout;

public final class ActivitySocialAccountsBinding implements ViewBinding {
  /**
   * Same object as activitySocialAccountsRoot, because bind passes the root in both positions
   * after casting it.
   */
  @NonNull
  private final KeyboardRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView activitySocialAccountsBack;

  @NonNull
  public final AppCompatTextView activitySocialAccountsDetail;

  @NonNull
  public final AppCompatEditText activitySocialAccountsFacebookInput;

  @NonNull
  public final AppCompatEditText activitySocialAccountsInstagramInput;

  @NonNull
  public final AppCompatEditText activitySocialAccountsLinkedinInput;

  /**
   * Not looked up by ID: bind takes it from the root view itself, so it needs no child with its
   * own ID.
   */
  @NonNull
  public final KeyboardRelativeLayout activitySocialAccountsRoot;

  @NonNull
  public final AppCompatTextView activitySocialAccountsSave;

  @NonNull
  public final RelativeLayout activitySocialAccountsSaveContainer;

  @NonNull
  public final AppCompatEditText activitySocialAccountsTwitterInput;

  /**
   * Private; only bind constructs it, after every lookup has returned a non-null view.
   */
  private ActivitySocialAccountsBinding(@NonNull KeyboardRelativeLayout rootView,
      @NonNull AppCompatImageView activitySocialAccountsBack,
      @NonNull AppCompatTextView activitySocialAccountsDetail,
      @NonNull AppCompatEditText activitySocialAccountsFacebookInput,
      @NonNull AppCompatEditText activitySocialAccountsInstagramInput,
      @NonNull AppCompatEditText activitySocialAccountsLinkedinInput,
      @NonNull KeyboardRelativeLayout activitySocialAccountsRoot,
      @NonNull AppCompatTextView activitySocialAccountsSave,
      @NonNull RelativeLayout activitySocialAccountsSaveContainer,
      @NonNull AppCompatEditText activitySocialAccountsTwitterInput) {
    this.rootView = rootView;
    this.activitySocialAccountsBack = activitySocialAccountsBack;
    this.activitySocialAccountsDetail = activitySocialAccountsDetail;
    this.activitySocialAccountsFacebookInput = activitySocialAccountsFacebookInput;
    this.activitySocialAccountsInstagramInput = activitySocialAccountsInstagramInput;
    this.activitySocialAccountsLinkedinInput = activitySocialAccountsLinkedinInput;
    this.activitySocialAccountsRoot = activitySocialAccountsRoot;
    this.activitySocialAccountsSave = activitySocialAccountsSave;
    this.activitySocialAccountsSaveContainer = activitySocialAccountsSaveContainer;
    this.activitySocialAccountsTwitterInput = activitySocialAccountsTwitterInput;
  }

  @Override
  @NonNull
  public KeyboardRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the returned root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps one path into bind, while
    // still letting the inflater build layout params for the given parent.
    View root = inflater.inflate(R.layout.activity_social_accounts, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so callers passing true must also supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialAccountsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block ends with a return, so control reaches the throw after it only through a
    // break from a failed lookup.
    missingId: {
      id = R.id.activity_social_accounts_back;
      AppCompatImageView activitySocialAccountsBack = rootView.findViewById(id);
      if (activitySocialAccountsBack == null) {
        break missingId;
      }

      id = R.id.activity_social_accounts_detail;
      AppCompatTextView activitySocialAccountsDetail = rootView.findViewById(id);
      if (activitySocialAccountsDetail == null) {
        break missingId;
      }

      id = R.id.activity_social_accounts_facebook_input;
      AppCompatEditText activitySocialAccountsFacebookInput = rootView.findViewById(id);
      if (activitySocialAccountsFacebookInput == null) {
        break missingId;
      }

      id = R.id.activity_social_accounts_instagram_input;
      AppCompatEditText activitySocialAccountsInstagramInput = rootView.findViewById(id);
      if (activitySocialAccountsInstagramInput == null) {
        break missingId;
      }

      id = R.id.activity_social_accounts_linkedin_input;
      AppCompatEditText activitySocialAccountsLinkedinInput = rootView.findViewById(id);
      if (activitySocialAccountsLinkedinInput == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, so no break can happen at this step
      // and id still holds the LinkedIn ID from the step before. The cast throws
      // ClassCastException if the inflated root is not a KeyboardRelativeLayout.
      KeyboardRelativeLayout activitySocialAccountsRoot = (KeyboardRelativeLayout) rootView;

      id = R.id.activity_social_accounts_save;
      AppCompatTextView activitySocialAccountsSave = rootView.findViewById(id);
      if (activitySocialAccountsSave == null) {
        break missingId;
      }

      id = R.id.activity_social_accounts_save_container;
      RelativeLayout activitySocialAccountsSaveContainer = rootView.findViewById(id);
      if (activitySocialAccountsSaveContainer == null) {
        break missingId;
      }

      id = R.id.activity_social_accounts_twitter_input;
      AppCompatEditText activitySocialAccountsTwitterInput = rootView.findViewById(id);
      if (activitySocialAccountsTwitterInput == null) {
        break missingId;
      }

      // Casting rootView again gives the same object as activitySocialAccountsRoot, so getRoot and
      // that field stay identical.
      return new ActivitySocialAccountsBinding((KeyboardRelativeLayout) rootView,
          activitySocialAccountsBack, activitySocialAccountsDetail,
          activitySocialAccountsFacebookInput, activitySocialAccountsInstagramInput,
          activitySocialAccountsLinkedinInput, activitySocialAccountsRoot, activitySocialAccountsSave, activitySocialAccountsSaveContainer,
          activitySocialAccountsTwitterInput);
    }
    // Reached only after a break, so id is the last ID assigned, which is the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
