/*
 * Shows a sign-up form inside a paged flow held by the host activity: first name, last name, email
 * and a terms checkbox. The entered values go to the presenter to create a preuser. Page numbers,
 * indicator counts and an optional social provider arrive as arguments, which onCreate reads.
 * onViewCreated then binds views, injects and attaches the presenter, and builds the view, the
 * validation stream and the keyboard handling, in that order. When the page becomes visible,
 * setUserVisibleHint picks the target community and access token and logs a view event. The action
 * button follows a combined validation stream, and the presenter's success and error callbacks
 * also re-enable it.
 */
package com.pelbetra.base.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbetra.base.R;
import com.pelbetra.base.activities.FlowParent;
import com.pelbetra.base.activities.SocialFlowParent;
import com.pelbetra.base.contracts.RegistrationContract;
import com.pelbetra.base.listeners.FragmentViewAttachedListener;
import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.FBTokenWrapper;
import com.pelbetra.base.models.Precommunity;
import com.pelbetra.base.models.Preuser;
import com.pelbetra.base.models.TTTokenWrapper;
import com.pelbetra.base.rx.FacebookAuthReadObservable;
import com.pelbetra.base.rx.TwitterAuthObservable;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.views.HoneyActionView;
import com.pelbetra.base.views.HoneyInputView;
import com.pelbetra.base.views.HoneyNavigationView;
import com.pelbetra.base.views.KeyboardRelativeLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RegistrationFragment extends InjectedFragment<RegistrationContract.Presenter>
    implements RegistrationContract.View {
  private static final String TAG = "RegistrationFragment";

  /**
   * Bundle keys shared by newInstance and onCreate. If one side is renamed without the other, the
   * field is left at its default of 0 or null.
   */
  public static final String EXTRA_PREV_PAGE = "RegistrationFragment.extra_prev_page";
  public static final String EXTRA_NEXT_PAGE = "RegistrationFragment.extra_next_page";
  public static final String EXTRA_NAV_TOTAL = "RegistrationFragment.extra_nav_total";
  public static final String EXTRA_NAV_ACTIVE = "RegistrationFragment.extra_nav_current";
  public static final String EXTRA_SOCIAL_TYPE = "RegistrationFragment.extra_social_type";

  /**
   * The binding class assigns these when ButterKnife.bind runs in onViewCreated, and its unbind
   * sets them to null. They are null outside that window.
   */
  @BindView(R.id.fragment_registration_root) protected KeyboardRelativeLayout root;
  @BindView(R.id.fragment_registration_nav) protected HoneyNavigationView navBar;
  @BindView(R.id.fragment_registration_first_name) protected HoneyInputView inpFirstName;
  @BindView(R.id.fragment_registration_last_name) protected HoneyInputView inpLastName;
  @BindView(R.id.fragment_registration_email) protected HoneyInputView inpEmail;
  @BindView(R.id.fragment_registration_footer) protected RelativeLayout footer;
  @BindView(R.id.fragment_registration_radio) protected CheckBox checkBoxTOS;
  @BindView(R.id.fragment_registration_sub_action) protected TextView txtSubAction;
  @BindView(R.id.fragment_registration_action) protected HoneyActionView btnAction;

  /**
   * Provider name that processSocialLogin switches on ("facebook" or "twitter"). When non-empty,
   * it is appended to the source sent by onClickAction.
   */
  private String socialType;
  private int prevPage;
  /**
   * nextPage is the page handed to FlowParent.setPage after a successful submit. navTotal and
   * navActive are the indicator count and active index for the navigation bar.
   */
  private int nextPage;
  private int navTotal;
  private int navActive;

  public static RegistrationFragment newInstance(int prevId, int nextId, int navTotal, int navActive) {
    // Delegates with an empty social type, so no provider is set up and the source parameter is
    // the bare flow key.
    return newInstance(prevId, nextId, navTotal, navActive, "");
  }

  /**
   * Arguments go into the fragment's Bundle rather than into fields, so they survive the framework
   * re-creating the fragment. onCreate copies them back.
   */
  public static RegistrationFragment newInstance(int prevId, int nextId, int navTotal, int navActive, String social) {
    RegistrationFragment fragment = new RegistrationFragment();

    Bundle args = new Bundle();
    args.putInt(EXTRA_PREV_PAGE, prevId);
    args.putInt(EXTRA_NEXT_PAGE, nextId);
    args.putInt(EXTRA_NAV_TOTAL, navTotal);
    args.putInt(EXTRA_NAV_ACTIVE, navActive);
    args.putString(EXTRA_SOCIAL_TYPE, social);
    fragment.setArguments(args);

    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.fragment_registration, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    // Binding must happen first because every setup step below dereferences the bound views.
    // Injection must come before onViewAttached and setUpView, which both use presenter.
    ButterKnife.bind(this, view);
    getViewComponent().inject(this);

    presenter.onViewAttached(this);

    setUpView();
    setUpValidators();
    setUpKeyboard();

    // Lets a host that implements the listener react once this fragment's view is ready.
    if (getActivity() instanceof FragmentViewAttachedListener) {
      ((FragmentViewAttachedListener)getActivity()).onFragmentViewAttached(this);
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    //get our arguments
    Bundle arguments = getArguments();
    // With no arguments every field keeps its default: pages 0 and a null social type.
    if (arguments != null) {
      prevPage = arguments.getInt(EXTRA_PREV_PAGE);
      nextPage = arguments.getInt(EXTRA_NEXT_PAGE);
      navTotal = arguments.getInt(EXTRA_NAV_TOTAL);
      navActive = arguments.getInt(EXTRA_NAV_ACTIVE);
      socialType = arguments.getString(EXTRA_SOCIAL_TYPE);
    }
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    // This can run before onViewCreated, so the presenter null check skips all setup until
    // injection has happened.
    if (isVisibleToUser && presenter != null && getActivity() instanceof FlowParent) {
      FlowParent flowParent = (FlowParent)getActivity();

      //initialize our contexts
      switch (getFlowType()) {
        case "join_closed":
        case "join_open": {
          presenter.setTargetCommunity(presenter.getRootCommunity());
          break;
        }
        default:
          presenter.setTargetCommunity((Community)flowParent.getData("community"));
          presenter.setAccessToken((AccessToken)flowParent.getData("access_token"));
          break;
      }

      Map<String, Object> eventData = new HashMap<>();
      // For example flow_type "join_open" with social_type "facebook". social_type is null when
      // the fragment got no arguments.
      eventData.put("flow_type", getFlowType());
      eventData.put("social_type", socialType);
      presenter.logEvent("registration_viewed", eventData);

      // The inputs are re-enabled here because onClickAction disables them during a submit.
      inpFirstName.setEnabled(true);
      inpLastName.setEnabled(true);
      inpEmail.setEnabled(true);
      AndroidUtils.showKeyboard(inpFirstName);
    }
  }

  @Override public void onPrecommunityLoaded(Precommunity precommunity) {
  }

  /**
   * Only non-empty values are copied, so anything the user already typed is not replaced by a
   * blank.
   */
  @Override public void onPreuserLoaded(Preuser preuser) {
    if (!TextUtils.isEmpty(preuser.getFirstName())) {
      inpFirstName.setText(preuser.getFirstName());
    }

    if (!TextUtils.isEmpty(preuser.getLastName())) {
      inpLastName.setText(preuser.getLastName());
    }

    if (!TextUtils.isEmpty(preuser.getEmail())) {
      inpEmail.setText(preuser.getEmail());
    }
  }

  /**
   * Unlike onPreuserLoaded, this sets all three fields without any emptiness check.
   */
  @Override public void onSocialDetailsLoaded(String firstName, String lastName, String email) {
    inpFirstName.setText(firstName);
    inpLastName.setText(lastName);
    inpEmail.setText(email);
  }

  /**
   * Moves the flow to nextPage and stores the flag under "is_old_session". Only the button is
   * re-enabled here; the inputs stay as onClickAction left them.
   */
  @Override public void onSuccess(boolean isOldSession) {
    if (getActivity() instanceof FlowParent) {
      FlowParent flowParent = (FlowParent)getActivity();
      flowParent.setPage(nextPage);
      flowParent.setData("is_old_session", isOldSession);
    }

    btnAction.setEnabled(true);
  }

  @Override public void onSuccess() {

  }

  /**
   * Undoes every disable done in onClickAction, after the base class's onError has run, so the
   * form can be corrected and sent again.
   */
  @Override public void onError(Throwable e) {
    super.onError(e);

    btnAction.setEnabled(true);
    inpFirstName.setEnabled(true);
    inpLastName.setEnabled(true);
    inpEmail.setEnabled(true);
  }

  /**
   * Does nothing when the host is not a SocialFlowParent or when socialType is anything other than
   * "facebook" or "twitter".
   */
  public void processSocialLogin() {
    if (getActivity() instanceof SocialFlowParent) {
      SocialFlowParent flowParent = (SocialFlowParent)getActivity();

      if (!TextUtils.isEmpty(socialType)) {
        switch (socialType) {
          case "facebook":
            socialLoginFacebook(flowParent);
            break;
          case "twitter":
            socialLoginTwitter(flowParent);
            break;
        }
      }
    }
  }

  /* configuration */

  protected void socialLoginFacebook(SocialFlowParent flowParent) {
    // Runs the Facebook read login with the host's auth object and wraps the token. It then asks
    // the presenter for the profile details and stores the wrapper under "facebook". observeOn
    // moves both callbacks to the main thread before they touch the presenter and the views. On
    // failure the error is shown and the activity is finished, which ends the whole flow.
    if (getActivity() instanceof SocialFlowParent) {
      addDisposable(new FacebookAuthReadObservable(getActivity(), flowParent.getAuthFB())
          .login()
          .observeOn(AndroidSchedulers.mainThread())
          .map(FBTokenWrapper::new)
          .subscribe(
              wrapper -> {
                presenter.getFacebookDetails(wrapper);
                flowParent.setData("facebook", wrapper);
              },
              e -> {
                this.onError(e);
                getActivity().finish();
              }
          )
      );
    }
  }

  protected void socialLoginTwitter(SocialFlowParent flowParent) {
    // Same shape as the Facebook path, but it uses the host's Twitter auth object and stores the
    // wrapper under "twitter".
    if (getActivity() instanceof SocialFlowParent) {
      addDisposable(new TwitterAuthObservable(new TwitterAuthObservable
          .TwitterAuthWrapper(flowParent.getAuthTT()), getActivity())
          .authorize()
          .observeOn(AndroidSchedulers.mainThread())
          .map(TTTokenWrapper::new)
          .subscribe(
              wrapper -> {
                presenter.getTwitterDetails(wrapper);
                flowParent.setData("twitter", wrapper);
              },
              e -> {
                this.onError(e);
                getActivity().finish();
              }
          )
      );
    }
  }

  @OnClick(R.id.fragment_registration_action)
  protected void onClickAction() {
    // Everything is disabled until onSuccess or onError answers, so the same form cannot be sent
    // twice.
    btnAction.setEnabled(false);
    inpFirstName.setEnabled(false);
    inpLastName.setEnabled(false);
    inpEmail.setEnabled(false);

    Map<String, String> params = new HashMap<>();
    params.put("email", inpEmail.getText());
    // Joins first and last name with one space: "Sam" and "Lee" become "Sam Lee".
    params.put("name", inpFirstName.getText() + " " + inpLastName.getText());

    // The source is the flow key alone, or the flow key and the provider joined by an underscore:
    // "join_open" with "twitter" gives "join_open_twitter". Locale.US makes the formatting
    // independent of the device locale.
    if (TextUtils.isEmpty(socialType)) {
      params.put("source", getFlowType());
    } else {
      params.put("source", String.format(Locale.US, "%s_%s", getFlowType(), socialType));
    }

    presenter.createPreuser(params);
  }


  @OnClick(R.id.fragment_registration_sub_action)
  protected void onClickLegal() {
    // getActivity is null once the fragment is detached, so the terms screen is opened only while
    // attached.
    if (getActivity() != null) {
      startActivity(IntentFactory.terms(getActivity(), true));
    }
  }

  /* setup methods */

  private void setUpView() {
    // The root community supplies the accent color for the title, indicators and button, and its
    // name fills the email hint.
    Community community = presenter.getRootCommunity();

    navBar.setTitle(
        community.getAccentColor(),
        R.string.fragment_registration_title
    );
    navBar.setIndicators(
        community.getAccentColor(),
        navTotal,
        navActive
    );
    // The close icon finishes the activity instead of going back to prevPage.
    navBar.setIcon(
        R.drawable.ic_close_light,
        v -> {
          if (getActivity() != null) {
            getActivity().finish();
          }
        }
    );

    inpEmail.setHint(
        R.string.fragment_registration_email_hint,
        community.getName()
    );
    inpEmail.setDetail(R.string.fragment_registration_email_detail);
    inpEmail.setInputType(HoneyInputView.Type.EMAIL);

    inpFirstName.setHint(
        R.string.fragment_registration_first_name_hint
    );
    inpFirstName.setDetail(
        R.string.fragment_registration_first_name_detail
    );

    inpLastName.setHint(
        R.string.fragment_registration_last_name_hint
    );
    inpLastName.setDetail(
        R.string.fragment_registration_last_name_detail
    );

    // Html.fromHtml turns the markup in the legal string into styled text.
    txtSubAction.setText(Html.fromHtml(getString(R.string.fragment_registration_legal)));
    // Starts disabled; the subscription in setUpValidators is what turns it on.
    btnAction.setEnabled(false);
    btnAction.setTint(community.getAccentColor());
    btnAction.setText(R.string.fragment_registration_action);
  }

  /**
   * Combines the three text streams and the checkbox. Each change re-runs the email check first,
   * then ANDs in the name checks and the checkbox. The final boolean sets the button's enabled
   * state.
   */
  private void setUpValidators() {
    Observable<String> inputFirstName = inpFirstName.getObservable();

    Observable<String> inputLastName = inpLastName.getObservable();

    Observable<String> inputEmail = inpEmail.getObservable();

    // This stream emits only when the box changes, and combineLatest waits for a value from every
    // source. So this pipeline cannot enable the button until the box has been toggled at least
    // once.
    Observable<Boolean> inputCheckbox = Observable.create(emitter ->
        checkBoxTOS.setOnCheckedChangeListener((buttonView, isChecked) ->
            emitter.onNext(isChecked)));

    // The incoming value is the combiner's constant true. The email is read from the field here
    // rather than taken from the emitted values.
    Function<Boolean, Observable<Boolean>> validateEmail = aBoolean -> {
      String flowType = (String)((FlowParent)getActivity()).getData("flow_key");
      String email = inpEmail.getText();
      Boolean valid = aBoolean && HoneyInputView.VALIDATOR_EMAIL.matcher(email).find();
      Observable<Boolean> emailCheck;

      // An email that fails the pattern resets the detail to the default text and yields false
      // without any network request.
      if (!valid) {
        inpEmail.setDetail(R.string.fragment_registration_email_detail);
        return Observable.just(false);
      }

      //we don't use an api call to validate the email
      if ("creation".equals(flowType)) {
        emailCheck = Observable.just(true);
      }
      //else we ask the api whether the email is available
      else {
        // Other flows ask the presenter on the io scheduler and keep the available flag of the
        // first result. Control then returns to the main thread before the detail text changes.
        // Because switchMap drives this, a newer keystroke drops a pending check.
        emailCheck = presenter.validateEmail(email)
            .subscribeOn(Schedulers.io())
            .map(available -> available.available)
            .take(1)
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread());
      }

      // True here means the email counts as available, and it picks both the label and the color.
      // Any error in the check becomes false, so a failed request leaves the button disabled
      // instead of ending the stream.
      return emailCheck.map(emailUsed -> {
        String labelBase = getString(R.string.fragment_registration_email_detail_base);
        String labelFeedback;

        // Blank out feedback when the input is empty
        if (!TextUtils.isEmpty(email)) {
          // Get the appropriate feedback based on the emailUsed
          labelFeedback = getString(
              emailUsed
                  ? R.string.fragment_registration_email_detail_available
                  : R.string.fragment_registration_email_detail_taken
          );
        } else {
          labelFeedback = "";
        }

        // Color code based on availability
        int color = getResources().getColor(emailUsed
            ? R.color.online_color
            : android.R.color.holo_red_dark
        );

        // Color code our feedback
        final SpannableString detail = new SpannableString(
            String.format("%s %s", labelBase, labelFeedback)
        );
        // Only the part after labelBase is colored. For example, if labelBase has 6 characters,
        // the span runs from index 6, so the separating space and the feedback text take the
        // color.
        detail.setSpan(
            new ForegroundColorSpan(color),
            labelBase.length(),
            detail.length(),
            0
        );
        inpEmail.setDetail(detail);

        return emailUsed;
      }).onErrorReturnItem(false);
    };

    // The later maps test the current text of both name fields against VALIDATOR_NAME and read the
    // checkbox state directly, not from the combined values.
    addDisposable(
        Observable.combineLatest(
            inputFirstName,
            inputLastName,
            inputEmail,
            inputCheckbox,
            (firstName, lastName, email, isChecked) -> true
        )
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap(validateEmail)
            .map(aBoolean -> aBoolean && !TextUtils.isEmpty(inpFirstName.getText())
                && HoneyInputView.VALIDATOR_NAME.matcher(inpFirstName.getText()).find())
            .map(aBoolean -> aBoolean && !TextUtils.isEmpty(inpLastName.getText())
                && HoneyInputView.VALIDATOR_NAME.matcher(inpLastName.getText()).find())
            .map(aBoolean -> aBoolean && checkBoxTOS.isChecked())
            .subscribe(
                aBoolean -> btnAction.setEnabled(aBoolean)
            )
    );
  }

  private void setUpKeyboard() {
    // Tapping the background hides the keyboard. The footer is GONE while the layout reports the
    // keyboard as open and VISIBLE otherwise.
    root.setOnClickListener(v -> AndroidUtils.hideKeyboard(getActivity()));
    root.setListener(open -> footer.setVisibility(open ? View.GONE : View.VISIBLE));
  }

  /* helpers */

  private String getFlowType() {
    // Falls back to "" when the host is not a FlowParent or the stored "flow_key" is empty.
    String type = (getActivity() instanceof FlowParent)
        ? (String)((FlowParent)getActivity()).getData("flow_key")
        : "";

    return !TextUtils.isEmpty(type) ? type : "";
  }
}
