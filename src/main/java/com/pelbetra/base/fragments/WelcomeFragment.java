/*
 * The entry screen that lays out up to three buttons according to the root community's
 * configuration. A non-empty SAML setup gives a single SSO login button and an info line.
 * Otherwise an open, closed or multi network type picks join, request, login, invited or
 * create-network buttons. Joining may first launch a sign-in picker for a result, whose chosen
 * action then starts an open or closed join flow.
 */
package com.pelbetra.base.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.contracts.WelcomeContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.views.HoneyButtonView;

public class WelcomeFragment extends InjectedFragment<WelcomeContract.Presenter> implements WelcomeContract.View {

  /**
   * Read only by setUpButtonsOpen, where it swaps the join label for the account-adding one.
   */
  public static final String EXTRA_ACCOUNT_ADDING = "WelcomeFragment.extra_account_adding";

  private static final String TAG = "WelcomeFragment";
  /**
   * Ties the picker launched in onJoin to its result in onActivityResult.
   */
  private static final int REQUEST_CODE = 3000;

  @BindView(R.id.fragment_welcome_button_1) protected HoneyButtonView btn1;
  @BindView(R.id.fragment_welcome_button_2) protected HoneyButtonView btn2;
  @BindView(R.id.fragment_welcome_button_3) protected HoneyButtonView btn3;
  @BindView(R.id.fragment_welcome_info) protected TextView txtInfo;

  public static WelcomeFragment newInstance() {
    return newInstance(false);
  }

  public static WelcomeFragment newInstance(final boolean isAccountAdding) {
    final WelcomeFragment fragment = new WelcomeFragment();
    final Bundle args = new Bundle();
    args.putBoolean(EXTRA_ACCOUNT_ADDING, isAccountAdding);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_welcome, container, false);
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    ButterKnife.bind(this, view);
    getViewComponent().inject(this);
    presenter.onViewAttached(this);
    presenter.logEvent("welcome_viewed");
    setUpButtons(presenter.getRootCommunity());
  }

  /**
   * Only a successful result with data is examined. Facebook, twitter and email start a join flow
   * carrying that same action string, while cancel or an unknown action does nothing. Example:
   * "twitter" maps to type 1, and an open community then starts openJoinFlow with "twitter". An
   * empty action returns before super is called.
   */
  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    if (requestCode == REQUEST_CODE) {
      int type = -1;

      if (resultCode == Activity.RESULT_OK && data != null) {
        final String action = data.getStringExtra("SignInPickerSheetActivity.extra_action");
        if (TextUtils.isEmpty(action)) return;

        switch (action) {
          case "facebook": type = 0; break;
          case "twitter":  type = 1; break;
          case "email":    type = 2; break;
          case "cancel":   type = 3; break;
          default: break;
        }

        if (type == 0 || type == 1 || type == 2) {
          if (presenter.getRootCommunity().isOpen()) {
            startActivity(IntentFactory.openJoinFlow(getContext(), action));
          } else {
            startActivity(IntentFactory.closedJoinFlow(getContext(), action));
          }
        }
      }
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * The picker is shown only when the presenter enables facebook or twitter; otherwise email
   * joining starts directly, choosing the open or closed flow by the community.
   */
  protected void onJoin() {
    if (getContext() == null) return;
    final boolean facebook = presenter.withFacebook();
    final boolean twitter = presenter.withTwitter();

    if (facebook || twitter) {
      final Intent intent = IntentFactory.signInPicker(getContext(), getString(R.string.activity_sign_in_picker_sheet_title_register), facebook, twitter);
      startActivityForResult(intent, REQUEST_CODE);
    } else if (presenter.getRootCommunity().isOpen()) {
      startActivity(IntentFactory.openJoinFlow(getContext(), "email"));
    } else {
      startActivity(IntentFactory.closedJoinFlow(getContext(), "email"));
    }
  }

  /**
   * Each navigation handler returns without acting when the fragment has no context.
   */
  protected void onLogin() {
    if (getContext() == null) return;
    startActivity(IntentFactory.signIn(getContext()));
  }

  protected void onInvited() {
    if (getContext() == null) return;
    startActivity(IntentFactory.inviteFlow(getContext(), null));
  }

  protected void onCreateNetwork() {
    if (getContext() == null) return;
    startActivity(IntentFactory.registerCommunityFlow(getContext(), null));
  }

  /**
   * Opens the community's saml_auth_url route in a browser with force_authn=true appended to any
   * existing query parameters; it does nothing without a context or a route.
   */
  protected void onSSO() {
    final Community community = presenter.getRootCommunity();
    final String saml = community.getRoute("saml_auth_url");
    if (getContext() == null || TextUtils.isEmpty(saml)) return;
    final Uri.Builder urlBuilder = Uri.parse(saml).buildUpon();
    urlBuilder.appendQueryParameter("force_authn", "true");
    startActivity(IntentFactory.browser(getContext(), urlBuilder.build().toString()));
  }

  /**
   * A non-empty SAML list takes precedence over the network type, and a type outside these three
   * cases leaves the buttons as inflated.
   */
  protected void setUpButtons(final Community community) {
    if (!community.getSaml().isEmpty()) {
      setUpButtonsSAML();
    } else switch (community.getNetworkType()) {
      case OPEN: setUpButtonsOpen(); break;
      case CLOSED: setUpButtonsClosed(); break;
      case MULTI: setUpButtonsMulti(); break;
    }
  }

  /**
   * Join is highlighted and labelled with the community name unless the account-adding argument is
   * true; the third button is hidden.
   */
  private void setUpButtonsOpen() {
    final Community community = presenter.getRootCommunity();

    if (getArguments() != null && getArguments().getBoolean(EXTRA_ACCOUNT_ADDING, false)) {
      btn1.setText(R.string.fragment_welcome_join_account_adding);
    } else {
      btn1.setText(getString(R.string.fragment_welcome_join, community.getName()));
    }

    btn1.setOnClickListener(v -> onJoin());
    btn1.setTint(community.getAccentColor());
    btn1.setHighlighted(true);

    btn2.setText(R.string.fragment_welcome_login);
    btn2.setTint(community.getAccentColor());
    btn2.setOnClickListener(v -> onLogin());
    btn3.setVisibility(View.GONE);
  }

  /**
   * Same layout as the open case, but the join button requests membership and its label takes no
   * community name.
   */
  private void setUpButtonsClosed() {
    final Community community = presenter.getRootCommunity();
    btn1.setText(R.string.fragment_welcome_join_request);
    btn1.setOnClickListener(v -> onJoin());
    btn1.setTint(community.getAccentColor());
    btn1.setHighlighted(true);

    btn2.setText(R.string.fragment_welcome_login);
    btn2.setTint(community.getAccentColor());
    btn2.setOnClickListener(v -> onLogin());
    btn3.setVisibility(View.GONE);
  }

  /**
   * The third button's label uses the localized micro-community name. It is hidden only when the
   * integration "micro_creation_disabled" is the string "true", so a missing key keeps it visible.
   */
  private void setUpButtonsMulti() {
    final Community community = presenter.getRootCommunity();

    btn1.setText(R.string.fragment_welcome_invited);
    btn1.setTint(community.getAccentColor());
    btn1.setOnClickListener(v -> onInvited());

    btn2.setText(R.string.fragment_welcome_login);
    btn2.setTint(community.getAccentColor());
    btn2.setOnClickListener(v -> onLogin());

    final String name = community.getTranslation("micro_community_name", getResources().getConfiguration().locale);
    btn3.setText(String.format(getString(R.string.fragment_welcome_create_network), name));
    btn3.setTint(community.getAccentColor());
    btn3.setHighlighted(true);
    btn3.setOnClickListener(v -> onCreateNetwork());
    btn3.setVisibility("true".equals(community.getIntegrations().get("micro_creation_disabled")) ? View.GONE : View.VISIBLE);
  }

  /**
   * Only the highlighted SSO login button stays visible, and the info line naming the community is
   * revealed.
   */
  private void setUpButtonsSAML() {
    final Community community = presenter.getRootCommunity();

    btn1.setText(R.string.fragment_welcome_login);
    btn1.setTint(community.getAccentColor());
    btn1.setHighlighted(true);
    btn1.setOnClickListener(v -> onSSO());

    btn2.setVisibility(View.GONE);
    btn3.setVisibility(View.GONE);

    txtInfo.setText(getString(R.string.fragment_welcome_info, community.getName()));
    txtInfo.setVisibility(View.VISIBLE);
  }
}
