/*
 * Asks for a password reset inside a multi-page flow. newInstance stores the previous and next
 * page numbers, and onCreate reads them back. onViewCreated binds the views, injects and attaches
 * the presenter, then builds the form and the keyboard handling. The action button stays disabled
 * until the email field matches the email pattern. Tapping it passes both inputs to the presenter
 * and saves the email into the flow data. The presenter then calls onSuccess, which moves the
 * FlowParent to the next page, or onError, which shows the first parsed error message in a
 * snackbar. The back icon returns to the previous page.
 */
package com.pelbetra.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.pelbetra.base.R;
import com.pelbetra.base.activities.FlowParent;
import com.pelbetra.base.contracts.ForgotPasswordContract;
import com.pelbetra.base.listeners.FragmentViewAttachedListener;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.ResponseError;
import com.pelbetra.base.models.Success;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.views.HoneyActionView;
import com.pelbetra.base.views.HoneyInputView;
import com.pelbetra.base.views.HoneyNavigationView;
import com.pelbetra.base.views.KeyboardRelativeLayout;

public class ForgotPasswordFragment extends InjectedFragment<ForgotPasswordContract.Presenter> implements ForgotPasswordContract.View {

    @SuppressWarnings("unused")
    private static final String TAG = "ForgotPasswordFragment";

    // Extras
    public static final String EXTRA_PREV_PAGE      = TAG + ".extra_prev_page";
    public static final String EXTRA_NEXT_PAGE      = TAG + ".extra_next_page";

    // Parameters
    private int prevPage;
    private int nextPage;

    /**
     * Kept from ButterKnife.bind so that onDestroyView can release the bound views.
     */
    private Unbinder unbinder;

    // Bound views
    @BindView(R.id.fragment_forgot_password_root)
    protected KeyboardRelativeLayout root;
    @BindView(R.id.fragment_forgot_password_nav)
    protected HoneyNavigationView navBar;
    @BindView(R.id.fragment_forgot_password_email)
    protected HoneyInputView inpEmail;
    @BindView(R.id.fragment_forgot_password_slug)
    protected HoneyInputView inpSlug;
    @BindView(R.id.fragment_forgot_password_action)
    protected HoneyActionView btnAction;
    @BindView(R.id.fragment_forgot_password_footer)
    protected RelativeLayout footer;


    public static ForgotPasswordFragment newInstance(
            int prevPage,
            int nextPage
    ) {
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();

        Bundle arguments = new Bundle();
        arguments.putInt(EXTRA_PREV_PAGE, prevPage);
        arguments.putInt(EXTRA_NEXT_PAGE, nextPage);
        fragment.setArguments(arguments);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forgot_password, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        getViewComponent().inject(this);

        presenter.onViewAttached(this);
        // setUpView reads the root community from the presenter, so it must run after injection
        // and onViewAttached.
        setUpView();
        setUpKeyboard();

        if (getActivity() instanceof FragmentViewAttachedListener) {
            ((FragmentViewAttachedListener) getActivity()).onFragmentViewAttached(this);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting the field back to null makes a repeated onDestroyView skip unbinding, because a
        // second unbind would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            prevPage = arguments.getInt(EXTRA_PREV_PAGE);
            nextPage = arguments.getInt(EXTRA_NEXT_PAGE);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the page becomes visible, the view event is logged again and the keyboard
        // opens on the email field. This is skipped while the presenter is not yet injected.
        if (isVisibleToUser && presenter != null) {
            presenter.logEvent("password_forgot_viewed");

            AndroidUtils.showKeyboard(inpEmail);
        }
    }


    @Override
    public void onSuccess(Success data) {
        // Advancing happens only when the host is a FlowParent. Otherwise a successful reset
        // leaves the screen as it is.
        if (getActivity() instanceof FlowParent) {
            ((FlowParent) getActivity()).setPage(nextPage);
        }
    }


    @Override
    public void onError(Throwable e) {
        if (getActivity() != null) {
            // The snackbar is attached to the activity's content view and shows only the first
            // message that ResponseError extracts from the throwable.
            Snackbar.make(getActivity().findViewById(android.R.id.content), ResponseError.parse(e).first(), Snackbar.LENGTH_SHORT).show();
        }
    }


    @OnClick(R.id.fragment_forgot_password_action)
    protected void onClickAction() {
        // Both texts are read and sent before the fields are cleared below. The email is also
        // stored under "email" so that later pages of the flow can use it. Clearing happens only
        // under a FlowParent host.
        presenter.resetPassword(inpEmail.getText(), inpSlug.getText());

        if (getActivity() instanceof FlowParent) {
            ((FlowParent) getActivity()).setData("email", inpEmail.getText());

            inpEmail.setText("");
            inpSlug.setText("");
        }
    }


    private void setUpView() {
        Community community = presenter.getRootCommunity();
        // The community name is translated for the device's locale and lower-cased for the slug
        // hint and detail.
        String communityName = community.getTranslation("micro_community_name", getResources().getConfiguration().locale);
        navBar.setTitle(community.getAccentColor(), R.string.fragment_forgot_password_title);
        navBar.setIcon(R.drawable.ic_arrow_back_light, v -> {
            if (getActivity() instanceof FlowParent) {
                ((FlowParent) getActivity()).setPage(prevPage);
            }
        });

        inpEmail.setHint(R.string.fragment_forgot_password_email_hint);
        inpEmail.setDetail(R.string.fragment_forgot_password_email_detail);
        inpEmail.setInputType(HoneyInputView.Type.EMAIL);

        inpSlug.setHint(R.string.fragment_forgot_password_slug_hint, communityName.toLowerCase());
        inpSlug.setDetail(R.string.fragment_forgot_password_slug_detail, communityName.toLowerCase());
        // The slug field is shown only for multi communities. When it is hidden, its text, usually
        // empty, is still passed to resetPassword.
        inpSlug.setVisibility(community.isMulti() ? View.VISIBLE : View.GONE);
        inpSlug.setInputType(HoneyInputView.Type.LOWERCASE);

        btnAction.setTint(community.getAccentColor());
        btnAction.setText(R.string.fragment_forgot_password_action);

        // The button is enabled only while the email text contains a match for VALIDATOR_EMAIL;
        // find accepts a match anywhere in the value. The subscription is handed to addDisposable.
        addDisposable(inpEmail.getObservable().map(value -> HoneyInputView.VALIDATOR_EMAIL.matcher(value).find()).subscribe(valid -> btnAction.setEnabled(valid)));
    }


    private void setUpKeyboard() {
        root.setOnClickListener(v -> AndroidUtils.hideKeyboard(getActivity()));
        // The footer is hidden while the keyboard is visible and shown again when it closes.
        // Tapping the root background dismisses the keyboard.
        root.setListener(isVisible -> footer.setVisibility(isVisible ? View.GONE : View.VISIBLE));
    }
}
