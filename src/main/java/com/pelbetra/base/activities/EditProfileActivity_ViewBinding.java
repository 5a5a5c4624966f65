/*
 * Connects EditProfileActivity's view fields and three click handlers to a view tree, then undoes
 * that on unbind. The constructor looks up each view by id, casts it to the field's type and
 * assigns it, and wires the close, save and social accounts views to the matching target methods.
 * unbind clears the fields and the listeners and may be called only once.
 */
package com.pelbetra.base.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.HoneyInputImageView;
import com.pelbetra.base.views.KeyboardRelativeLayout;
import com.pelbetra.base.views.UserBioFieldView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  private View buttonCloseClickView;
  private View buttonSaveClickView;
  private View buttonSocialAccountsClickView;

  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // With only an activity, its window's decor view is searched, so the layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing from source or
    // the view has another type, so a layout lacking any of these ids fails binding at once.
    target.root = Utils.findRequiredViewAsType(source, R.id.activity_edit_profile_root, "field 'root'", KeyboardRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_edit_profile_close, "field 'buttonClose' and method 'close'");
    target.buttonClose = Utils.castView(view, R.id.activity_edit_profile_close, "field 'buttonClose'", ImageView.class);
    // The clickable view is kept so unbind can detach its listener.
    buttonCloseClickView = view;
    // The debouncing listener drops repeat clicks that arrive right after one is handled, so a
    // quick double tap calls close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // Save and social accounts are bound the same way as close: field, kept view, debounced
    // handler.
    view = Utils.findRequiredView(source, R.id.activity_edit_profile_save, "field 'buttonSave' and method 'save'");
    target.buttonSave = Utils.castView(view, R.id.activity_edit_profile_save, "field 'buttonSave'", TextView.class);
    buttonSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.containerSave = Utils.findRequiredViewAsType(source, R.id.activity_edit_profile_save_container, "field 'containerSave'", RelativeLayout.class);
    target.titleDetail = Utils.findRequiredViewAsType(source, R.id.activity_edit_profile_detail, "field 'titleDetail'", TextView.class);
    target.inputProfilePicture = Utils.findRequiredViewAsType(source, R.id.activity_edit_profile_picture, "field 'inputProfilePicture'", HoneyInputImageView.class);
    target.inputCoverPicture = Utils.findRequiredViewAsType(source, R.id.activity_edit_profile_cover, "field 'inputCoverPicture'", HoneyInputImageView.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.activity_edit_profile_name_input, "field 'inputName'", EditText.class);
    target.inputBiography = Utils.findRequiredViewAsType(source, R.id.activity_edit_profile_biography_input, "field 'inputBiography'", UserBioFieldView.class);
    view = Utils.findRequiredView(source, R.id.activity_edit_profile_social_accounts_link, "field 'buttonSocialAccounts' and method 'socialAccounts'");
    target.buttonSocialAccounts = Utils.castView(view, R.id.activity_edit_profile_social_accounts_link, "field 'buttonSocialAccounts'", TextView.class);
    buttonSocialAccountsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.socialAccounts();
      }
    });
    target.containerFields = Utils.findRequiredViewAsType(source, R.id.activity_edit_profile_fields_container, "field 'containerFields'", LinearLayout.class);
    target.containerGroups = Utils.findRequiredViewAsType(source, R.id.activity_edit_profile_groups_container, "field 'containerGroups'", LinearLayout.class);
    target.titleGroups = Utils.findRequiredViewAsType(source, R.id.activity_edit_profile_groups_title, "field 'titleGroups'", TextView.class);
    target.zeroStateGroups = Utils.findRequiredViewAsType(source, R.id.activity_edit_profile_groups_zero_state, "field 'zeroStateGroups'", TextView.class);
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the bound views.
    target.root = null;
    target.buttonClose = null;
    target.buttonSave = null;
    target.containerSave = null;
    target.titleDetail = null;
    target.inputProfilePicture = null;
    target.inputCoverPicture = null;
    target.inputName = null;
    target.inputBiography = null;
    target.buttonSocialAccounts = null;
    target.containerFields = null;
    target.containerGroups = null;
    target.titleGroups = null;
    target.zeroStateGroups = null;

    // The listeners capture target, so they are removed to release it along with the stored views.
    buttonCloseClickView.setOnClickListener(null);
    buttonCloseClickView = null;
    buttonSaveClickView.setOnClickListener(null);
    buttonSaveClickView = null;
    buttonSocialAccountsClickView.setOnClickListener(null);
    buttonSocialAccountsClickView = null;
  }
}
