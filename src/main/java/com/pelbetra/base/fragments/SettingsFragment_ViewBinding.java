/*
 * Connects SettingsFragment to its inflated layout. The constructor looks up every required view,
 * assigns the fragment's fields and installs a click listener per row that calls the matching
 * handler. It keeps each clicked view so that unbind can remove those listeners. unbind then
 * clears the fragment's fields and works only once. Construction and unbind form a pair: fields
 * are valid from construction until unbind.
 */
package com.pelbetra.base.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.SettingToggleView;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

/**
 * Holds the fragment and one reference per clickable row. These are exactly the views whose
 * listeners unbind must later remove.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, and that null marks the bindings as already
   * cleared.
   */
  private SettingsFragment target;

  /**
   * Each view... field holds the row view found for one click id in the constructor. It is kept
   * only so unbind can detach that view's listener.
   */
  private View view7f0a035f;

  private View view7f0a0365;

  private View view7f0a0364;

  private View view7f0a035a;

  private View view7f0a0363;

  private View view7f0a035c;

  private View view7f0a0366;

  private View view7f0a0369;

  private View view7f0a0367;

  private View view7f0a035d;

  private View view7f0a0360;

  private View view7f0a0359;

  private View view7f0a0362;

  private View view7f0a0361;

  private View view7f0a035e;

  private View view7f0a0371;

  /**
   * Runs every lookup eagerly, so a missing or mistyped view fails here, at bind time, rather than
   * at first use.
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    // One local is reused for every click lookup before its value is copied into the matching
    // field.
    View view;
    // findRequiredViewAsType throws when the id is absent or has another type, and the quoted
    // description names the field in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.fragment_settings_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.scrollerContainer = Utils.findRequiredViewAsType(source, R.id.fragment_settings_container, "field 'scrollerContainer'", LinearLayout.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.fragment_settings_user_icon, "field 'userIcon'", AppCompatRoundedImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.fragment_settings_user_name, "field 'userName'", TextView.class);
    target.userUsername = Utils.findRequiredViewAsType(source, R.id.fragment_settings_user_username, "field 'userUsername'", TextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.fragment_settings_input_email, "field 'userEmail'", TextView.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.fragment_settings_input_password, "field 'passwordInput'", TextView.class);
    target.notificationsInput = Utils.findRequiredViewAsType(source, R.id.fragment_settings_input_notifications, "field 'notificationsInput'", TextView.class);
    target.blocksInput = Utils.findRequiredViewAsType(source, R.id.fragment_settings_input_blocks, "field 'blocksInput'", TextView.class);
    target.socialContainer = Utils.findRequiredViewAsType(source, R.id.fragment_settings_container_social, "field 'socialContainer'", LinearLayout.class);
    target.twitterToggle = Utils.findRequiredViewAsType(source, R.id.fragment_settings_toggle_twitter, "field 'twitterToggle'", SettingToggleView.class);
    target.facebookToggle = Utils.findRequiredViewAsType(source, R.id.fragment_settings_toggle_facebook, "field 'facebookToggle'", SettingToggleView.class);
    target.membershipsInput = Utils.findRequiredViewAsType(source, R.id.fragment_settings_input_memberships, "field 'membershipsInput'", TextView.class);
    target.cardOnFileInput = Utils.findRequiredViewAsType(source, R.id.fragment_settings_input_card_on_file, "field 'cardOnFileInput'", TextView.class);
    target.paymentsInvoicesInput = Utils.findRequiredViewAsType(source, R.id.fragment_settings_input_payments_invoices, "field 'paymentsInvoicesInput'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.fragment_settings_version, "field 'version'", TextView.class);
    // The description string names the handler method, so a missing row reports which click method
    // could not be wired.
    view = Utils.findRequiredView(source, R.id.fragment_settings_container_email, "method 'onEmail'");
    view7f0a035f = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not open two
    // dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmail();
      }
    });
    // The password row is wired even when setUpVisibility later hides it. A hidden row simply
    // cannot be clicked.
    view = Utils.findRequiredView(source, R.id.fragment_settings_container_password, "method 'onPassword'");
    view7f0a0365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_settings_container_notifications, "method 'onNotifications'");
    view7f0a0364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotifications();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_settings_container_blocks, "method 'onBlocks'");
    view7f0a035a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlocks();
      }
    });
    // The memberships, card-on-file and payments rows each forward to a handler that passes a
    // different URL key to the presenter.
    view = Utils.findRequiredView(source, R.id.fragment_settings_container_memberships, "method 'onMemberships'");
    view7f0a0363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemberships();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_settings_container_card_on_file, "method 'onCardOnFile'");
    view7f0a035c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardOnFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_settings_container_payments_invoices, "method 'onPaymentsInvoices'");
    view7f0a0366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentsInvoices();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_settings_container_terms, "method 'onTerms'");
    view7f0a0369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTerms();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_settings_container_privacy, "method 'onPrivacy'");
    view7f0a0367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_settings_container_data, "method 'onData'");
    view7f0a035d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onData();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_settings_container_export, "method 'onExport'");
    view7f0a0360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExport();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_settings_container_about, "method 'onAbout'");
    view7f0a0359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_settings_container_license, "method 'onLicense'");
    view7f0a0362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLicense();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_settings_container_help, "method 'onHelp'");
    view7f0a0361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelp();
      }
    });
    // The debug row opens the dialog that offers copying and log sharing.
    view = Utils.findRequiredView(source, R.id.fragment_settings_container_debug, "method 'onDebug'");
    view7f0a035e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDebug();
      }
    });
    // The log-out control is a separate id from the containers, but it is wired the same way.
    view = Utils.findRequiredView(source, R.id.fragment_settings_log_out, "method 'onLogout'");
    view7f0a0371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout();
      }
    });
  }

  /**
   * Releases every reference so the fragment and its view hierarchy are no longer held by this
   * object.
   */
  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a later call sees null even though the fields below are still
    // being reset.
    this.target = null;

    // The fragment's fields are set to null, so any code that touches them after unbind gets null
    // views.
    target.progressBar = null;
    target.scrollerContainer = null;
    target.userIcon = null;
    target.userName = null;
    target.userUsername = null;
    target.userEmail = null;
    target.passwordInput = null;
    target.notificationsInput = null;
    target.blocksInput = null;
    target.socialContainer = null;
    target.twitterToggle = null;
    target.facebookToggle = null;
    target.membershipsInput = null;
    target.cardOnFileInput = null;
    target.paymentsInvoicesInput = null;
    target.version = null;

    // Each listener is removed before its reference is dropped, so the row no longer calls back
    // into the fragment.
    view7f0a035f.setOnClickListener(null);
    view7f0a035f = null;
    view7f0a0365.setOnClickListener(null);
    view7f0a0365 = null;
    view7f0a0364.setOnClickListener(null);
    view7f0a0364 = null;
    view7f0a035a.setOnClickListener(null);
    view7f0a035a = null;
    view7f0a0363.setOnClickListener(null);
    view7f0a0363 = null;
    view7f0a035c.setOnClickListener(null);
    view7f0a035c = null;
    view7f0a0366.setOnClickListener(null);
    view7f0a0366 = null;
    view7f0a0369.setOnClickListener(null);
    view7f0a0369 = null;
    view7f0a0367.setOnClickListener(null);
    view7f0a0367 = null;
    view7f0a035d.setOnClickListener(null);
    view7f0a035d = null;
    view7f0a0360.setOnClickListener(null);
    view7f0a0360 = null;
    view7f0a0359.setOnClickListener(null);
    view7f0a0359 = null;
    view7f0a0362.setOnClickListener(null);
    view7f0a0362 = null;
    view7f0a0361.setOnClickListener(null);
    view7f0a0361 = null;
    view7f0a035e.setOnClickListener(null);
    view7f0a035e = null;
    view7f0a0371.setOnClickListener(null);
    view7f0a0371 = null;
  }
}
