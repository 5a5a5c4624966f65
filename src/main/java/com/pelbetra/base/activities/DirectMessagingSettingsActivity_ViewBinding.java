/*
 * Links a DirectMessagingSettingsActivity to its views: the constructor finds each required view
 * by id, stores it in the matching activity field and attaches debounced click listeners that call
 * clickExit and clickArchive. A missing view or one of the wrong type makes the lookup throw,
 * naming the field or method it was for. unbind reverses all of this and can run only once per
 * binding.
 */
package com.pelbetra.base.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.SettingToggleView;

public class DirectMessagingSettingsActivity_ViewBinding implements Unbinder {
  private DirectMessagingSettingsActivity target;

  private View viewBack;

  private View viewLeave;

  public DirectMessagingSettingsActivity_ViewBinding(DirectMessagingSettingsActivity target) {
    // Looks views up from the activity's decor view, so the whole window content is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DirectMessagingSettingsActivity_ViewBinding(final DirectMessagingSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    target.textInfo = Utils.findRequiredViewAsType(source, R.id.activity_direct_messaging_settings_info, "field 'textInfo'", TextView.class);
    target.containerUsers = Utils.findRequiredViewAsType(source, R.id.activity_direct_messaging_settings_users, "field 'containerUsers'", LinearLayout.class);
    target.subtitleMessaging = Utils.findRequiredViewAsType(source, R.id.activity_direct_messaging_settings_subtitle_messaging, "field 'subtitleMessaging'", TextView.class);
    target.toggleMessaging = Utils.findRequiredViewAsType(source, R.id.activity_direct_messaging_settings_toggle_messaging, "field 'toggleMessaging'", SettingToggleView.class);
    target.subtitleNotifications = Utils.findRequiredViewAsType(source, R.id.activity_direct_messaging_settings_subtitle_notifications, "field 'subtitleNotifications'", TextView.class);
    target.toggleNotifications = Utils.findRequiredViewAsType(source, R.id.activity_direct_messaging_settings_toggle_notifications, "field 'toggleNotifications'", SettingToggleView.class);
    view = Utils.findRequiredView(source, R.id.activity_direct_messaging_settings_back, "method 'clickExit'");
    viewBack = view;
    // The debouncing listener drops rapid repeat clicks, so one tap runs clickExit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_direct_messaging_settings_leave, "method 'clickArchive'");
    viewLeave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickArchive();
      }
    });
  }

  @Override
  public void unbind() {
    DirectMessagingSettingsActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textInfo = null;
    target.containerUsers = null;
    target.subtitleMessaging = null;
    target.toggleMessaging = null;
    target.subtitleNotifications = null;
    target.toggleNotifications = null;

    // Listeners are detached so the back and leave views no longer point at the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLeave.setOnClickListener(null);
    viewLeave = null;
  }
}
