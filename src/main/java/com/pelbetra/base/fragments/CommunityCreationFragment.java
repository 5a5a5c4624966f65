/*
 * Collects a name, a web slug and an optional icon for a new precommunity as one page of a
 * multi-page flow, and moves the flow on when the presenter reports success. Page indexes and
 * navigation-indicator counts arrive as fragment arguments, are read in onCreate, and are used
 * when the views are built and on success. onViewCreated binds the views, injects the presenter
 * and attaches this view to it before the setup methods run, because those methods read the
 * community from the presenter. Text typed as the name is copied into the domain field, turned
 * into a slug and checked through the presenter, and the result enables or disables the action
 * button. Tapping the button locks the inputs until onError unlocks them or onSuccess advances the
 * page.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbetra.base.R;
import com.pelbetra.base.activities.FlowParent;
import com.pelbetra.base.contracts.CommunityCreationContract;
import com.pelbetra.base.dialogs.ImageChooserDialog;
import com.pelbetra.base.listeners.FragmentViewAttachedListener;
import com.pelbetra.base.models.Available;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Precommunity;
import com.pelbetra.base.models.Preuser;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.views.HoneyActionView;
import com.pelbetra.base.views.HoneyInputImageView;
import com.pelbetra.base.views.HoneyInputView;
import com.pelbetra.base.views.HoneyNavigationView;
import com.pelbetra.base.views.KeyboardRelativeLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A {@link InjectedFragment} subclass that's used to create a Precommunity.
 */
public class CommunityCreationFragment extends InjectedFragment<CommunityCreationContract.Presenter>
        implements CommunityCreationContract.View {

    private static final String TAG = "CommunityCreationFragment";

    /**
     * Argument keys written by newInstance and read back in onCreate; a key that is missing reads
     * as 0 through Bundle.getInt.
     */
    public static final String EXTRA_PREV_PAGE = "CommunityCreationFragment.extra_prev_page";

    public static final String EXTRA_NEXT_PAGE = "CommunityCreationFragment.extra_next_page";

    public static final String EXTRA_NAV_TOTAL = "CommunityCreationFragment.extra_nav_total";

    public static final String EXTRA_NAV_ACTIVE = "CommunityCreationFragment.extra_nav_current";

    private int prevPage;

    /**
     * Page index handed to FlowParent.setPage once the presenter reports a successful creation.
     */
    private int nextPage;

    /**
     * Total and active indicator counts that setUpView draws in the navigation bar.
     */
    private int navTotal;

    private int navActive;

    /**
     * Kept so onActivityResult can forward chooser results to the dialog shown most recently; null
     * until the image input is first tapped.
     */
    private ImageChooserDialog imageChooserDialog;

    private boolean inputsValid;

    @BindView(R.id.fragment_community_creation_root)
    protected KeyboardRelativeLayout root;

    @BindView(R.id.fragment_community_creation_nav)
    protected HoneyNavigationView navBar;

    @BindView(R.id.fragment_community_creation_image)
    protected HoneyInputImageView inpImage;

    @BindView(R.id.fragment_community_creation_name)
    protected HoneyInputView inpName;

    @BindView(R.id.fragment_community_creation_domain_mask)
    protected HoneyInputView inpCover;

    @BindView(R.id.fragment_community_creation_domain)
    protected HoneyInputView inpDomain;

    @BindView(R.id.fragment_community_creation_footer)
    protected RelativeLayout footer;

    @BindView(R.id.fragment_community_creation_action)
    protected HoneyActionView btnAction;

    /**
     * Gets the new instance of {@link CommunityCreationFragment}.
     *
     * @return The newly created {@link CommunityCreationFragment}.
     */
    public static CommunityCreationFragment newInstance(int prev, int next, int total, int navActive) {
        // The values go into the arguments Bundle rather than into fields, so they survive when
        // the framework recreates the fragment.
        CommunityCreationFragment fragment = new CommunityCreationFragment();

        Bundle args = new Bundle();
        args.putInt(EXTRA_PREV_PAGE, prev);
        args.putInt(EXTRA_NEXT_PAGE, next);
        args.putInt(EXTRA_NAV_TOTAL, total);
        args.putInt(EXTRA_NAV_ACTIVE, navActive);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_community_creation, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: the views must be bound and the presenter injected before onViewAttached
        // and the setup methods run, since those use both.
        ButterKnife.bind(this, view);
        getViewComponent().inject(this);

        presenter.onViewAttached(this);

        setUpView();
        setUpValidators();
        setUpKeyboard();

        Activity activity = getActivity();
        // The host is notified only when it implements the listener; any other host is ignored.
        if (activity instanceof FragmentViewAttachedListener) {
            FragmentViewAttachedListener listener = (FragmentViewAttachedListener) activity;
            listener.onFragmentViewAttached(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When no arguments were set, all four fields keep their default of 0.
        Bundle args = getArguments();
        if (args != null) {
            prevPage = args.getInt(EXTRA_PREV_PAGE);
            nextPage = args.getInt(EXTRA_NEXT_PAGE);
            navTotal = args.getInt(EXTRA_NAV_TOTAL);
            navActive = args.getInt(EXTRA_NAV_ACTIVE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored. Only results for the image chooser's request codes
        // reach the dialog, and only once a dialog has been created.
        if (resultCode == Activity.RESULT_OK) {
            // Forward image chooser results to the dialog
            switch (requestCode) {
                case ImageChooserDialog.REQUEST_CODE_GALLERY:
                case ImageChooserDialog.REQUEST_CODE_CAMERA:
                    if (imageChooserDialog != null) {
                        imageChooserDialog.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // presenter is null until onViewCreated injects it, so a visibility change before the view
        // exists does nothing. Each time the page becomes visible, it reloads the session, logs a
        // view event tagged with the flow type and opens the keyboard on the name field.
        if (isVisibleToUser && presenter != null) {
            presenter.loadSession();
            Map<String, Object> properties = new HashMap<>();
            properties.put("flow_type", getFlowType());
            presenter.logEvent("micro_network_creation_viewed", properties);

            AndroidUtils.showKeyboard(inpName);
        }
    }

    /**
     * A loaded preuser needs no change on this page.
     */
    @Override
    public void onPreuserLoaded(Preuser preuser) {

    }

    @Override
    public void onPrecommunityLoaded(Precommunity precommunity) {
        // Only non-empty values overwrite the inputs, so partial data leaves the existing text in
        // place; the icon uses its low-resolution variant.
        if (precommunity.getIcon() != null) {
            inpImage.setImage(precommunity.getIcon().getLowResolution());
        }

        if (!TextUtils.isEmpty(precommunity.getName())) {
            inpName.setText(precommunity.getName());
        }

        if (!TextUtils.isEmpty(precommunity.getSlug())) {
            inpDomain.setText(precommunity.getSlug());
        }
    }

    @Override
    public void onSuccess() {
        // Advances to nextPage. If the host is not a FlowParent, the page stays put and the inputs
        // remain disabled.
        if (getActivity() instanceof FlowParent) {
            FlowParent parent = (FlowParent) getActivity();
            parent.setPage(nextPage);
        }
    }

    @Override
    public void onImageUploaded(String remote) {
        inpImage.setImage(remote);
    }

    @Override
    public void onImageError(Throwable e) {
        // Calls toggleAnimation again, matching the call made in onClickImage when the image was
        // picked, before showing the error toast.
        inpImage.toggleAnimation();

        showToast(R.string.fragment_community_creation_detail_image_error);
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);

        // Re-enables the two text inputs that onClickAction disabled, and the button if they are valid,
        // so the user can edit them and try again.
        btnAction.setEnabled(inputsValid);
        inpName.setEnabled(true);
        inpDomain.setEnabled(true);
    }

    @OnClick(R.id.fragment_community_creation_action)
    protected void onClickAction() {
        // Locks the inputs while the request runs so the name and slug cannot change mid-request;
        // onError unlocks them and onSuccess moves on.
        btnAction.setEnabled(false);
        inpName.setEnabled(false);
        inpDomain.setEnabled(false);

        // The presenter receives the map under the keys name and slug; the slug is the domain text
        // after setUpValidators has normalised it.
        Map<String, String> params = new HashMap<>();
        params.put("name", inpName.getText());
        params.put("slug", inpDomain.getText());

        presenter.createPrecommunity(params);
    }

    @OnClick(R.id.fragment_community_creation_image)
    protected void onClickImage() {
        // Each tap creates a new dialog that replaces the earlier one, and its subscription is
        // added to the fragment's disposables. Each chosen response toggles the image animation on
        // the main thread and is then passed to presenter.uploadImage, while errors go to
        // InjectedFragment.onError, which leaves the button and the inputs as they are.
        if (getActivity() != null) {
            imageChooserDialog = new ImageChooserDialog(getActivity());
            addDisposable(imageChooserDialog
                    .show()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(response -> inpImage.toggleAnimation())
                    .subscribe(presenter::uploadImage, super::onError)
            );
        }
    }

    private void setUpView() {
        // The community name is looked up by its translation key for the device's current locale
        // and fills the title, hint and detail texts.
        Community community = presenter.getCommunity();
        String communityName = community.getTranslation("micro_community_name", getResources().getConfiguration().locale);

        navBar.setTitle(community.getAccentColor(), getString(R.string.fragment_community_creation_title, communityName));
        navBar.setIndicators(community.getAccentColor(), navTotal, navActive);

        inpImage.setImagePlaceholder(R.drawable.ic_upload_pic);
        inpImage.setTextPlaceHolder(R.string.fragment_community_creation_detail_image);

        inpName.setHint(R.string.fragment_community_creation_name_hint, communityName);
        inpName.setDetail(R.string.fragment_community_creation_name_detail, communityName);

        // inpCover is a grey, disabled field that only displays the full address; its hint carries
        // the community domain.
        inpCover.setHint(R.string.fragment_community_creation_domain_hint, community.getDomain());
        inpCover.setTextColor(Color.GRAY);
        inpCover.setEnabled(false);

        btnAction.setTint(community.getAccentColor());
        btnAction.setText(R.string.fragment_community_creation_action);
        // The button starts disabled and is enabled only by the validator subscription, once a
        // name exists and the slug is available.
        btnAction.setEnabled(false);
    }

    private void setUpValidators() {
        Community community = presenter.getCommunity();

        // Captured once, so every full address built below uses the same community domain as its
        // suffix.
        final String domain = community.getDomain();
        // Each distinct name is copied into the domain field and mapped to whether it is
        // non-empty. The domain field's own stream lowercases the text, trims it, turns spaces
        // into hyphens and drops anything that is not a letter, digit or hyphen. It then checks
        // the result through presenter.validateSlug, and switchMap keeps only the check for the
        // latest text. Both streams are shared, so combineLatest subscribes to each one once.
        Observable<String> text = inpName.getObservable();

        // Mirror the name into the domain field and check it is not empty
        Observable<Boolean> nameNotEmpty =
                text
                        .distinctUntilChanged()
                        .doOnNext(domainText -> inpDomain.setText(domainText))
                        .map(domainText ->
                                !TextUtils.isEmpty(domainText)
                        ).share();

        // Normalise the domain into a slug
        Observable<Boolean> slugAvailable =
                inpDomain.getObservable()
                        .distinctUntilChanged()
                        .map(domainText ->
                                domainText
                                        .toLowerCase(Locale.US)
                                        .trim()
                                        .replaceAll(" ", "-")
                                        .replaceAll("[^a-zA-Z0-9-]", "")
                        )
                        .doOnNext(domainText -> {
                            // The text is written back only when normalisation changed it. For
                            // example, "My Club!" becomes "my club!", then "my-club!", then
                            // "my-club", and that value replaces the field text.
                            if (!domainText.equals(inpDomain.getText())) {
                                inpDomain.setText(domainText);
                            }
                            // An empty slug leaves the cover field empty. Otherwise the slug and
                            // the domain are joined with a dot, so "my-club" with a domain of
                            // "school" shows "my-club.school".
                            String d = TextUtils.isEmpty(domainText) ? domainText : String.format(Locale.US, "%s.%s", domainText, domain);
                            inpCover.setText(d);
                        })
                        // Check availability
                        .switchMap(domainText ->
                                presenter.validateSlug(domainText).toObservable()
                                        .map(Available::isAvailable)
                                        .onErrorReturnItem(false)
                        )
                        .share();

        // Emits only after both streams have emitted at least once, and the combined value is true
        // only when the name is non-empty and the latest slug is available. Results are moved to
        // the main thread because the presenter decides which thread validateSlug delivers on.
        addDisposable(Observable.combineLatest(nameNotEmpty, slugAvailable,
                (hasName, isAvailable) ->
                        hasName && isAvailable
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isAvailable -> {
                    String hint = getString(R.string.fragment_community_creation_domain_detail,
                            community.getTranslation("micro_community_name", getResources().getConfiguration().locale));
                    // The status word is blank when the domain field is empty, so only the hint
                    // shows.
                    String status = TextUtils.isEmpty(inpDomain.getText()) ? "" :
                            getString(isAvailable ?
                                    R.string.fragment_community_creation_domain_detail_available
                                    : R.string.fragment_community_creation_domain_detail_taken);

                    int color = getResources().getColor(isAvailable ? R.color.online_color : android.R.color.holo_red_dark);

                    // Only the status after the hint is coloured: the span runs from
                    // hint.length(), which is the joining space, to the end. For example, an
                    // 11-character hint and a 9-character status give a 21-character string
                    // coloured from index 11 to 21.
                    SpannableString detail = new SpannableString(String.format(Locale.US, "%s %s", hint, status));
                    detail.setSpan(new ForegroundColorSpan(color), hint.length(), detail.length(), 0);

                    inpDomain.setDetail(detail);

                    inputsValid = isAvailable;
                    btnAction.setEnabled(isAvailable);
                })
        );
    }

    private void setUpKeyboard() {
        // Tapping empty space in the root hides the keyboard, and the footer is hidden for as long
        // as the keyboard is shown.
        root.setOnClickListener(v -> AndroidUtils.hideKeyboard(getActivity()));
        root.setListener(isKeyboardShown -> footer.setVisibility(isKeyboardShown ? View.GONE : View.VISIBLE));
    }

    private String getFlowType() {
        // Reads flow_key from the host's shared flow data. It falls back to an empty string when
        // the host is not a FlowParent, and replaces any value that TextUtils.isEmpty treats as
        // empty with an empty string.
        String flowType = getActivity() instanceof FlowParent ?
                (String) ((FlowParent) getActivity()).getData("flow_key") : "";

        if (TextUtils.isEmpty(flowType)) {
            flowType = "";
        }

        return flowType;
    }
}
