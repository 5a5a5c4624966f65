/*
 * Base activity for the app's screens. On create it takes the auth and analytics services from the
 * app component, builds a modal manager with itself as listener, and logs out when the subclass
 * asks for a login check and the auth service reports no authorization. From each onStart to its
 * onStop it listens to the application-wide event stream on the main thread and sends unauthorized,
 * navigation-reset, onboarding and upload-failure events to handlers that subclasses can override.
 * Every subscription goes into one CompositeDisposable that is cleared in onDestroy; the stream's
 * is taken out of it, and so disposed, in onStop. Subclasses that
 * implement ActivityTransitioner get their own enter and exit animations.
 */
package com.pelbetra.base.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelbetra.base.R;
import com.pelbetra.base.app.BasePotatoApplication;
import com.pelbetra.base.app.PotatoApplication;
import com.pelbetra.base.component.AppComponent;
import com.pelbetra.base.component.ViewComponent;
import com.pelbetra.base.modals.CustomFieldsModal;
import com.pelbetra.base.modals.MembershipModal;
import com.pelbetra.base.modals.Modal;
import com.pelbetra.base.modals.ModalManager;
import com.pelbetra.base.modals.TermsOfServiceModal;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.ResponseError;
import com.pelbetra.base.network.ApplicationEvent;
import com.pelbetra.base.rx.BaseObserver;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.AuthService;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.RxUtils;
import com.pelbetra.base.views.BaseView;
import com.pelbetra.base.views.HoneyToast;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class is a convenience abstraction for all activities so that they can avoid
 * re-implementing basic functionality like authentication and toolbars.
 *
 * @see {@link AuthService}
 */
public abstract class LanteniaActivity extends RxAppCompatActivity implements BaseView, ModalManager.Listener {

    /**
     * Set in onCreate, so isAuthorized and onUnauthorized must not be called before onCreate has
     * run.
     */
    private AuthService authService;

    /**
     * Created with the instance, so addDisposable works at any point in the lifecycle; clearing it
     * in onDestroy disposes every subscription added through addDisposable.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Receives this activity as its listener; it is shown on every resume and cancelled on every
     * stop.
     */
    private ModalManager modalManager;

    private AnalyticsService analyticsService;

    private Disposable streamDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Services are resolved after super.onCreate because getAppComponent casts
        // getApplication(), which needs a created activity.
        authService = getAppComponent().authService();
        analyticsService = getAppComponent().analyticsService();
        modalManager = new ModalManager(this);
        // The login check runs last so onUnauthorized can use authService; the flow activities
        // override shouldAssertLogin to return false and skip it.
        if (shouldAssertLogin()) {
            if (!isAuthorized()) onUnauthorized();
        }
    }

    @Override
    protected void onStart() {
        // A null transition from onTransitionIn keeps the platform's default animation.
        if (this instanceof ActivityTransitioner) {
            ActivityTransitioner.CustomTransition transition = ((ActivityTransitioner) this).onTransitionIn();
            if (transition != null) {
                overridePendingTransition(transition.enterAnim, transition.exitAnim);
            }
        }
        super.onStart();
        // Observing on the main thread lets the handlers below show dialogs and start activities;
        // the subscription is tracked so onStop disposes it.
        addDisposable(streamDisposable = PotatoApplication.stream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<ApplicationEvent>() {
                    @Override
                    public void onNext(ApplicationEvent applicationEvent) {
                        // Event keys without a case here are ignored.
                        switch (applicationEvent.getKey()) {
                            case UNAUTHORIZED:
                                onUnauthorized();
                                break;
                            case NAVIGATION_RESET_MAIN:
                                onNavigationReset(applicationEvent.getVal());
                                break;
                            case NAVIGATION_RESET_WELCOME:
                                onNavigationOnboarding();
                                break;
                            case UPLOAD_FAILED:
                                // The event value is cast to String, so an UPLOAD_FAILED event
                                // with any other value type throws ClassCastException.
                                onUploadFailed((String) applicationEvent.getVal());
                                break;
                        }
                    }
                }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        modalManager.show();
        // While preferences report isSignedInAs, every resumed activity gets a red status bar.
        if (getAppComponent().preferences().isSignedInAs())
            getWindow().setStatusBarColor(Color.RED);
    }

    @Override
    protected void onStop() {
        // Modals are cancelled before super.onStop, so none stays pending while the activity is
        // not visible.
        modalManager.cancel();
        if (streamDisposable != null) {
            compositeDisposable.remove(streamDisposable);
            streamDisposable = null;
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // The isFinishing guard makes repeated finish calls do nothing, so the exit transition is
        // applied only once.
        if (!isFinishing()) {
            super.finish();
            if (this instanceof ActivityTransitioner) {
                ActivityTransitioner.CustomTransition transition = ((ActivityTransitioner) this).onTransitionOut();
                if (transition != null) {
                    overridePendingTransition(transition.enterAnim, transition.exitAnim);
                }
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    public final boolean isAuthorized() {
        return authService.isAuthorized();
    }

    /**
     * Always logs out and returns true; the stream handler in onStart ignores the result.
     */
    public boolean onUnauthorized() {
        authService.logout();
        return true;
    }

    /**
     * Builds a fresh task stack with the main screen at the bottom and, when param is an Intent,
     * that intent on top, then finishes this activity. For example, a detail intent passed as
     * param opens above main, so back from it lands on main; any non-Intent param opens main
     * alone.
     */
    public void onNavigationReset(Object param) {
        Intent main = IntentFactory.main(this);
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(main);
        if (param instanceof Intent) {
            stackBuilder.addNextIntent((Intent) param);
        }
        stackBuilder.startActivities();
        finish();
    }

    /**
     * Unlike onNavigationReset, this activity is not finished and stays under the onboarding
     * screen.
     */
    public void onNavigationOnboarding() {
        Intent welcome = IntentFactory.onboarding(this);
        welcome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(welcome);
    }

    /**
     * The failed post id is formatted into the dialog body; the only button just dismisses the
     * dialog.
     */
    public void onUploadFailed(String postId) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.activity_lantenia_upload_manager_failure_title)
                .setMessage(getString(R.string.activity_lantenia_upload_manager_failure_body, postId))
                .setNeutralButton(R.string.activity_lantenia_upload_manager_failure_dismiss, (dialog, i) -> {
                    dialog.dismiss();
                }).show();
    }

    public ViewComponent getViewComponent() {
        return getPotatoApplication().getViewComponent();
    }

    public AppComponent getAppComponent() {
        return getPotatoApplication().getAppComponent();
    }

    public BasePotatoApplication getPotatoApplication() {
        // Throws ClassCastException if the application class is not a BasePotatoApplication.
        return (BasePotatoApplication) getApplication();
    }

    public void showToast(String message) {
        HoneyToast.makeText(this, message).show();
    }

    public void showToast(int messageId) {
        HoneyToast.makeText(this, messageId).show();
    }

    /**
     * Shows the first message parsed from the error as a toast.
     *
     * @param throwable the Throwable value being presented.
     */
    @Override
    public void onError(Throwable throwable) {
        showToast(ResponseError.parse(throwable).first());
    }

    /**
     * Inserts a fragment into the layout using the container.
     *
     * @param fragment the {@link Fragment} value to insert.
     */
    protected boolean insertFragment(Fragment fragment) {
        return insertFragment(fragment, R.id.container);
    }

    /**
     * Inserts a {@link Fragment} into the layout using a container id.
     *
     * @param fragment    the {@link Fragment} value to insert.
     * @param containerId the layout id to use for the container.
     */
    protected boolean insertFragment(Fragment fragment, int containerId) {
        // Returns false for a null fragment or when the container already holds one. This keeps a
        // recreated activity whose container the fragment manager restored from getting a second
        // copy.
        if (fragment == null) return false;
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentById(containerId) == null) {
            fm.beginTransaction()
                    .add(containerId, fragment)
                    .commit();
            return true;
        }
        return false;
    }

    protected void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * Clears all disposables
     */
    protected void clearDisposables() {
        RxUtils.dispose(compositeDisposable);
    }

    /**
     * Provides all modals associated with this activity.
     *
     * @return a list of {@link Modal} objects.
     */
    @Override
    public List<Modal> getModals() {
        // Builds a new list on every call, in the order membership, terms of service, custom
        // fields; the flow activities override this to return an empty list.
        List<Modal> modals = new ArrayList<>();
        modals.add(new MembershipModal(this));
        modals.add(new TermsOfServiceModal(this));
        modals.add(new CustomFieldsModal(this));
        return modals;
    }

    protected void setDisplayHomeAsUp() {
        // Without an action bar this does nothing.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Logs the display of a post as an impression through the analytics service.
     *
     * @param view the {@link View} value that is currently being displayed
     * @param post the {@link Post} value associated with that view.
     * @param list a {@link Map<String, Object>} passed on to the analytics service.
     */
    public void logPostImpression(View view, Post post, Map<String, Object> list) {
        // The subscription is tracked, so a logging call still pending when the activity is
        // destroyed is disposed.
        addDisposable(analyticsService.logLanteniaPostImpression(view, post, list)
                .subscribe());
    }

    protected boolean shouldAssertLogin() {
        // Defaults to true; subclasses return false to allow use without being authorized.
        return true;
    }
}
