/*
 * Runs the email sign-in step of a multi-page flow and can hand off to Facebook or Twitter login.
 * It inflates and binds the layout, injects a presenter and attaches itself to it, then sets up
 * the inputs from the presenter's root community. Submitting locks the form and asks the presenter
 * to authenticate. The presenter answers through onSuccess, onPending or onError, which open the
 * main screen, move the hosting flow to the pending page, or unlock the form and show a snackbar.
 * Page indexes travel in the arguments bundle built by newInstance and are read back in onCreate.
 */
package com.pelbetra.base.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.pelbetra.base.R;
import com.pelbetra.base.activities.FlowParent;
import com.pelbetra.base.activities.SignInFlowActivity;
import com.pelbetra.base.contracts.SignInContract;
import com.pelbetra.base.listeners.FragmentViewAttachedListener;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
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

/**
 * A {@link SignInFragment} handles user sign-in for the root community.
 *
 * @see SignInContract.View
 */

public class SignInFragment extends InjectedFragment<SignInContract.Presenter> implements SignInContract.View {
    private static final String TAG = "SignInFragment";

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String EXTRA_PREV_PAGE = "SignInFragment.extra_prev_page";
    public static final String EXTRA_NEXT_PAGE = "SignInFragment.extra_next_page";

    /**
     * Request code used when opening the sign-in picker sheet; onActivityResult does not compare
     * it, and relies only on the result code and the action extra.
     */
    private static final int REQUEST_CODE = 3000;

    // The root layout of this Fragment, used to hide the keyboard on tap and to hide the
    // footer when the soft keyboard is shown.
    @BindView(R.id.fragment_sign_in_root)
    protected KeyboardRelativeLayout root;

    // The HoneyNavigationView title bar of this Fragment, showing the name of the Community
    // the user is about to sign in with.
    @BindView(R.id.fragment_sign_in_nav)
    protected HoneyNavigationView navBar;

    // The HoneyInputView of this Fragment, used to input an email for the sign-in method.
    @BindView(R.id.fragment_sign_in_email)
    protected HoneyInputView inpEmail;

    // The HoneyInputView of this Fragment, used to input a password for the sign-in method.
    @BindView(R.id.fragment_sign_in_password)
    protected HoneyInputView inpPassword;

    // The HoneyInputView of this Fragment, used to input a slug for the sign-in method; required to login
    // with multi-Community type Community objects.
    @BindView(R.id.fragment_sign_in_slug)
    protected HoneyInputView inpSlug;

    // The footer of this Fragment, hidden while the soft keyboard is shown.
    @BindView(R.id.fragment_sign_in_footer)
    protected RelativeLayout footer;

    // The HoneyActionView of this Fragment, used to submit the entered credentials.
    @BindView(R.id.fragment_sign_in_action)
    protected HoneyActionView btnAction;

    // The TextView of this Fragment, used to move on to the forgot password page.
    @BindView(R.id.fragment_sign_in_sub_action)
    protected TextView btnSubAction;

    // The prev and next page indexes of this FlowFragment, set via newInstance to provide relative paths
    // in the given workflow.
    private int prevPage;
    /**
     * Both stay 0 when the fragment has no arguments bundle, because onCreate assigns them only
     * from a non-null bundle.
     */
    private int nextPage;

    /**
     * Provides a new instance of {@link SignInFragment}.
     *
     * @return      a new {@link SignInFragment}.
     */

    public static SignInFragment newInstance(int prevPage, int nextPage) {
        // Page indexes go into the arguments bundle rather than straight into fields, so they
        // survive the framework recreating the fragment; onCreate restores them.
        SignInFragment fragment = new SignInFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_PREV_PAGE, prevPage);
        bundle.putInt(EXTRA_NEXT_PAGE, nextPage);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_sign_in, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Binding must come before setUpView and setUpKeyboard, which use the bound views, and
        // injection must come before onViewAttached so the presenter exists.
        ButterKnife.bind(this, view);

        getViewComponent().inject(this);

        // The presenter is attached before setUpView, which reads the root community and the
        // social login flags from it.
        presenter.onViewAttached(this);

        setUpView();
        setUpKeyboard();

        // The host is told last, once every view is configured.
        if (getActivity() instanceof FragmentViewAttachedListener) {
            ((FragmentViewAttachedListener) getActivity()).onFragmentViewAttached(this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 for a missing key.
            prevPage = arguments.getInt(EXTRA_PREV_PAGE);
            nextPage = arguments.getInt(EXTRA_NEXT_PAGE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The picker's action string picks the login route. "email" and "cancel" leave the form as
        // it is. The social options disable the submit button before the external login starts;
        // onError enables it again.
        if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(intent.getStringExtra("SignInPickerSheetActivity.extra_action"))) {
            switch (intent.getStringExtra("SignInPickerSheetActivity.extra_action")) {
                case "email":
                    break;
                case "facebook":
                    btnAction.setEnabled(false);
                    socialLoginFacebook();

                    break;
                case "twitter":
                    btnAction.setEnabled(false);
                    socialLoginTwitter();

                    break;
                case "cancel":
                    break;
            }
        }

        // Passed on to the base implementation whatever the result was.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The presenter can still be null if this runs before onViewCreated has injected it; in
        // that case no event is logged and the keyboard is not shown.
        if (isVisibleToUser && presenter != null) {
            presenter.logEvent("sign_in_viewed");

            AndroidUtils.showKeyboard(inpEmail);
        }
    }

    @Override
    public void onSuccess(User user) {
        // getContext is null once the fragment is detached, and then no navigation happens.
        if (getContext() != null) {
            startActivity(IntentFactory.main(getContext()));
        }
    }

    @Override
    public void onPending() {
        // The entered slug is stored in the flow's shared data under "slug" before the page
        // switches to the pending page.
        if (getActivity() instanceof FlowParent) {
            ((FlowParent) getActivity()).setData("slug", inpSlug.getText());
            ((FlowParent) getActivity()).setPage(SignInFlowActivity.PAGE_PENDING);
        }
    }

    @Override
    public void onError(Throwable error) {
        // Undoes the locking done in onClickAction and before social logins. This method is also
        // the error handler for both social login streams.
        btnAction.setEnabled(true);
        inpEmail.setEnabled(true);
        inpPassword.setEnabled(true);
        inpSlug.setEnabled(true);

        if (getActivity() != null) {
            Snackbar.make(getActivity().findViewById(android.R.id.content), R.string.fragment_sign_in_error, Snackbar.LENGTH_LONG)
                .show();
        }
    }

    @OnClick(R.id.fragment_sign_in_action)
    protected void onClickAction() {
        // The inputs are locked while the request runs, so the values can't change and the button
        // can't be pressed twice; only onError unlocks them.
        btnAction.setEnabled(false);

        inpEmail.setEnabled(false);
        inpPassword.setEnabled(false);
        inpSlug.setEnabled(false);

        // The slug text is passed even when the field is hidden for a single community.
        presenter.authenticateUsername(inpEmail.getText(), inpPassword.getText(), inpSlug.getText());
    }

    @OnClick(R.id.fragment_sign_in_sub_action)
    protected void onClickForgotPassword() {
        // The forgot-password link moves the hosting flow to nextPage from the arguments; nothing
        // happens if the host is not a FlowParent.
        if (getActivity() instanceof FlowParent) {
            ((FlowParent) getActivity()).setPage(nextPage);
        }
    }

    private void socialLoginFacebook() {
        // The auth object comes from the hosting SignInFlowActivity, so no login starts under any
        // other host.
        if (getActivity() instanceof SignInFlowActivity) {
            // The result is observed on the main thread because both the presenter callback and
            // onError touch views. The subscription goes to addDisposable.
            addDisposable(new FacebookAuthReadObservable(getActivity(), ((SignInFlowActivity) getActivity()).getAuthFB()).login()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(presenter::authenticateFacebook, this::onError));
        }
    }

    private void socialLoginTwitter() {
        if (getActivity() instanceof SignInFlowActivity) {
            addDisposable(new TwitterAuthObservable(new TwitterAuthObservable.TwitterAuthWrapper(((SignInFlowActivity) getActivity()).getAuthTT()), getActivity()).authorize()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(presenter::authenticateTwitter, this::onError));
        }
    }

    private void setUpView() {
        // The root community sets the title, the accent color, whether the slug field shows and
        // whether the login picker is offered.
        Community community = presenter.getRootCommunity();
        // The community's localized short name, taken for the configuration locale, is inserted in
        // lowercase into the slug hint and detail.
        String microName = community.getTranslation("micro_community_name", getResources().getConfiguration().locale);

        navBar.setTitle(community.getAccentColor(), getString(R.string.fragment_sign_in_title, community.getName()));
        navBar.setIcon(R.drawable.ic_close_light, v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

        inpEmail.setHint(R.string.fragment_sign_in_email_hint);
        inpEmail.setDetail(R.string.fragment_sign_in_email_detail);
        inpEmail.setInputType(HoneyInputView.Type.EMAIL);

        // This applies only to single communities. The switch icon on the email field opens the
        // picker sheet, which gets the presenter's Facebook and Twitter flags, and
        // onActivityResult handles the choice.
        if (!community.isMulti()) {
            inpEmail.setImage(R.drawable.ic_switch, c -> startActivityForResult(IntentFactory.signInPicker(c.getContext(), getString(R.string.activity_sign_in_picker_sheet_title_login),
                presenter.withFacebook(),
                presenter.withTwitter()), REQUEST_CODE));
        }

        inpPassword.setHint(R.string.fragment_sign_in_password_hint);
        inpPassword.setDetail(R.string.fragment_sign_in_password_detail);
        inpPassword.setInputType(HoneyInputView.Type.PASSWORD);
        // The eye icon toggles whether the password is visible.
        inpPassword.setImage(R.drawable.ic_show, c -> inpPassword.togglePassword(Color.BLACK));

        inpSlug.setHint(R.string.fragment_sign_in_slug_hint, microName.toLowerCase());
        inpSlug.setDetail(R.string.fragment_sign_in_slug_detail, microName.toLowerCase());
        inpSlug.setInputType(HoneyInputView.Type.LOWERCASE);
        // The slug field is needed only for multi communities, so it is hidden otherwise.
        inpSlug.setVisibility(community.isMulti() ? View.VISIBLE : View.GONE);

        btnAction.setTint(community.getAccentColor());
        btnAction.setText(R.string.fragment_sign_in_action);

        // combineLatest emits once every input has emitted at least once, and then again on each
        // change. The button is enabled only when email and password are non-empty and, for a
        // multi community, the slug too; a single community counts the slug as filled. For
        // example, a multi community with email "a@b", password "x" and slug "" gives true, true,
        // false, so the button stays disabled.
        addDisposable(Observable.combineLatest(
            inpEmail.getObservable().map(content -> !TextUtils.isEmpty(content)),
            inpPassword.getObservable().map(content -> !TextUtils.isEmpty(content)),
            inpSlug.getObservable().map(content -> !community.isMulti() ? true : TextUtils.isEmpty(content) ? false : true),

            (isEmailFilled, isPwdFilled, isSlugFilled) -> isEmailFilled && isPwdFilled && isSlugFilled)
                .subscribe(isReady -> btnAction.setEnabled(isReady)));
    }

    private void setUpKeyboard() {
        root.setOnClickListener(c -> AndroidUtils.hideKeyboard(getActivity()));
        // The footer is hidden while the soft keyboard is visible, so it doesn't crowd the inputs.
        root.setListener(isVisible -> footer.setVisibility(isVisible ? View.GONE : View.VISIBLE));
    }
}
