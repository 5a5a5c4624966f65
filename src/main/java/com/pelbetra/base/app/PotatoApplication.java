package com.pelbetra.base.app;

import android.app.Activity;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;
import com.pelbetra.base.network.ApplicationEvent;
import com.pelbetra.base.presenters.ApplicationPresenter;
import com.pelbetra.base.utils.ActivityLifecycleCallbacksImpl;

import javax.inject.Inject;

/**
 * The Application named in the manifest. It is injected through the view component with the
 * {@link ApplicationPresenter}, which initialises every part of the app once per launch, listens
 * to application events and syncs push tokens, abilities and permissions. Activity start/stop
 * events are forwarded to the presenter, which resumes and pauses realtime presence, the data
 * store, analytics and the upload queue with the first and last visible activity.
 */
public class PotatoApplication extends BasePotatoApplication {

    /**
     * Application-wide events (user changed, unauthorized, navigation resets, upload failures, ...).
     * Serialized, so events may be sent from any thread.
     */
    public static final Relay<ApplicationEvent> stream = PublishRelay.<ApplicationEvent>create().toSerialized();

    @Inject
    ApplicationPresenter presenter;

    @Override
    public void onCreate() {
        super.onCreate();

        getViewComponent().inject(this);

        presenter.init(this);
        presenter.listen();
        presenter.sync();

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksImpl() {
            @Override
            public void onActivityStarted(Activity activity) {
                presenter.onActivityStarted(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                presenter.onActivityStopped(activity);
            }
        });
    }

    public ApplicationPresenter getPresenter() {
        return presenter;
    }
}
