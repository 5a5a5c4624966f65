/*
 * Shows the confirmation page of a password reset inside a paged flow. It displays the email
 * stored in the host activity's data and offers forward and back navigation. Page indexes come
 * from arguments read in onCreate. onViewCreated binds views, attaches the presenter and styles
 * the nav bar and button with the root community's accent color. The action button and the back
 * icon both clear the stored "email" before moving to nextPage or prevPage.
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
import com.pelbetra.base.contracts.ResetSuccessContract;
import com.pelbetra.base.listeners.FragmentViewAttachedListener;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.views.HoneyActionView;
import com.pelbetra.base.views.HoneyNavigationView;

public class ResetSuccessFragment extends InjectedFragment<ResetSuccessContract.Presenter>
    implements ResetSuccessContract.View {
  private static final String TAG = "ResetSuccessFragment";

  public static final String EXTRA_PREV_PAGE = "ResetSuccessFragment.extra_prev_page";
  public static final String EXTRA_NEXT_PAGE = "ResetSuccessFragment.extra_next_page";

  @BindView(R.id.fragment_reset_success_nav) protected HoneyNavigationView navBar;
  @BindView(R.id.fragment_reset_success_info) protected TextView txtInfo;
  @BindView(R.id.fragment_reset_success_action) protected HoneyActionView btnAction;

  private int prevPage;
  private int nextPage;

  /**
   * The indexes go into the fragment's arguments so they survive re-creation; onCreate reads them
   * back under the same keys.
   */
  public static ResetSuccessFragment newInstance(int prevId, int nextId) {
    ResetSuccessFragment fragment = new ResetSuccessFragment();

    Bundle args = new Bundle();
    args.putInt(EXTRA_PREV_PAGE, prevId);
    args.putInt(EXTRA_NEXT_PAGE, nextId);
    fragment.setArguments(args);

    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_reset_success, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    ButterKnife.bind(this, view);
    getViewComponent().inject(this);

    // Injection must come before this call and before setUpView, which reads the root community
    // from the presenter.
    presenter.onViewAttached(this);

    setUpView();

    if (getActivity() instanceof FragmentViewAttachedListener) {
      ((FragmentViewAttachedListener)getActivity()).onFragmentViewAttached(this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    //get our arguments
    Bundle arguments = getArguments();
    if (arguments != null) {
      prevPage = arguments.getInt(EXTRA_PREV_PAGE);
      nextPage = arguments.getInt(EXTRA_NEXT_PAGE);
    }
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    // Logs the view and hides the keyboard, since this page binds no input field.
    if (isVisibleToUser && presenter != null) {
      presenter.logEvent("password_reset_viewed");

      AndroidUtils.hideKeyboard(getActivity());
    }

    // Runs on every visibility change, not only when shown, but only once txtInfo is bound. It
    // formats whatever the host currently holds under "email".
    if (txtInfo != null && getActivity() instanceof FlowParent) {
      FlowParent flowParent = (FlowParent)getActivity();
      String email = (String)flowParent.getData("email");

      txtInfo.setText(
          getString(
              R.string.fragment_reset_success_info,
              email
          )
      );
    }
  }

  /* actions */

  @OnClick(R.id.fragment_reset_success_action)
  protected void onClickAction() {
    if (getActivity() instanceof FlowParent) {
      FlowParent flowParent = (FlowParent)getActivity();
      // Clearing "email" before moving on means a later visit to this page formats an empty email.
      flowParent.setData("email", "");
      flowParent.setPage(nextPage);
    }
  }

  /* setup methods */

  private void setUpView() {
    Community community = presenter.getRootCommunity();

    navBar.setTitle(
        community.getAccentColor(),
        R.string.fragment_reset_success_title
    );
    navBar.setIcon(
        R.drawable.ic_arrow_back_light,
        v -> {
          // Same clearing as onClickAction, but it goes back to prevPage.
          if (getActivity() instanceof FlowParent) {
            FlowParent flowParent = (FlowParent)getActivity();
            flowParent.setData("email", "");
            flowParent.setPage(prevPage);
          }}
        );

    btnAction.setTint(community.getAccentColor());
    btnAction.setText(R.string.fragment_reset_success_action);
  }
}
