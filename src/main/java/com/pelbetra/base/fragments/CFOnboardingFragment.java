/*
 * Shows one onboarding page that asks the user to fill in a community's custom fields and then
 * migrates the user's data. When the host activity is a FlowParent, it supplies the community,
 * access token and flow key, and it receives the next page and the preapproved flag. Page numbers
 * and indicator counts arrive as arguments that onCreate reads. When the page becomes visible, the
 * presenter fetches the fields. onCustomFieldsLoaded builds one view per field and ties the action
 * button to their combined validity. A click sends every value to save, and success leads to
 * migrate and then to the next page.
 */
package com.pelbetra.base.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbetra.base.R;
import com.pelbetra.base.activities.FlowParent;
import com.pelbetra.base.contracts.CFOnboardingContract;
import com.pelbetra.base.listeners.FragmentViewAttachedListener;
import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.CustomField;
import com.pelbetra.base.models.Precommunity;
import com.pelbetra.base.models.Preuser;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.CustomFieldUtils;
import com.pelbetra.base.utils.Pair;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.views.CustomFieldView;
import com.pelbetra.base.views.HoneyActionView;
import com.pelbetra.base.views.HoneyNavigationView;
import com.pelbetra.base.views.KeyboardRelativeLayout;
import com.pelbetra.base.views.StringCustomFieldView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CFOnboardingFragment extends InjectedFragment<CFOnboardingContract.Presenter> implements CFOnboardingContract.View {
  private static final String TAG = CFOnboardingFragment.class.getSimpleName();

  // Section: Extras
  public static final String EXTRA_PREV_PAGE = "CFOnboardingFragment.extra_prev_page";
  public static final String EXTRA_NEXT_PAGE = "CFOnboardingFragment.extra_next_page";
  public static final String EXTRA_NAV_TOTAL = "CFOnboardingFragment.extra_nav_total";
  public static final String EXTRA_NAV_ACTIVE = "CFOnboardingFragment.extra_nav_current";

  // Section: Views
  @BindView(R.id.fragment_cf_onboarding_root) protected KeyboardRelativeLayout root;
  @BindView(R.id.fragment_cf_onboarding_nav) protected HoneyNavigationView navBar;
  @BindView(R.id.fragment_cf_onboarding_fields) protected LinearLayout containerFields;
  @BindView(R.id.fragment_cf_onboarding_footer) protected RelativeLayout footer;
  @BindView(R.id.fragment_cf_onboarding_sub_action) protected TextView txtSubAction;
  @BindView(R.id.fragment_cf_onboarding_action) protected HoneyActionView btnAction;

  // Section: Argument variables
  private int prevPage;
  private int nextPage;
  private int navTotal;
  private int navActive;


  // Section: Other
  private List<CustomFieldView> customFieldViews = new LinkedList<>();
  /**
   * Subscription to the combined field validity. It is disposed before being replaced, when the
   * community reloads, and when the view is destroyed.
   */
  private Disposable validityDisposable;

  // Section: Overrides
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_cf_onboarding, container, false);
  }

  @Override
  public void onDestroyView() {
    // Stops the validity stream so it no longer updates the button once the view is torn down.
    if (validityDisposable != null) {
      validityDisposable.dispose();
      validityDisposable = null;
    }

    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Views must be bound and the presenter injected before onViewAttached and setUpView run.
    // setUpView reads the root community from the presenter and styles the bound views.
    ButterKnife.bind(this, view);
    getViewComponent().inject(this);

    presenter.onViewAttached(this);

    setUpView();
    setUpKeyboard();

    // Tells a listening host activity that this fragment's view now exists.
    if (getActivity() instanceof FragmentViewAttachedListener) {
      ((FragmentViewAttachedListener) getActivity()).onFragmentViewAttached(this);
    }
  }

  @Override
  public void onPrecommunityLoaded(Precommunity precommunity) {

  }

  @Override
  public void onPreuserLoaded(Preuser preuser) {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle args = getArguments();

    // Without arguments, all four values stay 0.
    if (args != null) {
      prevPage = args.getInt(EXTRA_PREV_PAGE);
      nextPage = args.getInt(EXTRA_NEXT_PAGE);
      navTotal = args.getInt(EXTRA_NAV_TOTAL);
      navActive = args.getInt(EXTRA_NAV_ACTIVE);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Each field view gets a chance at the result, in order. The first one that reports handling
    // it ends the method. Only when none does is the result passed to the base class.
    for (CustomFieldView view : customFieldViews) {
      if (view.handleActivityResult(requestCode, resultCode, data)) {
        return;
      }
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    // Runs each time the page becomes visible. The presenter check skips everything while it is
    // still unset. The community and token are handed over before getCustomFields so that the
    // request uses them.
    if (isVisibleToUser && presenter != null && (getActivity() instanceof FlowParent)) {
      final FlowParent flowParent = (FlowParent) getActivity();
      presenter.setTargetCommunity((Community) flowParent.getData("community"));
      presenter.setAccessToken((AccessToken) flowParent.getData("access_token"));

      presenter.getCustomFields();

      // The view event carries the flow key, or empty text when there is none.
      final Map<String, Object> params = new HashMap<>();
      params.put("flow_type", getFlowType());

      presenter.logEvent("cf_onboarding_viewed", params);
    }
  }

  // Section: View
  @Override
  public void onSuccess() {
    // Reached directly when there are no fields to fill, and also as a contract callback.
    // Migration needs the FlowParent, so under any other host activity nothing happens.
    if (getActivity() instanceof FlowParent) {
      presenter.migrate((FlowParent) getActivity());
    }
  }

  @Override
  public void onSuccessfulMigration(boolean preapproved) {
    // Moves the flow to the page given at creation and stores the preapproved result in the flow
    // data.
    if (getActivity() instanceof FlowParent) {
      ((FlowParent) getActivity()).setPage(nextPage);
      ((FlowParent) getActivity()).setData("preapproved", preapproved);
    }
  }

  @Override
  public void onCustomFieldsLoaded(List<CustomField> customFields, Map<String, String> customFieldData) {
    // With no fields there is nothing to ask, so the flow moves on at once. The code below still
    // runs and clears the container.
    if (customFields.isEmpty()) {
      onSuccess();
    }

    final List<Observable<Boolean>> validityObservables = new LinkedList<>();

    // Clearing both the layout and the list keeps them in step when fields load again.
    containerFields.removeAllViews();
    customFieldViews.clear();

    int size = customFields.size();
    for (int i = 0; i < size; i ++) {
      final CustomField customField = customFields.get(i);
      // Each view is prefilled from stored data by the field's store key, and a missing key gives
      // null. Fields for which no view is generated are skipped and add no validity source.
      String customFieldValue = customFieldData.get(customField.getStoreKey());
      CustomFieldView customFieldView = CustomFieldUtils.generateCustomFieldView(getContext(), customField, customFieldValue);

      if (customFieldView != null) {
        validityObservables.add(customFieldView.getValidityObservable());

        // Only a text field in the last position gets a Done keyboard action. For example, with
        // three fields only index 2 qualifies.
        if (i == size - 1 && customFieldView instanceof StringCustomFieldView) {
          ((StringCustomFieldView) customFieldView).setImeOptions(EditorInfo.IME_ACTION_DONE);
        }

        customFieldView.setActivity(getActivity());
        customFieldView.setLayoutParams(new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        containerFields.addView(customFieldView);
        customFieldViews.add(customFieldView);
      }
    }

    // Drops the old subscription so views from a previous load no longer drive the button.
    if (validityDisposable != null) {
      validityDisposable.dispose();
    }

    // combineLatest waits until every field has emitted once. After that, it rechecks all latest
    // results on each change and sets the button state on the main thread.
    validityDisposable = Observable.combineLatest(validityObservables, CustomFieldUtils::checkValidationResults)
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe(isValid -> btnAction.setEnabled(isValid));
  }

  @Override
  public void onCustomFieldsChanged() {
    // The dialog's first choice reloads the community. The other choice disables the action
    // button.
    final int accentColor = presenter.getRootCommunity().getAccentColor();

    CustomFieldUtils.showFieldsChangedDialog(
      getContext(),
      accentColor,
      view -> presenter.reloadCommunity(),
      view -> btnAction.setEnabled(false)
    );
  }

  @Override
  public void onCommunityReloaded(Community community) {
    // Stops the old stream before its views are removed. The new community is then stored in the
    // flow data and the fields are fetched again, and onCustomFieldsLoaded rebuilds the views and
    // the subscription.
    if (validityDisposable != null) {
      validityDisposable.dispose();
      validityDisposable = null;
    }

    if (getActivity() instanceof FlowParent) {
      ((FlowParent) getActivity()).setData("community", community);
    }

    containerFields.removeAllViews();
    presenter.getCustomFields();
  }

  @Override
  public void onError(Throwable throwable) {
    super.onError(throwable);
    // Turns back on the button that onClickAction disabled, so the user can retry after a failed
    // call.
    btnAction.setEnabled(true);
  }

  // Section: Interaction
  @OnClick(R.id.fragment_cf_onboarding_action)
  protected void onClickAction() {
    // Disabled while the save runs; onError enables it again.
    btnAction.setEnabled(false);

    final List<Pair<String, Object>> data = new ArrayList<>();

    // Views without a custom field are left out. Each pair holds the field's store key and the
    // view's current value, in display order.
    for (CustomFieldView customFieldView : customFieldViews) {
      final CustomField customField = customFieldView.getCustomField();

      if (customField != null) {
        data.add(new Pair<>(customField.getStoreKey(), customFieldView.getValue()));
      }
    }

    presenter.save(data);
  }

  // Section: Setup
  private void setUpView() {
    final Community rootCommunity = presenter.getRootCommunity();

    navBar.setTitle(rootCommunity.getAccentColor(), R.string.fragment_cf_onboarding_title);
    navBar.setIndicators(rootCommunity.getAccentColor(), navTotal, navActive);

    txtSubAction.setText(R.string.fragment_cf_onboarding_detail);

    btnAction.setTint(rootCommunity.getAccentColor());
    btnAction.setText(R.string.fragment_cf_onboarding_action);
    // Starts disabled until the validity stream reports every field valid.
    btnAction.setEnabled(false);
  }

  private void setUpKeyboard() {
    root.setOnClickListener(v -> AndroidUtils.hideKeyboard(getActivity()));
    // Hides the footer while the keyboard is up. Tapping the root background hides the keyboard.
    root.setListener(keyboardShown -> {
      footer.setVisibility(keyboardShown ? View.GONE : View.VISIBLE);
    });
  }

  private String getFlowType() {
    // Reads flow_key from the flow data when the host is a FlowParent, and uses empty text
    // otherwise. A missing or empty key also becomes empty text.
    final String flowKey = getActivity() instanceof FlowParent
      ? (String) ((FlowParent) getActivity()).getData("flow_key")
      : "";

    if (!TextUtils.isEmpty(flowKey)) {
      return flowKey;
    }

    return "";
  }

  // Section: Factory
  public static CFOnboardingFragment newInstance(int prevPage,
                                                 int nextPage,
                                                 int navTotal,
                                                 int navActive) {
    // Stores the four page values as arguments so they survive fragment recreation and are read
    // back in onCreate.
    final CFOnboardingFragment fragment = new CFOnboardingFragment();
    final Bundle args = new Bundle();

    args.putInt(EXTRA_PREV_PAGE, prevPage);
    args.putInt(EXTRA_NEXT_PAGE, nextPage);
    args.putInt(EXTRA_NAV_TOTAL, navTotal);
    args.putInt(EXTRA_NAV_ACTIVE, navActive);

    fragment.setArguments(args);
    return fragment;
  }
}
