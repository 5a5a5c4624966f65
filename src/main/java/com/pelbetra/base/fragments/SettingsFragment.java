/*
 * Shows and edits the signed-in user's account settings as the view side of SettingsContract, with
 * the injected presenter doing the work. onCreateView binds the layout, injects the presenter and
 * sets up visibility, toggles, version text and edit icons before it attaches itself. The
 * presenter then calls back through onUserLoaded, onSocialVisibilityLoaded, openExternalURL,
 * onError and onSuccess. The user from onUserLoaded is stored and later read by the email,
 * password and social-account handlers, so those handlers need a loaded user. Row clicks either
 * open screens through IntentFactory, pass a URL key to the presenter, or open dialogs whose
 * results reach the presenter through Rx streams registered with addDisposable.
 */
package com.pelbetra.base.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.pelbetra.base.BuildConfig;
import com.pelbetra.base.R;
import com.pelbetra.base.activities.LanteniaActivity;
import com.pelbetra.base.activities.SettingsActivity;
import com.pelbetra.base.contracts.SettingsContract;
import com.pelbetra.base.dialogs.EditTextDialogBuilder;
import com.pelbetra.base.dialogs.ResetPasswordDialogBuilder;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.ProviderAccount;
import com.pelbetra.base.models.User;
import com.pelbetra.base.rx.BaseObserver;
import com.pelbetra.base.rx.FacebookAuthReadObservable;
import com.pelbetra.base.rx.TwitterAuthObservable;
import com.pelbetra.base.utils.FileUtils;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.Logger;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.utils.VectorDrawableUtils;
import com.pelbetra.base.views.SettingToggleView;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class SettingsFragment extends InjectedFragment<SettingsContract.Presenter> implements SettingsContract.View {
    /**
     * ButterKnife.bind in onCreateView fills these fields from the inflated fragment_settings
     * layout, and every id here must exist in that layout with a matching type.
     */
    @BindView(R.id.fragment_settings_progress_bar) protected ProgressBar progressBar;
    @BindView(R.id.fragment_settings_container) protected LinearLayout scrollerContainer;
    @BindView(R.id.fragment_settings_user_icon) protected AppCompatRoundedImageView userIcon;
    @BindView(R.id.fragment_settings_user_name) protected TextView userName;
    @BindView(R.id.fragment_settings_user_username) protected TextView userUsername;
    @BindView(R.id.fragment_settings_input_email) protected TextView userEmail;
    @BindView(R.id.fragment_settings_input_password) protected TextView passwordInput;
    @BindView(R.id.fragment_settings_input_notifications) protected TextView notificationsInput;
    @BindView(R.id.fragment_settings_input_blocks) protected TextView blocksInput;

    /**
     * The whole social section is hidden when neither provider is offered (see
     * onSocialVisibilityLoaded), so the two toggles below only show inside it.
     */
    @BindView(R.id.fragment_settings_container_social) protected LinearLayout socialContainer;
    @BindView(R.id.fragment_settings_toggle_twitter) protected SettingToggleView twitterToggle;
    @BindView(R.id.fragment_settings_toggle_facebook) protected SettingToggleView facebookToggle;

    @BindView(R.id.fragment_settings_input_memberships) protected TextView membershipsInput;
    @BindView(R.id.fragment_settings_input_card_on_file) protected TextView cardOnFileInput;
    @BindView(R.id.fragment_settings_input_payments_invoices) protected TextView paymentsInvoicesInput;

    @BindView(R.id.fragment_settings_version) protected TextView version;

    private static final String ABOUT_URL = "https://www.about-page.example";

    protected Scheduler mainScheduler = AndroidSchedulers.mainThread();

    /**
     * Null until the presenter calls onUserLoaded. onEmail, onPassword and both provider handlers
     * dereference it, so they depend on a user having been delivered first.
     */
    private User user;

    /**
     * Takes no arguments, because everything the screen shows comes later from the presenter.
     */
    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @SuppressLint("CheckResult")
    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        getViewComponent().inject(this);
        setUpVisibility();
        setUpToggles();
        setUpVersion();
        setUpDrawables();
        // The view attaches only after every view is bound and configured, so any callback the
        // presenter makes from here finds its views ready.
        presenter.onViewAttached(this);
        presenter.logEvent("settings_viewed");
        return view;
    }

    /**
     * Fills the header from the user, sets each social toggle from whether that provider is
     * linked, and then swaps the spinner for the settings content.
     */
    @Override public void onUserLoaded(final User user) {
        this.user = user;
        Glide.with(this).load(user.getSquareIcon()).into(userIcon);
        userName.setText(user.getNamedDisplay());
        userUsername.setText(user.getUsernameDisplay());
        userEmail.setText(user.getEmail());

        // The state comes from a provider lookup. For example, a user with only a facebook account
        // gets twitter shown off and facebook shown on.
        twitterToggle.setState(user.provider("twitter") != null);
        facebookToggle.setState(user.provider("facebook") != null);

        scrollerContainer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The container shows if either flag is set. For example, facebook=false and twitter=true
     * leaves the container visible, the Twitter toggle visible and the Facebook toggle gone.
     */
    @Override public void onSocialVisibilityLoaded(final boolean facebook, final boolean twitter) {
        socialContainer.setVisibility(facebook || twitter ? View.VISIBLE : View.GONE);
        facebookToggle.setVisibility(facebook ? View.VISIBLE : View.GONE);
        twitterToggle.setVisibility(twitter ? View.VISIBLE : View.GONE);
    }

    /**
     * The token is appended only when it is non-empty. A base of /m with token abc opens
     * /m?short_lived_token=abc, while an empty or null token opens /m unchanged.
     */
    @Override public void openExternalURL(final String baseURL, final String token) {
        final Uri.Builder uriBuilder = Uri.parse(baseURL).buildUpon();
        if (!TextUtils.isEmpty(token)) uriBuilder.appendQueryParameter("short_lived_token", token);
        startActivity(new Intent(Intent.ACTION_VIEW, uriBuilder.build()));
    }

    /**
     * Both this method and onSuccess take a string resource id, not text, and show it as a toast.
     */
    @Override public void onError(final int messageID) {
        showToast(getString(messageID));
    }

    @Override public void onSuccess(final int messageID) {
        showToast(getString(messageID));
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.fragment_settings_container_email) public void onEmail() {
        addDisposable(new EditTextDialogBuilder(getContext())
                .title(getString(R.string.email))
                .currentValue(user.getEmail())
                .placeholder(getString(R.string.email))
                .addInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .singleline(true)
                .build()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(presenter::updateEmail, this::onError));
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.fragment_settings_container_password) public void onPassword() {
        // Whatever the dialog emits is replaced by the stored user's email. The presenter's
        // resetPassword therefore always receives that address, never any dialog input.
        addDisposable(new ResetPasswordDialogBuilder(getContext())
                .build()
                .flatMap(content -> Observable.just(user.getEmail()))
                .doOnNext(presenter::resetPassword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe());
    }

    @OnClick(R.id.fragment_settings_container_notifications) public void onNotifications() {
        startActivity(IntentFactory.mobileNotifications(getContext()));
    }

    @OnClick(R.id.fragment_settings_container_blocks) public void onBlocks() {
        // The null check skips navigation when the fragment has no context, for example when it is
        // detached.
        if (getContext() != null) startActivity(IntentFactory.blocks(getContext()));
    }

    @OnClick(R.id.fragment_settings_container_memberships) public void onMemberships() {
        // Passes only a key that names the wanted URL, and the presenter resolves it.
        // openExternalURL is this view's method for opening a base URL with an optional token.
        presenter.getTokenForURL("memberships_url");
    }

    @OnClick(R.id.fragment_settings_container_card_on_file) public void onCardOnFile() {
        presenter.getTokenForURL("payment_methods_url");
    }

    @OnClick(R.id.fragment_settings_container_payments_invoices) public void onPaymentsInvoices() {
        presenter.getTokenForURL("invoices_url");
    }

    /**
     * The handler decides on the stored user's linked accounts, not on isChecked. An existing
     * account is deleted by id, and otherwise the method runs Twitter authorization and links the
     * returned session.
     */
    public void onTwitterProvider(final String providerName, final boolean isChecked) {
        final ProviderAccount providerAccount = user.provider(providerName);
        if (providerAccount != null) {
            presenter.deleteProviderAccount(providerAccount.id);
        } else {
            addDisposable(new TwitterAuthObservable(getTwitterAuthClient(), getActivity())
                    .authorize()
                    .doOnNext(twitterSession -> {
                        final String authId = String.valueOf(twitterSession.getUserId());
                        final String authToken = twitterSession.getAuthToken().token;
                        final String authSecret = twitterSession.getAuthToken().secret;
                        presenter.createProviderAccount(authId, providerName, authToken, authSecret);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response     -> twitterToggle.setChecked(isChecked),
                            throwable    -> twitterToggle.setChecked(!isChecked)
                    ));
        }
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public void onFacebookProvider(final String providerName, final boolean isChecked) {
        final ProviderAccount providerAccount = user.provider(providerName);
        if (providerAccount != null) {
            presenter.deleteProviderAccount(providerAccount.id);
        } else {
            addDisposable(new FacebookAuthReadObservable(getActivity(), getFacebookAuthClient())
                    .login()
                    .doOnNext(accessToken -> {
                        final String authId = String.valueOf(accessToken.getUserId());
                        final String authToken = accessToken.getToken();
                        presenter.createProviderAccount(authId, providerName, authToken, "");
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response     -> facebookToggle.setChecked(isChecked),
                            throwable    -> facebookToggle.setChecked(!isChecked)
                    ));
        }
    }

    @OnClick(R.id.fragment_settings_container_terms) public void onTerms() {
        startActivity(IntentFactory.terms(getContext(), true));
    }

    @OnClick(R.id.fragment_settings_container_privacy) public void onPrivacy() {
        startActivity(IntentFactory.privacyPolicy(getContext()));
    }

    @OnClick(R.id.fragment_settings_container_data) public void onData() {
        startActivity(IntentFactory.dataPolicy(getContext()));
    }

    /**
     * Asks for confirmation before export. Only the download button calls presenter.exportData,
     * and cancel has no listener, so it just closes the dialog.
     */
    @OnClick(R.id.fragment_settings_container_export) public void onExport() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.fragment_settings_data_export_dialog_title)
                .setMessage(R.string.fragment_settings_data_export_dialog_body)
                .setPositiveButton(R.string.fragment_settings_data_export_dialog_download, (dialog, which) -> presenter.exportData())
                .setNegativeButton(R.string.fragment_settings_data_export_dialog_cancel, null)
                .show();
    }

    @OnClick(R.id.fragment_settings_container_about) public void onAbout() {
        startActivity(IntentFactory.browser(getContext(), ABOUT_URL));
    }

    @OnClick(R.id.fragment_settings_container_license) public void onLicense() {
        startActivity(IntentFactory.licenses(getContext()));
    }

    @OnClick(R.id.fragment_settings_container_help) public void onHelp() {
        // The help link comes from the current community, not a constant, so it changes per
        // community.
        startActivity(IntentFactory.browser(getContext(), presenter.getCommunity().getHelpCenterUrl()));
    }

    @OnClick(R.id.fragment_settings_container_debug) public void onDebug() {
        // Shows the presenter's debug info with three actions: dismiss, copy the info to the
        // clipboard, or share the log files through shareLogs.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.fragment_settings_debug_title)
                .setMessage(presenter.getDebugInfo())
                .setPositiveButton(R.string.fragment_settings_debug_positive, (dialog, which) -> dialog.dismiss())
                .setNegativeButton(R.string.fragment_settings_debug_negative, (dialog, which) -> {
                    if (getContext() != null) {
                        final ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Fetches the debug text again when copying, so the clipboard gets the
                        // value at click time.
                        final ClipData clip = ClipData.newPlainText("Copied Text", presenter.getDebugInfo());
                        clipboard.setPrimaryClip(clip);
                    }
                })
                .setNeutralButton(R.string.fragment_settings_debug_send_logs, (dialog, which) -> shareLogs())
                .show();
    }

    @OnClick(R.id.fragment_settings_log_out) public void onLogout() {
        // The logout event is logged before the host handles it. The host must be a
        // LanteniaActivity, or the cast throws.
        presenter.logEvent("logged_out");
        ((LanteniaActivity) getActivity()).onUnauthorized();
    }

    /**
     * The community decides which rows exist. The password row shows only when the community's
     * SAML value is empty, and the about and brand rows are hidden for brandless communities.
     */
    private void setUpVisibility() {
        final Community community = presenter.getCommunity();
        scrollerContainer.findViewById(R.id.fragment_settings_container_password).setVisibility(community.getSaml().isEmpty() ? View.VISIBLE : View.GONE);
        scrollerContainer.findViewById(R.id.fragment_settings_container_about).setVisibility(community.isBrandless() ? View.GONE : View.VISIBLE);
        scrollerContainer.findViewById(R.id.fragment_settings_container_brand).setVisibility(community.isBrandless() ? View.GONE : View.VISIBLE);

        // Without a billing setting this block is skipped and the three billing rows keep their
        // layout visibility. With one, they show only when isPayByUser is true.
        if (community.getBillingCommunitySetting() != null) {
            final boolean isVisible = community.getBillingCommunitySetting().isPayByUser();
            scrollerContainer.findViewById(R.id.fragment_settings_container_memberships).setVisibility(isVisible ? View.VISIBLE : View.GONE);
            scrollerContainer.findViewById(R.id.fragment_settings_container_card_on_file).setVisibility(isVisible ? View.VISIBLE : View.GONE);
            scrollerContainer.findViewById(R.id.fragment_settings_container_payments_invoices).setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void setUpToggles() {
        // Each toggle publishes its new boolean through a subject, and this routes it to the
        // matching provider handler under a fixed provider name.
        addDisposable(twitterToggle.subscribeToSubject(new BaseObserver<Boolean>(){
            @Override
            public void onNext(Boolean aBoolean) {
                onTwitterProvider("twitter", aBoolean);
            }
        }));

        addDisposable(facebookToggle.subscribeToSubject(new BaseObserver<Boolean>(){
            @Override
            public void onNext(Boolean aBoolean) {
                onFacebookProvider("facebook", aBoolean);
            }
        }));
    }

    private void setUpVersion() {
        // The version row fills the R.string.version format with the build's version name and
        // version code.
        version.setText(getString(R.string.version, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE));
    }

    private void setUpDrawables() {
        // Each of the four editable rows gets its own drawable from a separate
        // generateEditDrawable call, placed at the end of the text.
        userEmail.setCompoundDrawablesWithIntrinsicBounds(null, null, generateEditDrawable(), null);
        passwordInput.setCompoundDrawablesWithIntrinsicBounds(null, null, generateEditDrawable(), null);
        notificationsInput.setCompoundDrawablesWithIntrinsicBounds(null, null, generateEditDrawable(), null);
        blocksInput.setCompoundDrawablesWithIntrinsicBounds(null, null, generateEditDrawable(), null);
    }

    private VectorDrawableCompat generateEditDrawable() {
        return VectorDrawableUtils.generateVector(R.drawable.ic_mode_edit_24dp, getActivity());
    }

    private TwitterAuthClient getTwitterAuthClient() {
        // Both client getters cast the host, so this fragment's social linking requires a
        // SettingsActivity host.
        return ((SettingsActivity) getActivity()).getTwitterAuthClient();
    }

    private CallbackManager getFacebookAuthClient() {
        return ((SettingsActivity) getActivity()).getFacebookAuthClient();
    }

    /**
     * Shares the file logger's log files through a chooser. It does nothing if there is no
     * file-logging tree or the fragment has no context.
     */
    private void shareLogs() {
        Logger.FileLoggingTree logTree = Logger.getInstance().getFileLoggingTree();
        Context ctx = getContext();
        if (logTree == null || ctx == null) return;

        File[] files = logTree.getFiles();
        // The logs are copied into files/external_files and exposed as content URIs under the
        // packageName + ".provider" FileProvider authority.
        File fileDir = new File(getContext().getFilesDir(), "external_files");
        fileDir.mkdirs();
        ArrayList<Uri> uris = new ArrayList<>();
        for(File file : files) {
            File fileClone = new File(fileDir, file.getName());
            FileUtils.copy(file, fileClone);
            uris.add(FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".provider", fileClone));
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // The read grant lets the receiving app open the content URIs attached in EXTRA_STREAM.
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, "Send logs..."));
    }
}
