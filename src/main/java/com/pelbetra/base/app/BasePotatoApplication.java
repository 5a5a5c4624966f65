package com.pelbetra.base.app;

import android.app.Application;

import com.pelbetra.base.component.AppComponent;
import com.pelbetra.base.component.DaggerAppComponent;
import com.pelbetra.base.component.ViewComponent;
import com.pelbetra.base.module.AnalyticsModule;
import com.pelbetra.base.module.ApiModule;
import com.pelbetra.base.module.AppModule;
import com.pelbetra.base.module.DatabaseModule;
import com.pelbetra.base.module.RetrofitModule;
import com.pelbetra.base.module.S3Module;
import com.pelbetra.base.module.SchedulerModule;
import com.pelbetra.base.module.ServiceModule;

/**
 * Base Application: owns the Dagger graph. The {@link AppComponent} (singletons: services, config,
 * preferences, network, database) is built on first use, so anything that reaches the
 * application before {@link #onCreate()} finishes (interceptors, authenticators, services) still
 * gets the one graph. The {@link ViewComponent} is built once from it and injects screens,
 * fragments and the application itself.
 */
public class BasePotatoApplication extends Application {

    private volatile AppComponent appComponent;
    private volatile ViewComponent viewComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        getAppComponent();
    }

    public AppComponent getAppComponent() {
        if (appComponent == null) {
            synchronized (this) {
                if (appComponent == null) {
                    appComponent = buildAppComponent();
                }
            }
        }
        return appComponent;
    }

    public ViewComponent getViewComponent() {
        if (viewComponent == null) {
            synchronized (this) {
                if (viewComponent == null) {
                    viewComponent = getAppComponent().viewComponent().build();
                }
            }
        }
        return viewComponent;
    }

    /**
     * Builds the application graph. Every module that needs Android gets the application as its
     * context; the others are the modules' defaults.
     *
     * @return the application component
     */
    protected AppComponent buildAppComponent() {
        return DaggerAppComponent.builder()
                .databaseModule(new DatabaseModule(this))
                .apiModule(new ApiModule())
                .retrofitModule(new RetrofitModule(this))
                .serviceModule(new ServiceModule())
                .s3Module(new S3Module(this))
                .schedulerModule(new SchedulerModule())
                .appModule(new AppModule(this))
                .analyticsModule(new AnalyticsModule(this))
                .build();
    }
}
