/*
 * Base for presenters: it holds the attached view and gathers every Rx subscription in one
 * CompositeDisposable, so all of them are dropped together when the view is destroyed. It also
 * sends analytics events and permission checks to services that are set on the public fields after
 * construction. Subclasses call onViewAttached before they use view, and they hand every
 * subscription they start to addDisposable.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.utils.HRN;
import com.pelbetra.base.views.BaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

public abstract class BasePresenter<V extends BaseView> implements LanteniaPresenter<V> {

    @Inject
    public PermissionsService permissionsService;

    @Inject
    public AnalyticsService analyticsService;

    /**
     * Cleared rather than disposed on destruction, so the same container still accepts new
     * subscriptions if a view is attached again.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    protected V view;

    @Override
    public void onViewAttached(V view) {
        this.view = view;
    }

    @Override
    public void onViewDestroyed() {
        clearDisposables();
    }

    public void addDisposable(Disposable s) {
        disposables.add(s);
    }

    public void removeSubscription(Disposable s) {
        disposables.remove(s);
    }

    public void clearDisposables() {
        disposables.clear();
    }

    @Override
    public void logEvent(String eventName) {
        // The field may still be null before injection; the event is then dropped instead of
        // throwing.
        if (analyticsService != null) {
            addDisposable(analyticsService.logEvent(eventName).subscribe());
        }
    }

    @Override
    public void logEvent(String eventName, Map<String, Object> properties) {
        if (analyticsService != null) {
            addDisposable(analyticsService.logEvent(eventName, properties).subscribe());
        }
    }

    @Override
    public boolean canAccess(String type, HRN hrn, Object payload) {
        if (permissionsService != null) {
            return permissionsService.can(type, hrn, payload);
        }
        // With no permissions service, every access check is denied.
        return false;
    }
}
