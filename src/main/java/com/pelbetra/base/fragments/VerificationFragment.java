/*
 * A page in a multi-page flow hosted by a FlowParent activity, showing whether a pending user's
 * email address has been confirmed. Page indices and navigation-indicator counts come in through
 * the arguments bundle and are read in onCreate. When the page becomes visible, it passes the
 * host's stored community and access token to the presenter and starts loading the session. The
 * presenter then calls back onPreuserLoaded, which picks texts for the verified and old-session
 * states. Taps on the detail text's links go through onClick(Uri), and the action button moves the
 * host to the next page.
 */
package com.pelbetra.base.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbetra.base.R;
import com.pelbetra.base.activities.FlowParent;
import com.pelbetra.base.contracts.VerificationContract;
import com.pelbetra.base.listeners.FragmentViewAttachedListener;
import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Precommunity;
import com.pelbetra.base.models.Preuser;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.CustomLinkMovementMethod;
import com.pelbetra.base.utils.LinkUtils;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.views.HoneyActionView;
import com.pelbetra.base.views.HoneyNavigationView;

import java.util.HashMap;
import java.util.Map;

public class VerificationFragment extends InjectedFragment<VerificationContract.Presenter>
  implements VerificationContract.View, CustomLinkMovementMethod.Listener
{
  private static final String TAG = "VerificationFragment";
  /**
   * Argument keys written by newInstance and read back in onCreate.
   */
  public static final String EXTRA_PREV_PAGE = "VerificationFragment.extra_prev_page";
  public static final String EXTRA_NEXT_PAGE = "VerificationFragment.extra_next_page";
  public static final String EXTRA_NAV_TOTAL = "VerificationFragment.extra_nav_total";
  public static final String EXTRA_NAV_ACTIVE = "VerificationFragment.extra_nav_current";
  @BindView(R.id.fragment_verification_nav)
  protected HoneyNavigationView navBar;
  @BindView(R.id.fragment_verification_header)
  protected TextView txtHeader;
  @BindView(R.id.fragment_verification_info)
  protected TextView txtInfo;
  @BindView(R.id.fragment_verification_sub_action)
  protected TextView btnSubAction;
  @BindView(R.id.fragment_verification_action)
  protected HoneyActionView btnAction;
  /**
   * Page index handed to FlowParent.setPage by the wrong-email link, while nextPage is used by the
   * action button and navTotal/navActive feed the indicators; all four stay 0 if no arguments were
   * set.
   */
  private int prevPage;
  private int nextPage;
  private int navTotal;
  private int navActive;

  /**
   * Stores the four ints as fragment arguments so onCreate can restore them when the system
   * recreates the fragment.
   */
  public static VerificationFragment newInstance(int prevPage, int nextPage, int total, int current)
  {
    final VerificationFragment fragment = new VerificationFragment();
    final Bundle args = new Bundle();
    args.putInt(EXTRA_PREV_PAGE, prevPage);
    args.putInt(EXTRA_NEXT_PAGE, nextPage);
    args.putInt(EXTRA_NAV_TOTAL, total);
    args.putInt(EXTRA_NAV_ACTIVE, current);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.fragment_verification, container, false);
  }

  /**
   * Views are bound before injection and presenter attachment, so presenter callbacks find the
   * fields already set; the host is notified last, and only if it implements the listener.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    ButterKnife.bind(this, view);
    getViewComponent().inject(this);
    presenter.onViewAttached(this);

    if (getActivity() instanceof FragmentViewAttachedListener) {
      ((FragmentViewAttachedListener) getActivity()).onFragmentViewAttached(this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    final Bundle args = getArguments();

    if (args != null) {
      prevPage = args.getInt(EXTRA_PREV_PAGE);
      nextPage = args.getInt(EXTRA_NEXT_PAGE);
      navTotal = args.getInt(EXTRA_NAV_TOTAL);
      navActive = args.getInt(EXTRA_NAV_ACTIVE);
    }
  }

  /**
   * The presenter null check covers a visibility hint arriving before onViewCreated has injected
   * it. The community and token are handed over before listening and loading start.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser)
  {
    super.setUserVisibleHint(isVisibleToUser);

    if (isVisibleToUser && presenter != null && getActivity() instanceof FlowParent) {
      final FlowParent parent = (FlowParent) getActivity();
      final Community community = (Community) parent.getData("community");
      final AccessToken token = (AccessToken) parent.getData("access_token");
      presenter.setTargetCommunity(community);
      presenter.setAccessToken(token);
      presenter.listenForConfirmation();
      presenter.loadSession();
      // flow_type is logged as "" when the host supplies no flow key.
      final Map<String, Object> logs = new HashMap<>();
      logs.put("flow_type", getFlowType());
      presenter.logEvent("verification_viewed", logs);
      AndroidUtils.hideKeyboard(getActivity());
    }
  }

  @Override
  public void onPrecommunityLoaded(Precommunity precommunity)
  {
  }

  /**
   * Verification means confirmedAt is non-null. Example: a stored is_old_session of true and a
   * null confirmedAt select the "updated" title, header and info, the "next" label and a disabled
   * action button.
   */
  @Override
  public void onPreuserLoaded(Preuser preuser)
  {
    final Boolean isVerified = preuser.getConfirmedAt() != null;
    Boolean isOldSession = false;

    if (getActivity() instanceof FlowParent) {
      final FlowParent parent = (FlowParent) getActivity();
      final Boolean old = (Boolean) parent.getData("is_old_session");
      isOldSession = (old != null ? old : false);
      // The flag is cleared after one read, so a later preuser load on this host treats the
      // session as new.
      parent.setData("is_old_session", null);
    }

    setUpNavText(isOldSession, isVerified);
    setUpHeaderText(isOldSession, isVerified);
    setUpInfoText(isOldSession, isVerified, preuser);
    setUpDetailText(isVerified);
    setUpActionText(isVerified);
    btnAction.setEnabled(isVerified);
  }

  /**
   * Disabling the button after a resend blocks advancing until a later onPreuserLoaded reports a
   * confirmed address.
   */
  @Override
  public void onEmailResent(Preuser preuser)
  {
    btnAction.setEnabled(false);
    txtHeader.setText(getString(R.string.fragment_verification_header_resent));
    txtInfo.setText(getString(R.string.fragment_verification_info_resent, preuser.getEmail()));
  }

  @Override
  public void onSuccess()
  {

  }

  /**
   * An invalid confirmation ends the whole host activity, not just this page; nothing happens if
   * the fragment is detached.
   */
  @Override
  public void onEmailConfirmationInvalid()
  {
    if (getActivity() != null) {
      getActivity().finish();
    }
  }

  /**
   * The incoming error is discarded and replaced by a generic localized message before the base
   * class handles it.
   */
  @Override
  public void onEmailError(Throwable error)
  {
    super.onError(new Throwable(getString(R.string.fragment_verification_error)));
  }

  /**
   * The path must equal "wrong_email" or "resend" exactly; an empty or unknown path does nothing,
   * yet true is returned on every path.
   */
  @Override
  public boolean onClick(Uri uri)
  {
    if (TextUtils.isEmpty(uri.getPath())) {
      return true;
    }

    switch (uri.getPath()) {
      case "wrong_email":
        onClickWrongEmail();
        break;
      case "resend":
        onClickResendEmail();
        break;
    }

    return true;
  }

  /**
   * Reachable only while the button is enabled, which onPreuserLoaded ties to a confirmed address.
   */
  @OnClick(R.id.fragment_verification_action)
  protected void onClickAction()
  {
    if (getActivity() instanceof FlowParent) {
      final FlowParent parent = (FlowParent) getActivity();
      parent.setPage(nextPage);
    }
  }

  /**
   * Sends the host back to the page given as prevPage, where the address can be re-entered.
   */
  protected void onClickWrongEmail()
  {
    if (getActivity() instanceof FlowParent) {
      final FlowParent parent = (FlowParent) getActivity();
      parent.setPage(prevPage);
    }
  }

  protected void onClickResendEmail()
  {
    presenter.resendEmail();
  }

  /**
   * Forwards a confirmation token to the presenter; the result comes back through the view
   * callbacks above.
   */
  public void onConfirmPreuserEmail(final String token)
  {
    presenter.confirmPreuser(token);
  }

  /**
   * Uses the same two-by-two choice as the header and info texts; both title and indicators take
   * the root community's accent color, and the indicators use the argument counts.
   */
  private void setUpNavText(final boolean isOldSession, final boolean isVerified)
  {
    final int nav = (
      isOldSession ? (isVerified
        ? R.string.fragment_verification_title_updated_verified
        : R.string.fragment_verification_title_updated

      ) : (isVerified
        ? R.string.fragment_verification_title_verified
        : R.string.fragment_verification_title
      )
    );
    final Community community = presenter.getRootCommunity();
    navBar.setTitle(community.getAccentColor(), nav);
    navBar.setIndicators(community.getAccentColor(), navTotal, navActive);
  }

  private void setUpHeaderText(final boolean isOldSession, final boolean isVerified)
  {
    final int headers = (
      isOldSession ? (isVerified
        ? R.string.fragment_verification_header_updated_verified
        : R.string.fragment_verification_header_updated

      ) : (isVerified
        ? R.string.fragment_verification_header_verified
        : R.string.fragment_verification_header
      )
    );
    txtHeader.setText(getString(headers));
  }

  private void setUpInfoText(final boolean isOldSession, final boolean isVerified, final Preuser preuser)
  {
    final int info = (
      isOldSession ? (isVerified
        ? R.string.fragment_verification_info_updated_verified
        : R.string.fragment_verification_info_updated

      ) : (isVerified
        ? R.string.fragment_verification_info_verified
        : R.string.fragment_verification_info
      )
    );
    txtInfo.setText(getString(info, preuser.getEmail()));
  }

  /**
   * A verified "creation" flow shows a detail text with the root community's micro-community name,
   * lowercased and localized. Other verified flows get a plain text. Unverified users get the HTML
   * text with its link underlines removed. getFlowType returns "" instead of null, so the equals
   * call has a non-null receiver.
   */
  private void setUpDetailText(final boolean isVerified)
  {
    if (isVerified) {
      if (getFlowType().equals("creation")) {
        final String microName = presenter.getRootCommunity().getTranslation("micro_community_name", getResources().getConfiguration().locale).toLowerCase();
        btnSubAction.setText(getString(R.string.fragment_verification_detail_updated_verified, microName));
      } else {
        btnSubAction.setText(R.string.fragment_verification_detail_updated);
      }
    } else {
      // Links in the detail text are handled by onClick(Uri)
      final Spanned spanned = Html.fromHtml(getString(R.string.fragment_verification_detail));
      final Spanned wrongEmail = LinkUtils.removeLinkUnderline(spanned);
      btnSubAction.setText(wrongEmail);
      btnSubAction.setMovementMethod(new CustomLinkMovementMethod(this));
    }
  }

  /**
   * Verified users see "continue", others "next"; the tint follows the root community's accent
   * color.
   */
  private void setUpActionText(final boolean isVerified)
  {
    final int actions = (
      isVerified
        ? R.string.fragment_verification_action_continue
        : R.string.fragment_verification_action_next
    );
    final Community community = presenter.getRootCommunity();
    btnAction.setText(getString(actions));
    btnAction.setTint(community.getAccentColor());
  }

  /**
   * Returns the host's "flow_key" value, or "" when the host is not a FlowParent or the value is
   * null or empty.
   */
  private String getFlowType()
  {
    final String flowType = (getActivity() instanceof FlowParent ?
      (String) ((FlowParent) getActivity()).getData("flow_key") : "");
    return !TextUtils.isEmpty(flowType) ? flowType : "";
  }
}
