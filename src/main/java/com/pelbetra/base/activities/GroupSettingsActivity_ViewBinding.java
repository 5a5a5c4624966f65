/*
 * Binds the fourteen views of the group settings screen into the activity's fields by id and nulls
 * them on unbind(). The one-argument constructor searches the activity's window, so it must follow
 * setContentView; the two-argument form takes any root that contains these ids. Each lookup
 * throws, naming the field, when the id is absent or the view is of another type, so a layout edit
 * that drops or retypes a view fails here rather than later.
 */
package com.pelbetra.base.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.SettingToggleView;

public class GroupSettingsActivity_ViewBinding implements Unbinder {
  private GroupSettingsActivity target;

  @UiThread
  public GroupSettingsActivity_ViewBinding(GroupSettingsActivity target) {
    // The decor view is the window's top view, so every id in the content layout can be reached
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSettingsActivity_ViewBinding(GroupSettingsActivity target, View source) {
    // The target is kept so unbind() can clear the same fields later; it is the only state this
    // binding holds.
    this.target = target;

    target.progressView = Utils.findRequiredViewAsType(source, R.id.activity_group_settings_progress_bar, "field 'progressView'", RelativeLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.activity_group_settings_back, "field 'backButton'", ImageView.class);
    target.settingsInfo = Utils.findRequiredViewAsType(source, R.id.activity_group_settings_info, "field 'settingsInfo'", TextView.class);
    target.containerBio = Utils.findRequiredViewAsType(source, R.id.activity_group_settings_container_bio, "field 'containerBio'", LinearLayout.class);
    target.headerBio = Utils.findRequiredViewAsType(source, R.id.activity_group_settings_container_bio_header, "field 'headerBio'", TextView.class);
    // This view must be an EditText in the layout; the activity watches its text changes and sets
    // spans on its text.
    target.groupBio = Utils.findRequiredViewAsType(source, R.id.activity_group_settings_bio_text, "field 'groupBio'", EditText.class);
    target.charactersRemaining = Utils.findRequiredViewAsType(source, R.id.activity_group_settings_character_count_remaining, "field 'charactersRemaining'", TextView.class);
    // The three toggles are the app's own SettingToggleView, so the layout must use that class for
    // these ids.
    target.followToggle = Utils.findRequiredViewAsType(source, R.id.activity_group_settings_follow, "field 'followToggle'", SettingToggleView.class);
    target.notificationsToggle = Utils.findRequiredViewAsType(source, R.id.activity_group_settings_post_notifications, "field 'notificationsToggle'", SettingToggleView.class);
    target.profileLayout = Utils.findRequiredViewAsType(source, R.id.activity_group_settings_profile_layout, "field 'profileLayout'", LinearLayout.class);
    target.privateText = Utils.findRequiredViewAsType(source, R.id.activity_group_settings_private_text, "field 'privateText'", TextView.class);
    target.profileVisibilityToggle = Utils.findRequiredViewAsType(source, R.id.activity_group_settings_profile, "field 'profileVisibilityToggle'", SettingToggleView.class);
    target.leaveButton = Utils.findRequiredViewAsType(source, R.id.activity_group_settings_leave, "field 'leaveButton'", TextView.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.activity_group_settings_save, "field 'saveButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupSettingsActivity target = this.target;
    // Clearing this.target first makes a repeated unbind() throw instead of running twice; no
    // listeners were set here, so only the fields need clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.backButton = null;
    target.settingsInfo = null;
    target.containerBio = null;
    target.headerBio = null;
    target.groupBio = null;
    target.charactersRemaining = null;
    target.followToggle = null;
    target.notificationsToggle = null;
    target.profileLayout = null;
    target.privateText = null;
    target.profileVisibilityToggle = null;
    target.leaveButton = null;
    target.saveButton = null;
  }
}
