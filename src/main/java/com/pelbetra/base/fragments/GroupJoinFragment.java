/*
 * The screen for asking to join a group. It loads the group (name, description, type) and the
 * current user (handle), and takes a short bio for the group and, for groups that are not open,
 * an application text with a character counter. Submitting sends both to the presenter; once the
 * join request is created the screen reports success to its caller and closes.
 */
package com.pelbetra.base.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelbetra.base.R;
import com.pelbetra.base.contracts.GroupJoinContract;
import com.pelbetra.base.databinding.FragmentGroupJoinBinding;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.GroupJoinRequest;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.AndroidUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GroupJoinFragment extends InjectedFragment<GroupJoinContract.Presenter>
    implements GroupJoinContract.View {
  private static final String TAG = GroupJoinFragment.class.getSimpleName();

  /**
   * Argument key for the group id, read back in onCreateView and passed to
   * presenter.onViewAttached.
   */
  private static final String EXTRA_GROUP_ID = "GroupJoinFragment.extra_group_id";

  /**
   * Longest application text accepted.
   */
  private static final int APPLICATION_MAX_LENGTH = 500;

  /**
   * Cleared in onDestroyView; every callback that touches views checks it first.
   */
  private FragmentGroupJoinBinding binding;
  /**
   * Null until onGroupLoaded; while it is null, validate keeps submit disabled and
   * onGroupJoinRequested shows no toast.
   */
  private Group group;

  public GroupJoinFragment() { }

  public static GroupJoinFragment newInstance(String groupId) {
    GroupJoinFragment fragment = new GroupJoinFragment();
    Bundle args = new Bundle();

    args.putString(EXTRA_GROUP_ID, groupId);
    fragment.setArguments(args);

    return fragment;
  }

  /**
   * setUpView runs before the loads so the listeners, the length filter and the disabled submit
   * button are in place when onGroupLoaded and onUserLoaded arrive.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_group_join, container, false);
    binding = FragmentGroupJoinBinding.bind(view);

    getViewComponent().inject(this);
    presenter.onViewAttached(this, getArguments() != null ? getArguments().getString(EXTRA_GROUP_ID) : null);

    setUpView();

    presenter.loadGroup();
    presenter.loadUser();

    return view;
  }

  @Override public void onDestroyView() {
    binding = null;
    super.onDestroyView();
  }

  //region View

  @Override public void onGroupLoaded(Group group) {
    // Stored before the binding check so validate and onGroupJoinRequested still know the group
    // even if the view is gone.
    this.group = group;
    if (binding == null) return;

    binding.fragmentGroupJoinHeader.setText(group.getName());
    binding.fragmentGroupJoinProfileHeader.setText(getString(R.string.activity_group_settings_bio_header, group.getName()));
    binding.fragmentGroupJoinInfo.setText(group.getDescription());
    // TextUtils.isEmpty is true for a null description as well as an empty one, so either case
    // hides the field.
    binding.fragmentGroupJoinInfo.setVisibility(TextUtils.isEmpty(group.getDescription()) ? View.GONE : View.VISIBLE);

    // Open groups take members at once; every other group reviews an application first.
    final boolean needsApplication = group.getGroupType() != Group.Type.OPEN;
    binding.fragmentGroupJoinApplication.setVisibility(needsApplication ? View.VISIBLE : View.GONE);
    binding.fragmentGroupJoinSubmit.setText(needsApplication
        ? R.string.activity_group_view_join_apply
        : R.string.view_group_join_button_action);

    Community community = getCurrentCommunity();
    if (community != null) {
      binding.fragmentGroupJoinSubmit.setTextColor(community.getAccentColor());
    }

    // Runs again now that the group is known, because the group decides whether submit can be
    // enabled.
    validate();
  }

  @Override public void onUserLoaded(User user) {
    if (binding == null) return;

    binding.fragmentGroupJoinUsername.setText(user.getUsernameDisplay());
  }

  /**
   * Logs the request with the group id and confirms with a toast only for groups that review
   * applications, then closes with RESULT_OK; without an activity nothing closes.
   */
  @Override public void onGroupJoinRequested(String groupId, GroupJoinRequest groupJoinRequest) {
    Map<String, Object> properties = new HashMap<>();
    properties.put("group_id", groupId);
    presenter.logEvent("group_join_requested", properties);

    if (group != null && group.getGroupType() != Group.Type.OPEN) {
      showToast(R.string.activity_group_view_application_submitted);
    }

    Activity activity = getActivity();
    if (activity != null) {
      AndroidUtils.hideKeyboard(activity);
      activity.setResult(Activity.RESULT_OK);
      activity.finish();
    }
  }

  /**
   * Turns submit back on after submit turned it off, so the user can retry.
   */
  @Override public void onError(Throwable e) {
    super.onError(e);

    if (binding == null) return;
    binding.fragmentGroupJoinSubmit.setEnabled(true);
  }

  //endregion

  //region Setup

  private void setUpView() {
    // Back hides the keyboard and closes the activity without setting a result.
    binding.fragmentGroupJoinBack.setOnClickListener(v -> {
      if (getActivity() != null) {
        AndroidUtils.hideKeyboard(getActivity());
        getActivity().finish();
      }
    });

    // The length filter stops input at 500 characters, so the remaining count shown by validate
    // never drops below zero.
    binding.fragmentGroupJoinApplicationText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(APPLICATION_MAX_LENGTH)});
    binding.fragmentGroupJoinApplicationText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

      @Override public void afterTextChanged(Editable s) {
        validate();
      }
    });

    binding.fragmentGroupJoinSubmit.setOnClickListener(v -> submit());
    // Submit starts disabled, and only validate turns it on.
    binding.fragmentGroupJoinSubmit.setEnabled(false);
    validate();
  }

  /**
   * Shows the characters left (120 typed gives 380) and enables submit only once the group is
   * loaded and the group is either open or has a trimmed application with text; for a closed
   * group, an application of only spaces keeps submit disabled.
   */
  private void validate() {
    if (binding == null) return;

    final int length = binding.fragmentGroupJoinApplicationText.getText().length();
    binding.fragmentGroupJoinCharacterCountRemaining.setText(
        String.format(Locale.getDefault(), "%d", APPLICATION_MAX_LENGTH - length));

    final boolean needsApplication = group == null || group.getGroupType() != Group.Type.OPEN;
    binding.fragmentGroupJoinSubmit.setEnabled(group != null && (!needsApplication
        || binding.fragmentGroupJoinApplicationText.getText().toString().trim().length() > 0));
  }

  /**
   * Disables submit until onGroupJoinRequested or onError, so repeated taps send no second request
   * in the meantime.
   */
  private void submit() {
    binding.fragmentGroupJoinSubmit.setEnabled(false);

    final String bio = binding.fragmentGroupJoinBioText.getText().toString().trim();
    final String application = binding.fragmentGroupJoinApplicationText.getText().toString().trim();

    // The bio is sent trimmed even when it is empty, while an empty application is sent as null.
    presenter.requestJoinGroup(bio, TextUtils.isEmpty(application) ? null : application);
  }

  //endregion
}
