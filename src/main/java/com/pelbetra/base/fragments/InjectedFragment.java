/*
 * Base fragment that holds an injected presenter and ties it to the Rx lifecycle. In onCreate it
 * subscribes to lifecycle events and calls presenter.onViewDestroyed when the terminal event
 * arrives. That subscription, and any added through addDisposable, sit in one CompositeDisposable
 * that onDestroy clears. It also offers blocking lookups of the current user and community, and
 * shows messages and errors as toasts only while attached.
 */
package com.pelbetra.base.fragments;

import android.os.Bundle;

import androidx.annotation.CallSuper;

import com.pelbetra.base.app.BasePotatoApplication;
import com.pelbetra.base.component.AppComponent;
import com.pelbetra.base.component.ViewComponent;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.ResponseError;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.utils.RxUtils;
import com.pelbetra.base.views.BaseView;
import com.pelbetra.base.views.HoneyToast;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * An injected Fragment with rxLifeCycle logic
 */
public abstract class InjectedFragment<P extends LanteniaPresenter> extends RxFragment implements BaseView {

    /**
     * Presenter auto loaded through component generator
     */
    @SuppressWarnings("NullableProblems")
    @Inject P presenter;

    /**
     * Shared by addDisposable, clearDisposables and onDestroy for every subscription the fragment
     * owns.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is told once the terminal event is reached; subclasses can move that point
        // by overriding getTerminalEvent.
        addDisposable(lifecycle()
                .filter(v -> v.equals(getTerminalEvent()))
                .subscribe(v -> presenter.onViewDestroyed()));
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        // RxFragment emits DESTROY inside super.onDestroy, so the terminal subscription fires
        // before clear() drops it. clear() also leaves the container usable for later adds.
        compositeDisposable.clear();
    }

    protected ViewComponent getViewComponent() {
        return getPotatoApplication().getViewComponent();
    }

    protected AppComponent getAppComponent() {
        return getPotatoApplication().getAppComponent();
    }

    public BasePotatoApplication getPotatoApplication() {
        return (BasePotatoApplication) getActivity().getApplication();
    }

    public Community getCurrentCommunity() {
        // Both lookups block the calling thread until the service answers.
        return getAppComponent().communitiesService().getCurrentCommunityBlocking();
    }

    public User getCurrentUser() {
        return getAppComponent().usersService().getCurrentUserBlocking();
    }

    public void showToast(String message) {
        // The toast is skipped when the fragment has no context, for example after detaching.
        if(getContext() != null) {
            HoneyToast.makeText(this, message).show();
        }
    }

    public void showToast(int message) {
        if(getContext() != null) {
            HoneyToast.makeText(this, message).show();
        }
    }

    @Override
    public void onError(Throwable e) {
       // Only the first message parsed from the error is shown.
       showToast(ResponseError.parse(e).first());
    }

    protected void addDisposable(Disposable d) {
        compositeDisposable.add(d);
    }

    protected void clearDisposables() {
        RxUtils.dispose(compositeDisposable);
    }

    protected FragmentEvent getTerminalEvent() {
        return FragmentEvent.DESTROY;
    }

}
