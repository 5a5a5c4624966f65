/*
 * Runs one profile page of a multi-page flow hosted by a FlowParent activity. It reads page
 * indices and step counts from its arguments, fills the username, biography and password inputs
 * and validates them, then hands the values to the presenter. A reactive chain recomputes whether
 * the action button is enabled on every input change, and the username check asks the presenter
 * whether the name is available. Presenter callbacks prefill fields, write values into the
 * FlowParent's key-value data ("flow_key", "community", "access_token", "twitter", "facebook",
 * "password", "preapproved") and move the flow to another page.
 */
package com.pelbetra.base.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbetra.base.R;
import com.pelbetra.base.activities.FlowParent;
import com.pelbetra.base.contracts.ProfileCreationContract;
import com.pelbetra.base.dialogs.ImageChooserDialog;
import com.pelbetra.base.listeners.FragmentViewAttachedListener;
import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.models.Available;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Precommunity;
import com.pelbetra.base.models.Preuser;
import com.pelbetra.base.models.TTTokenWrapper;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.views.HoneyActionView;
import com.pelbetra.base.views.HoneyInputImageView;
import com.pelbetra.base.views.HoneyInputView;
import com.pelbetra.base.views.HoneyNavigationView;
import com.pelbetra.base.views.KeyboardRelativeLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The presenter is injected in onViewCreated, so it is still null before the view exists;
 * setUserVisibleHint checks for that.
 */
public class ProfileCreationFragment extends InjectedFragment<ProfileCreationContract.Presenter> implements ProfileCreationContract.View {

    /**
     * Argument keys: newInstance writes each as an int and onCreate reads them back.
     */
    public static final String EXTRA_PREV_PAGE = "ProfileCreationFragment.extra_prev_page";
    public static final String EXTRA_NEXT_PAGE = "ProfileCreationFragment.extra_next_page";
    public static final String EXTRA_NEXT_PAGE_CF = "ProfileCreationFragment.extra_next_page_cf";
    public static final String EXTRA_NAV_TOTAL = "ProfileCreationFragment.extra_nav_total";
    public static final String EXTRA_NAV_ACTIVE = "ProfileCreationFragment.extra_nav_current";
    private static final String TAG = "ProfileCreationFragment";
    @BindView(R.id.fragment_profile_creation_root)
    protected KeyboardRelativeLayout root;
    @BindView(R.id.fragment_profile_creation_nav)
    protected HoneyNavigationView navBar;
    @BindView(R.id.fragment_profile_creation_image)
    protected HoneyInputImageView inpImage;
    @BindView(R.id.fragment_profile_creation_username)
    protected HoneyInputView inpUsername;
    @BindView(R.id.fragment_profile_creation_bio)
    protected HoneyInputView inpBiography;
    @BindView(R.id.fragment_profile_creation_password)
    protected HoneyInputView inpPassword;
    @BindView(R.id.fragment_profile_creation_footer)
    protected RelativeLayout footer;
    @BindView(R.id.fragment_profile_creation_sub_action)
    protected TextView txtSubAction;
    @BindView(R.id.fragment_profile_creation_action)
    protected HoneyActionView btnAction;
    /**
     * Set from the arguments in onCreate and left at 0 when no arguments Bundle was set; a
     * negative nextPageCF turns off the custom-fields branch in onSuccess.
     */
    private int prevPage;
    private int nextPage;
    private int nextPageCF;
    private int navTotal;
    private int navActive;
    /**
     * Kept so onActivityResult can pass camera or gallery results to the dialog that asked for
     * them; each tap on the image replaces it.
     */
    private ImageChooserDialog imageChooserDialog;

    /**
     * Stores the values in the arguments Bundle rather than in fields, so they come back through
     * onCreate when the fragment is recreated.
     */
    public static ProfileCreationFragment newInstance(int prevPage, int nextPage, int nextPageCF, int navTotal, int navActive) {
        final ProfileCreationFragment instance = new ProfileCreationFragment();

        final Bundle arguments = new Bundle();
        arguments.putInt(EXTRA_PREV_PAGE, prevPage);
        arguments.putInt(EXTRA_NEXT_PAGE, nextPage);
        arguments.putInt(EXTRA_NEXT_PAGE_CF, nextPageCF);
        arguments.putInt(EXTRA_NAV_TOTAL, navTotal);
        arguments.putInt(EXTRA_NAV_ACTIVE, navActive);
        instance.setArguments(arguments);

        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_creation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are bound and the presenter injected before anything else runs, because setUpView
        // and the validators call presenter.getRootCommunity.
        ButterKnife.bind(this, view);
        getViewComponent().inject(this);

        presenter.onViewAttached(this);

        // setUpView disables the button first, then the validator chain set up next is what
        // enables it again.
        setUpView();
        setUpValidators();
        setUpKeyboard();

        if (getActivity() instanceof FragmentViewAttachedListener) {
            ((FragmentViewAttachedListener) getActivity()).onFragmentViewAttached(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();

        if (arguments != null) {
            prevPage = arguments.getInt(EXTRA_PREV_PAGE);
            nextPage = arguments.getInt(EXTRA_NEXT_PAGE);
            nextPageCF = arguments.getInt(EXTRA_NEXT_PAGE_CF);
            navTotal = arguments.getInt(EXTRA_NAV_TOTAL);
            navActive = arguments.getInt(EXTRA_NAV_ACTIVE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful gallery or camera results reach the dialog; if no dialog was opened in
        // this instance, the result is dropped and only super sees it.
        if (resultCode == Activity.RESULT_OK && (requestCode == ImageChooserDialog.REQUEST_CODE_GALLERY || requestCode == ImageChooserDialog.REQUEST_CODE_CAMERA)) {
            if (imageChooserDialog != null) {
                imageChooserDialog.onActivityResult(requestCode, resultCode, data);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Runs each time the page becomes visible, so the community and token are re-read from the
        // FlowParent and the session reloaded on every visit.
        if (isVisibleToUser && presenter != null && getActivity() instanceof FlowParent) {
            final FlowParent flowParent = (FlowParent) getActivity();
            presenter.setTargetCommunity((Community) flowParent.getData("community"));
            presenter.setAccessToken((AccessToken) flowParent.getData("access_token"));

            presenter.loadSession();

            final Map<String, Object> eventData = new HashMap<>();
            eventData.put("flow_type", getFlowType());
            presenter.logEvent("profile_creation_viewed", eventData);
            AndroidUtils.hideKeyboard(inpUsername);
        }
    }

    @Override
    public void onPrecommunityLoaded(Precommunity precommunity) {
        // In the "creation" flow, fills in the precommunity name that setUpView left empty in the
        // same sub-action string.
        final String translatedMicro = presenter.getRootCommunity().getTranslation("micro_community_name", getResources().getConfiguration().locale);
        if (getActivity() instanceof FlowParent) {
            final FlowParent flowParent = (FlowParent) getActivity();
            final Object key = flowParent.getData("flow_key");

            if ("creation".equals(key)) {
                txtSubAction.setText(getString(R.string.fragment_profile_creation_detail_multi, precommunity.getName(), translatedMicro.toLowerCase()));
            }
        }
    }

    @Override
    public void onPreuserLoaded(Preuser preuser) {
        // Prefills only non-empty values so blanks don't overwrite the fields; a "twitter" token
        // then overrides the username even when the preuser already had one.
        if (!TextUtils.isEmpty(preuser.getUsername())) {
            inpUsername.setText(preuser.getUsername());
        }

        if (!TextUtils.isEmpty(preuser.getBiography())) {
            inpBiography.setText(preuser.getBiography());
        }

        if (getActivity() instanceof FlowParent) {
            final TTTokenWrapper twitter = (TTTokenWrapper) ((FlowParent) getActivity()).getData("twitter");
            if (twitter != null) {
                inpUsername.setText(twitter.getUsername());
            }
        }
    }

    @Override
    public void onSuccess() {
        if (getActivity() instanceof FlowParent) {
            final FlowParent flowParent = (FlowParent) getActivity();

            // The password is stored in the flow data before leaving the page, whichever branch
            // follows.
            flowParent.setData("password", inpPassword.getText());

            // Goes to the custom-fields page only when one was supplied (nextPageCF >= 0) and the
            // presenter reports custom fields; otherwise migration runs and its result comes back
            // through onSuccessfulMigration.
            if (nextPageCF >= 0 && presenter.hasOnboardingCustomFields()) {
                flowParent.setPage(nextPageCF);
            } else {
                presenter.migrate(flowParent);
            }
        }
    }

    @Override
    public void onSuccessfulMigration(boolean isPreApproved) {
        if (getActivity() instanceof FlowParent) {
            FlowParent fp = (FlowParent) getActivity();
            fp.setPage(nextPage);
            fp.setData("preapproved", isPreApproved);
        }
    }

    @Override
    public void onImageUploaded(String url) {
        inpImage.setImage(url);
    }

    @Override
    public void onError(Throwable error) {
        // Re-enables the controls that onClickAction disabled, then sets the page to nextPage - 1,
        // for example page 3 when nextPage is 4.
        super.onError(error);

        btnAction.setEnabled(true);
        inpUsername.setEnabled(true);
        inpBiography.setEnabled(true);
        inpPassword.setEnabled(true);

        if (getActivity() instanceof FlowParent) {
            ((FlowParent) getActivity()).setPage(nextPage - 1);
        }
    }

    @OnClick(R.id.fragment_profile_creation_action)
    protected void onClickAction() {
        // Controls stay disabled while the update is pending so it can't be sent twice; onError
        // turns them back on.
        btnAction.setEnabled(false);
        inpUsername.setEnabled(false);
        inpBiography.setEnabled(false);
        inpPassword.setEnabled(false);

        final Map<String, String> params = new HashMap<>();
        params.put("username", inpUsername.getText());
        params.put("biography", inpBiography.getText());
        // The password is sent even when its field is hidden for a social sign-in.
        params.put("password", inpPassword.getText());

        presenter.updatePreuser(params);
    }

    @OnClick(R.id.fragment_profile_creation_image)
    protected void onClickImage() {
        if (getActivity() != null) {
            imageChooserDialog = new ImageChooserDialog(getActivity());
            // The dialog's stream emits the chosen file; the image animation is toggled on the
            // main thread before the presenter uploads it, and errors go to onError, which also
            // re-enables the inputs and changes the page.
            addDisposable(imageChooserDialog
                    .show()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(fileCreated -> inpImage.toggleAnimation())
                    .subscribe(presenter::uploadImage, this::onError));
        }
    }

    /**
     * Runs only inside a FlowParent; otherwise the views keep their layout defaults and the button
     * stays as inflated.
     */
    private void setUpView() {
        if (getActivity() instanceof FlowParent) {
            String key = (String) ((FlowParent) getActivity()).getData("flow_key");
            Community community = presenter.getRootCommunity();
            String microCommunity = community.getTranslation("micro_community_name", getResources().getConfiguration().locale);

            navBar.setTitle(community.getAccentColor(), R.string.fragment_profile_creation_title);
            navBar.setIndicators(community.getAccentColor(), navTotal, navActive);

            inpImage.setImagePlaceholder(R.drawable.ic_upload, 40);
            inpImage.setTextPlaceHolder(R.string.fragment_profile_creation_detail_image);
            inpUsername.setHint(R.string.fragment_profile_creation_username_hint);
            inpUsername.setDetail(R.string.fragment_profile_creation_username_detail, microCommunity);
            inpBiography.setHint(R.string.fragment_profile_creation_bio_hint);
            inpBiography.setDetail(R.string.fragment_profile_creation_bio_detail);

            inpPassword.setHint(R.string.fragment_profile_creation_password_hint);
            inpPassword.setDetail(R.string.fragment_profile_creation_password_detail);
            inpPassword.setInputType(HoneyInputView.Type.PASSWORD);
            // With a Facebook or Twitter sign-in the password field is hidden, and isValidPassword
            // stops requiring it.
            inpPassword.setVisibility(hasSocial() ? View.GONE : View.VISIBLE);
            inpPassword.setImage(R.drawable.ic_show, v -> inpPassword.togglePassword(Color.BLACK));

            if ("creation".equals(key)) {
                // The precommunity name is empty until onPrecommunityLoaded puts it in.
                txtSubAction.setText(getString(R.string.fragment_profile_creation_detail_multi, "", microCommunity.toLowerCase()));
            } else {
                txtSubAction.setText(R.string.fragment_profile_creation_detail);
            }

            btnAction.setTint(community.getAccentColor());
            btnAction.setText(R.string.fragment_profile_creation_action);
            btnAction.setEnabled(false);
        }
    }

    private void setUpValidators() {
        // combineLatest emits once all three inputs have emitted, then on each change; the
        // combiner ignores the values and yields true, and each stage ANDs its own check into it.
        // concatMap makes each change wait for the previous username lookup, so results arrive in
        // input order.
        addDisposable(Observable
                .combineLatest(inpUsername.getObservable(), inpBiography.getObservable(), inpPassword.getObservable(), (username, bio, password) -> true)
                .observeOn(AndroidSchedulers.mainThread())
                .concatMap(isValidUsername())
                .map(isValidBiography())
                .map(isValidPassword())
                .subscribe(btnAction::setEnabled));
    }

    /**
     * The flag outlives single emissions, so a change in another field reuses the last username
     * result; it is recomputed only while the username field has focus. Input must have more than
     * 3 characters to be checked, so "abc" gives false without calling the presenter.
     */
    private Function<Boolean, Observable<Boolean>> isValidUsername() {
        final AtomicBoolean valid = new AtomicBoolean(false);

        return isValid -> {
            if (inpUsername.hasFocus()) {
                valid.set(false);
                final String input = inpUsername.getText();
                Observable<Boolean> availability = Observable.just(false);

                if (!TextUtils.isEmpty(input) && input.length() > 3) {
                    // A failed lookup is replaced by a default Available object, and only the
                    // first result is taken.
                    availability = presenter.validateUsername(input).onErrorReturn(throwable -> new Available()).map(available -> available.available)
                            .take(1).toObservable().observeOn(AndroidSchedulers.mainThread());
                }

                return availability.map(result -> {
                    valid.set(result);
                    String tmp = "";
                    String detail = getString(R.string.fragment_profile_creation_username_detail, presenter.getRootCommunity().getTranslation("micro_community_name", getResources().getConfiguration().locale));

                    // An empty input shows the plain detail text with no status suffix.
                    if (!TextUtils.isEmpty(input)) {
                        detail = getString(R.string.fragment_profile_creation_username_detail_validation);
                        tmp = valid.get() ? getString(R.string.fragment_profile_creation_username_detail_available) : getString(R.string.fragment_profile_creation_username_detail_taken);
                    }

                    drawValidations(inpUsername, detail, tmp, valid.get());
                    return isValid && valid.get();
                });
            }

            return Observable.just(isValid && valid.get());
        };
    }

    private Function<Boolean, Boolean> isValidBiography() {
        // The biography only has to be non-empty.
        return isValid -> isValid && !TextUtils.isEmpty(inpBiography.getText());
    }

    /**
     * Same pattern as the username check: the result is kept between emissions and recomputed only
     * while the password field has focus. find() accepts a match anywhere in the text.
     */
    private Function<Boolean, Boolean> isValidPassword() {
        final AtomicBoolean valid = new AtomicBoolean(false);

        return isValid -> {
            if (inpPassword.hasFocus()) {
                valid.set(false);
                final String pass = inpPassword.getText();
                String tmp = "";
                String detail = getString(R.string.fragment_profile_creation_password_detail);

                if (!TextUtils.isEmpty(pass)) {
                    valid.set(HoneyInputView.VALIDATOR_PASSWORD.matcher(pass).find());

                    detail = getString(R.string.fragment_profile_creation_password_detail_validation);
                    tmp = valid.get() ? getString(R.string.fragment_profile_creation_password_detail_valid) : getString(R.string.fragment_profile_creation_password_detail_invalid);
                }

                drawValidations(inpPassword, detail, tmp, valid.get());
            }

            // A social sign-in waives the password check, since its field is hidden then.
            isValid = isValid && (valid.get() || hasSocial());
            return isValid;
        };
    }

    /**
     * Joins both strings with a space and colours from normalValue.length() to the end. For "Name"
     * and "taken" the text is "Name taken" and the span is 4–10, the space plus the status, in the
     * red colour when invalid. With an empty validateValue only the trailing space is coloured.
     */
    private void drawValidations(HoneyInputView input, String normalValue, String validateValue, boolean valid) {
        final int validateColor = getResources().getColor(valid ? R.color.online_color : android.R.color.holo_red_dark);
        final SpannableString str = new SpannableString(String.format(Locale.ENGLISH, "%s %s", normalValue, validateValue));
        str.setSpan(new ForegroundColorSpan(validateColor), normalValue.length(), str.length(), 0);
        input.setDetail(str);
    }

    private void setUpKeyboard() {
        // A tap on the background hides the keyboard, and the footer is hidden while the keyboard
        // is shown.
        root.setOnClickListener(v -> AndroidUtils.hideKeyboard(getActivity()));
        root.setListener(isVisible -> footer.setVisibility(isVisible ? View.GONE : View.VISIBLE));
    }

    private boolean hasSocial() {
        // True when the flow data holds a "facebook" or a "twitter" entry.
        return getActivity() instanceof FlowParent && (((FlowParent) getActivity()).getData("facebook") != null || ((FlowParent) getActivity()).getData("twitter") != null);
    }

    private String getFlowType() {
        // Returns "" outside a FlowParent or when "flow_key" is empty; the stored value is cast to
        // String.
        final String flowType = getActivity() instanceof FlowParent ? (String) ((FlowParent) getActivity()).getData("flow_key") : "";
        return !TextUtils.isEmpty(flowType) ? flowType : "";
    }
}
