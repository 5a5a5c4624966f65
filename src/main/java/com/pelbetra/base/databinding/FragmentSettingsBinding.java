/*
 * Holds direct, typed references to every view of the settings screen layout, so callers can reach
 * them without repeated lookups. A caller gets an instance from inflate, which builds the layout
 * under an optional parent and passes its root to bind, or by calling bind on a root that already
 * exists. bind looks up thirty-three views by id in a fixed order. If all are found, they go to
 * the private constructor; otherwise the first absent one aborts the call with an exception naming
 * its id. An instance holds no state beyond those final references, with the scroll container as
 * root.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.SettingToggleView;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

/**
 * Every public field is final and non-null once constructed, because bind is the only path to the
 * constructor and it refuses to construct if any lookup fails.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the given root to ScrollView only after
   * all lookups succeed, so a root of another type fails with a ClassCastException at that point.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Eighteen LinearLayout fields follow, each filled from the id that matches its name in snake
   * case, for example fragmentSettingsContainerAbout from fragment_settings_container_about.
   */
  @NonNull
  public final LinearLayout fragmentSettingsContainer;

  @NonNull
  public final LinearLayout fragmentSettingsContainerAbout;

  @NonNull
  public final LinearLayout fragmentSettingsContainerBlocks;

  @NonNull
  public final LinearLayout fragmentSettingsContainerBrand;

  @NonNull
  public final LinearLayout fragmentSettingsContainerCardOnFile;

  @NonNull
  public final LinearLayout fragmentSettingsContainerData;

  @NonNull
  public final LinearLayout fragmentSettingsContainerDebug;

  @NonNull
  public final LinearLayout fragmentSettingsContainerEmail;

  @NonNull
  public final LinearLayout fragmentSettingsContainerExport;

  @NonNull
  public final LinearLayout fragmentSettingsContainerHelp;

  @NonNull
  public final LinearLayout fragmentSettingsContainerLicense;

  @NonNull
  public final LinearLayout fragmentSettingsContainerMemberships;

  @NonNull
  public final LinearLayout fragmentSettingsContainerNotifications;

  @NonNull
  public final LinearLayout fragmentSettingsContainerPassword;

  @NonNull
  public final LinearLayout fragmentSettingsContainerPaymentsInvoices;

  @NonNull
  public final LinearLayout fragmentSettingsContainerPrivacy;

  @NonNull
  public final LinearLayout fragmentSettingsContainerSocial;

  @NonNull
  public final LinearLayout fragmentSettingsContainerTerms;

  /**
   * Seven TextView fields share their suffixes with containers above (blocks, card on file, email,
   * memberships, notifications, password, payments invoices) and are looked up the same way.
   */
  @NonNull
  public final TextView fragmentSettingsInputBlocks;

  @NonNull
  public final TextView fragmentSettingsInputCardOnFile;

  @NonNull
  public final TextView fragmentSettingsInputEmail;

  @NonNull
  public final TextView fragmentSettingsInputMemberships;

  @NonNull
  public final TextView fragmentSettingsInputNotifications;

  @NonNull
  public final TextView fragmentSettingsInputPassword;

  @NonNull
  public final TextView fragmentSettingsInputPaymentsInvoices;

  @NonNull
  public final Button fragmentSettingsLogOut;

  @NonNull
  public final ProgressBar fragmentSettingsProgressBar;

  /**
   * The two toggles have a project view type; bind only checks that a view with this id exists,
   * and the assignment then requires the layout's view to be of this type.
   */
  @NonNull
  public final SettingToggleView fragmentSettingsToggleFacebook;

  @NonNull
  public final SettingToggleView fragmentSettingsToggleTwitter;

  @NonNull
  public final AppCompatRoundedImageView fragmentSettingsUserIcon;

  @NonNull
  public final TextView fragmentSettingsUserName;

  @NonNull
  public final TextView fragmentSettingsUserUsername;

  @NonNull
  public final TextView fragmentSettingsVersion;

  /**
   * Private, so instances only come from bind; it stores each argument unchanged and does no
   * checking of its own, relying on bind to pass non-null views in the same order as the
   * parameters.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout fragmentSettingsContainer,
      @NonNull LinearLayout fragmentSettingsContainerAbout,
      @NonNull LinearLayout fragmentSettingsContainerBlocks,
      @NonNull LinearLayout fragmentSettingsContainerBrand,
      @NonNull LinearLayout fragmentSettingsContainerCardOnFile,
      @NonNull LinearLayout fragmentSettingsContainerData,
      @NonNull LinearLayout fragmentSettingsContainerDebug,
      @NonNull LinearLayout fragmentSettingsContainerEmail,
      @NonNull LinearLayout fragmentSettingsContainerExport,
      @NonNull LinearLayout fragmentSettingsContainerHelp,
      @NonNull LinearLayout fragmentSettingsContainerLicense,
      @NonNull LinearLayout fragmentSettingsContainerMemberships,
      @NonNull LinearLayout fragmentSettingsContainerNotifications,
      @NonNull LinearLayout fragmentSettingsContainerPassword,
      @NonNull LinearLayout fragmentSettingsContainerPaymentsInvoices,
      @NonNull LinearLayout fragmentSettingsContainerPrivacy,
      @NonNull LinearLayout fragmentSettingsContainerSocial,
      @NonNull LinearLayout fragmentSettingsContainerTerms, @NonNull TextView fragmentSettingsInputBlocks,
      @NonNull TextView fragmentSettingsInputCardOnFile, @NonNull TextView fragmentSettingsInputEmail,
      @NonNull TextView fragmentSettingsInputMemberships,
      @NonNull TextView fragmentSettingsInputNotifications,
      @NonNull TextView fragmentSettingsInputPassword,
      @NonNull TextView fragmentSettingsInputPaymentsInvoices, @NonNull Button fragmentSettingsLogOut,
      @NonNull ProgressBar fragmentSettingsProgressBar,
      @NonNull SettingToggleView fragmentSettingsToggleFacebook,
      @NonNull SettingToggleView fragmentSettingsToggleTwitter,
      @NonNull AppCompatRoundedImageView fragmentSettingsUserIcon,
      @NonNull TextView fragmentSettingsUserName, @NonNull TextView fragmentSettingsUserUsername,
      @NonNull TextView fragmentSettingsVersion) {
    this.rootView = rootView;
    this.fragmentSettingsContainer = fragmentSettingsContainer;
    this.fragmentSettingsContainerAbout = fragmentSettingsContainerAbout;
    this.fragmentSettingsContainerBlocks = fragmentSettingsContainerBlocks;
    this.fragmentSettingsContainerBrand = fragmentSettingsContainerBrand;
    this.fragmentSettingsContainerCardOnFile = fragmentSettingsContainerCardOnFile;
    this.fragmentSettingsContainerData = fragmentSettingsContainerData;
    this.fragmentSettingsContainerDebug = fragmentSettingsContainerDebug;
    this.fragmentSettingsContainerEmail = fragmentSettingsContainerEmail;
    this.fragmentSettingsContainerExport = fragmentSettingsContainerExport;
    this.fragmentSettingsContainerHelp = fragmentSettingsContainerHelp;
    this.fragmentSettingsContainerLicense = fragmentSettingsContainerLicense;
    this.fragmentSettingsContainerMemberships = fragmentSettingsContainerMemberships;
    this.fragmentSettingsContainerNotifications = fragmentSettingsContainerNotifications;
    this.fragmentSettingsContainerPassword = fragmentSettingsContainerPassword;
    this.fragmentSettingsContainerPaymentsInvoices = fragmentSettingsContainerPaymentsInvoices;
    this.fragmentSettingsContainerPrivacy = fragmentSettingsContainerPrivacy;
    this.fragmentSettingsContainerSocial = fragmentSettingsContainerSocial;
    this.fragmentSettingsContainerTerms = fragmentSettingsContainerTerms;
    this.fragmentSettingsInputBlocks = fragmentSettingsInputBlocks;
    this.fragmentSettingsInputCardOnFile = fragmentSettingsInputCardOnFile;
    this.fragmentSettingsInputEmail = fragmentSettingsInputEmail;
    this.fragmentSettingsInputMemberships = fragmentSettingsInputMemberships;
    this.fragmentSettingsInputNotifications = fragmentSettingsInputNotifications;
    this.fragmentSettingsInputPassword = fragmentSettingsInputPassword;
    this.fragmentSettingsInputPaymentsInvoices = fragmentSettingsInputPaymentsInvoices;
    this.fragmentSettingsLogOut = fragmentSettingsLogOut;
    this.fragmentSettingsProgressBar = fragmentSettingsProgressBar;
    this.fragmentSettingsToggleFacebook = fragmentSettingsToggleFacebook;
    this.fragmentSettingsToggleTwitter = fragmentSettingsToggleTwitter;
    this.fragmentSettingsUserIcon = fragmentSettingsUserIcon;
    this.fragmentSettingsUserName = fragmentSettingsUserName;
    this.fragmentSettingsUserUsername = fragmentSettingsUserUsername;
    this.fragmentSettingsVersion = fragmentSettingsVersion;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to ScrollView, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater builds no layout params from a container and the root is
   * attached nowhere; the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, since addView is called on parent
   * directly.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false for attaching still lets the inflater create layout params
    // from parent, while the attach step stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // Adding by hand keeps the returned root the inflated layout itself; letting inflate attach
      // would return parent instead.
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown even though the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated root whose tree holds all the required ids; each findViewById
   * call searches rootView and its descendants.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Example: if fragment_settings_container_about is absent, the first lookup succeeds, id is
    // reassigned to the about id, the second check breaks out, and the code after the block
    // reports that id without reaching the constructor.
    missingId: {
      id = R.id.fragment_settings_container;
      // findViewById is generic, so the result is cast to LinearLayout at this assignment; a view
      // with this id but an unrelated type throws ClassCastException here rather than breaking
      // out.
      LinearLayout fragmentSettingsContainer = rootView.findViewById(id);
      if (fragmentSettingsContainer == null) {
        break missingId;
      }

      id = R.id.fragment_settings_container_about;
      LinearLayout fragmentSettingsContainerAbout = rootView.findViewById(id);
      if (fragmentSettingsContainerAbout == null) {
        break missingId;
      }

      id = R.id.fragment_settings_container_blocks;
      LinearLayout fragmentSettingsContainerBlocks = rootView.findViewById(id);
      if (fragmentSettingsContainerBlocks == null) {
        break missingId;
      }

      id = R.id.fragment_settings_container_brand;
      LinearLayout fragmentSettingsContainerBrand = rootView.findViewById(id);
      if (fragmentSettingsContainerBrand == null) {
        break missingId;
      }

      id = R.id.fragment_settings_container_card_on_file;
      LinearLayout fragmentSettingsContainerCardOnFile = rootView.findViewById(id);
      if (fragmentSettingsContainerCardOnFile == null) {
        break missingId;
      }

      // Each step reassigns id before its lookup, which keeps id equal to the most recently
      // attempted view whenever a break happens.
      id = R.id.fragment_settings_container_data;
      LinearLayout fragmentSettingsContainerData = rootView.findViewById(id);
      if (fragmentSettingsContainerData == null) {
        break missingId;
      }

      id = R.id.fragment_settings_container_debug;
      LinearLayout fragmentSettingsContainerDebug = rootView.findViewById(id);
      if (fragmentSettingsContainerDebug == null) {
        break missingId;
      }

      id = R.id.fragment_settings_container_email;
      LinearLayout fragmentSettingsContainerEmail = rootView.findViewById(id);
      if (fragmentSettingsContainerEmail == null) {
        break missingId;
      }

      id = R.id.fragment_settings_container_export;
      LinearLayout fragmentSettingsContainerExport = rootView.findViewById(id);
      if (fragmentSettingsContainerExport == null) {
        break missingId;
      }

      id = R.id.fragment_settings_container_help;
      LinearLayout fragmentSettingsContainerHelp = rootView.findViewById(id);
      if (fragmentSettingsContainerHelp == null) {
        break missingId;
      }

      id = R.id.fragment_settings_container_license;
      LinearLayout fragmentSettingsContainerLicense = rootView.findViewById(id);
      if (fragmentSettingsContainerLicense == null) {
        break missingId;
      }

      id = R.id.fragment_settings_container_memberships;
      LinearLayout fragmentSettingsContainerMemberships = rootView.findViewById(id);
      if (fragmentSettingsContainerMemberships == null) {
        break missingId;
      }

      id = R.id.fragment_settings_container_notifications;
      LinearLayout fragmentSettingsContainerNotifications = rootView.findViewById(id);
      if (fragmentSettingsContainerNotifications == null) {
        break missingId;
      }

      id = R.id.fragment_settings_container_password;
      LinearLayout fragmentSettingsContainerPassword = rootView.findViewById(id);
      if (fragmentSettingsContainerPassword == null) {
        break missingId;
      }

      id = R.id.fragment_settings_container_payments_invoices;
      LinearLayout fragmentSettingsContainerPaymentsInvoices = rootView.findViewById(id);
      if (fragmentSettingsContainerPaymentsInvoices == null) {
        break missingId;
      }

      id = R.id.fragment_settings_container_privacy;
      LinearLayout fragmentSettingsContainerPrivacy = rootView.findViewById(id);
      if (fragmentSettingsContainerPrivacy == null) {
        break missingId;
      }

      id = R.id.fragment_settings_container_social;
      LinearLayout fragmentSettingsContainerSocial = rootView.findViewById(id);
      if (fragmentSettingsContainerSocial == null) {
        break missingId;
      }

      id = R.id.fragment_settings_container_terms;
      LinearLayout fragmentSettingsContainerTerms = rootView.findViewById(id);
      if (fragmentSettingsContainerTerms == null) {
        break missingId;
      }

      // The order of checks only decides which id is reported when several are missing; when all
      // exist, the result is the same.
      id = R.id.fragment_settings_input_blocks;
      TextView fragmentSettingsInputBlocks = rootView.findViewById(id);
      if (fragmentSettingsInputBlocks == null) {
        break missingId;
      }

      id = R.id.fragment_settings_input_card_on_file;
      TextView fragmentSettingsInputCardOnFile = rootView.findViewById(id);
      if (fragmentSettingsInputCardOnFile == null) {
        break missingId;
      }

      id = R.id.fragment_settings_input_email;
      TextView fragmentSettingsInputEmail = rootView.findViewById(id);
      if (fragmentSettingsInputEmail == null) {
        break missingId;
      }

      id = R.id.fragment_settings_input_memberships;
      TextView fragmentSettingsInputMemberships = rootView.findViewById(id);
      if (fragmentSettingsInputMemberships == null) {
        break missingId;
      }

      id = R.id.fragment_settings_input_notifications;
      TextView fragmentSettingsInputNotifications = rootView.findViewById(id);
      if (fragmentSettingsInputNotifications == null) {
        break missingId;
      }

      id = R.id.fragment_settings_input_password;
      TextView fragmentSettingsInputPassword = rootView.findViewById(id);
      if (fragmentSettingsInputPassword == null) {
        break missingId;
      }

      id = R.id.fragment_settings_input_payments_invoices;
      TextView fragmentSettingsInputPaymentsInvoices = rootView.findViewById(id);
      if (fragmentSettingsInputPaymentsInvoices == null) {
        break missingId;
      }

      // The button, progress bar, toggles, icon and text views below follow the same pattern and
      // differ only in the type cast at assignment.
      id = R.id.fragment_settings_log_out;
      Button fragmentSettingsLogOut = rootView.findViewById(id);
      if (fragmentSettingsLogOut == null) {
        break missingId;
      }

      id = R.id.fragment_settings_progress_bar;
      ProgressBar fragmentSettingsProgressBar = rootView.findViewById(id);
      if (fragmentSettingsProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_settings_toggle_facebook;
      SettingToggleView fragmentSettingsToggleFacebook = rootView.findViewById(id);
      if (fragmentSettingsToggleFacebook == null) {
        break missingId;
      }

      id = R.id.fragment_settings_toggle_twitter;
      SettingToggleView fragmentSettingsToggleTwitter = rootView.findViewById(id);
      if (fragmentSettingsToggleTwitter == null) {
        break missingId;
      }

      id = R.id.fragment_settings_user_icon;
      AppCompatRoundedImageView fragmentSettingsUserIcon = rootView.findViewById(id);
      if (fragmentSettingsUserIcon == null) {
        break missingId;
      }

      id = R.id.fragment_settings_user_name;
      TextView fragmentSettingsUserName = rootView.findViewById(id);
      if (fragmentSettingsUserName == null) {
        break missingId;
      }

      id = R.id.fragment_settings_user_username;
      TextView fragmentSettingsUserUsername = rootView.findViewById(id);
      if (fragmentSettingsUserUsername == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all thirty-three views were found.
      id = R.id.fragment_settings_version;
      TextView fragmentSettingsVersion = rootView.findViewById(id);
      if (fragmentSettingsVersion == null) {
        break missingId;
      }

      // The root is cast to ScrollView only now, and the views are passed in the constructor's
      // parameter order; swapping two arguments of the same type would compile but bind the wrong
      // views.
      return new FragmentSettingsBinding((ScrollView) rootView, fragmentSettingsContainer,
          fragmentSettingsContainerAbout, fragmentSettingsContainerBlocks,
          fragmentSettingsContainerBrand, fragmentSettingsContainerCardOnFile,
          fragmentSettingsContainerData, fragmentSettingsContainerDebug, fragmentSettingsContainerEmail,
          fragmentSettingsContainerExport, fragmentSettingsContainerHelp,
          fragmentSettingsContainerLicense, fragmentSettingsContainerMemberships,
          fragmentSettingsContainerNotifications, fragmentSettingsContainerPassword,
          fragmentSettingsContainerPaymentsInvoices, fragmentSettingsContainerPrivacy,
          fragmentSettingsContainerSocial, fragmentSettingsContainerTerms, fragmentSettingsInputBlocks,
          fragmentSettingsInputCardOnFile, fragmentSettingsInputEmail, fragmentSettingsInputMemberships,
          fragmentSettingsInputNotifications, fragmentSettingsInputPassword,
          fragmentSettingsInputPaymentsInvoices, fragmentSettingsLogOut, fragmentSettingsProgressBar,
          fragmentSettingsToggleFacebook, fragmentSettingsToggleTwitter, fragmentSettingsUserIcon,
          fragmentSettingsUserName, fragmentSettingsUserUsername, fragmentSettingsVersion);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so if
    // the version view is missing the message ends with id/fragment_settings_version after the
    // package.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return of bind and both inflate
    // overloads; callers see a missing view only as this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
