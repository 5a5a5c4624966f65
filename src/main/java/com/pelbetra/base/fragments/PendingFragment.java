/*
 * Shows a "pending" page in a multi-page flow, titled and tinted with the root community's accent
 * color. Its action button closes the hosting activity. The presenter supplies the root community
 * and lookups by slug. The host activity can be told when the view is ready, and, when it is a
 * FlowParent, it supplies the slug that picks the sub-community named in the info text. The text
 * is set up once in onViewCreated and again whenever the page becomes visible.
 */
package com.pelbetra.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbetra.base.R;
import com.pelbetra.base.activities.FlowParent;
import com.pelbetra.base.contracts.PendingContract;
import com.pelbetra.base.listeners.FragmentViewAttachedListener;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.views.HoneyActionView;
import com.pelbetra.base.views.HoneyNavigationView;

public class PendingFragment extends InjectedFragment<PendingContract.Presenter> implements PendingContract.View {

  private static final String TAG = "PendingFragment";
  /**
   * Public so a host can build the same arguments; onCreate reads the values back.
   */
  public static final String EXTRA_PREV_PAGE = TAG + ".extra_prev_page";
  public static final String EXTRA_NEXT_PAGE = TAG + ".extra_next_page";

  @BindView(R.id.fragment_pending_nav) protected HoneyNavigationView navBar;
  @BindView(R.id.fragment_pending_header) protected TextView txtHeader;
  @BindView(R.id.fragment_pending_info) protected TextView txtInfo;
  @BindView(R.id.fragment_pending_sub_action) protected TextView btnSubAction;
  @BindView(R.id.fragment_pending_action) protected HoneyActionView btnAction;

  private int prevPage;
  private int nextPage;

  public static PendingFragment newInstance(int prevPage, int nextPage) {
    PendingFragment fragment = new PendingFragment();
    Bundle args = new Bundle();
    args.putInt(EXTRA_PREV_PAGE, prevPage);
    args.putInt(EXTRA_NEXT_PAGE, nextPage);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_pending, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Views are bound before injection here, and both happen before setUpView, which needs the
    // presenter and the views.
    ButterKnife.bind(this, view);
    getViewComponent().inject(this);

    presenter.onViewAttached(this);
    setUpView();

    // Lets a host that implements the listener react once this page's views exist.
    if (getActivity() instanceof FragmentViewAttachedListener) {
      ((FragmentViewAttachedListener) getActivity()).onFragmentViewAttached(this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without arguments both page values stay at 0.
    Bundle args = getArguments();
    if (args != null) {
      prevPage = args.getInt(EXTRA_PREV_PAGE);
      nextPage = args.getInt(EXTRA_NEXT_PAGE);
    }
  }

  /**
   * This can be called before onViewCreated, so the presenter null check skips setup, logging and
   * hiding the keyboard until injection has happened.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    if (isVisibleToUser && presenter != null) {
      setUpView();
      presenter.logEvent("pending_viewed");
      AndroidUtils.hideKeyboard(getActivity());
    }
  }

  @OnClick(R.id.fragment_pending_action)
  public void onClickAction() {
    // The activity may already be detached, in which case the tap does nothing.
    if (getActivity() != null) {
      getActivity().finish();
    }
  }

  /**
   * Applies the accent color to both the nav title and the action button, and picks the info text
   * by whether the root community is multi.
   */
  private void setUpView() {
    Community root = presenter.getRootCommunity();
    int accentColor = root.getAccentColor();
    navBar.setTitle(accentColor, R.string.fragment_pending_title);
    txtHeader.setText(R.string.fragment_pending_header);
    txtInfo.setText(root.isMulti() ? getTextForMulti(root) : getText(root));
    btnSubAction.setText(R.string.fragment_pending_detail);
    btnAction.setEnabled(true);
    btnAction.setTint(accentColor);
    btnAction.setText(R.string.fragment_pending_action);
  }

  private String getText(Community root) {
    // For example, a root named "Acme" fills that name into the fragment_pending_info string.
    return getString(R.string.fragment_pending_info, root.getName());
  }

  /**
   * Returns an empty string unless the activity is a FlowParent whose "slug" data resolves to a
   * community through the presenter.
   */
  private String getTextForMulti(Community root) {
    // This assumes that we arrived to the fragment through the flow layout
    if (getActivity() instanceof FlowParent) {
      FlowParent parent = (FlowParent) getActivity();
      String slug = (String) parent.getData("slug");
      Community community = presenter.getCommunityBySlug(slug);
      if (community != null) {
        // The micro-community label is the root's translation for the device's current locale, and
        // it is filled in after the resolved community's name.
        String microCommunityName = root.getTranslation("micro_community_name", getResources().getConfiguration().locale);
        return getString(R.string.fragment_pending_info_multi, community.getName(), microCommunityName);
      }
    }

    return "";
  }
}
