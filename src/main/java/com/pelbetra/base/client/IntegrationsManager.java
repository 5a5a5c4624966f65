package com.pelbetra.base.client;

import com.pelbetra.base.app.PotatoApplication;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.CommunitiesService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Fans the app's community, user and attribution events out to the outside integrations
 * (attribution, crash reporting, analytics). Set up once per launch by the application presenter;
 * before that, calls are ignored.
 */
public class IntegrationsManager {
    private static final String TAG = IntegrationsManager.class.getSimpleName();

    private static IntegrationsManager instance;

    private final List<Integration> integrations = new ArrayList<>();
    private PotatoApplication application;
    private CommunitiesService communitiesService;

    public static synchronized IntegrationsManager getInstance() {
        if (instance == null) {
            instance = new IntegrationsManager();
        }
        return instance;
    }

    protected IntegrationsManager() {
    }

    /**
     * Sets up the integrations for this launch, replacing any given before.
     *
     * @param application the application
     * @param integrations the integrations to fan out to, in order
     */
    public synchronized void initialize(PotatoApplication application, Integration... integrations) {
        this.application = application;
        this.communitiesService = application.getAppComponent().communitiesService();
        this.integrations.clear();
        Collections.addAll(this.integrations, integrations);
    }

    public synchronized boolean isInitialized() {
        return application != null;
    }

    /**
     * Tells every integration about the (root or current) community.
     */
    public synchronized void integrateCommunity(Community community) {
        if (!isInitialized() || community == null) {
            return;
        }
        for (Integration integration : integrations) {
            try {
                integration.integrate(application, communitiesService, community);
            } catch (RuntimeException e) {
                Timber.tag(TAG).e(e, "%s could not integrate the community", integration.getClass().getSimpleName());
            }
        }
    }

    /**
     * Tells every integration about the signed-in user.
     */
    public synchronized void integrateUser(User user) {
        if (!isInitialized() || user == null) {
            return;
        }
        for (Integration integration : integrations) {
            try {
                integration.integrateUser(application, communitiesService, user);
            } catch (RuntimeException e) {
                Timber.tag(TAG).e(e, "%s could not integrate the user", integration.getClass().getSimpleName());
            }
        }
    }

    /**
     * Reports an attribution event (registration, community creation) to the attribution
     * integrations.
     *
     * @param event the event
     * @param properties event properties; values are sent as text
     */
    public synchronized void trackAttributionEvent(AttributionIntegration.Event event, Map<String, ?> properties) {
        if (!isInitialized() || event == null) {
            return;
        }

        final Map<String, String> values = new HashMap<>();
        if (properties != null) {
            for (Map.Entry<String, ?> entry : properties.entrySet()) {
                values.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }

        for (Integration integration : integrations) {
            if (!(integration instanceof AttributionIntegration)) {
                continue;
            }
            try {
                ((AttributionIntegration) integration).trackAttributionEvent(application, event, values);
            } catch (RuntimeException e) {
                Timber.tag(TAG).e(e, "%s could not track %s", integration.getClass().getSimpleName(), event);
            }
        }
    }

    /**
     * An outside service that is told about the community and the user.
     */
    public interface Integration {
        void integrate(PotatoApplication application, CommunitiesService communitiesService, Community community);

        void integrateUser(PotatoApplication application, CommunitiesService communitiesService, User user);
    }

    /**
     * An integration that also receives attribution events.
     */
    public interface AttributionIntegration extends Integration {
        void trackAttributionEvent(PotatoApplication application, Event event, Map<String, String> properties);

        enum Event {
            REGISTRATION,
            MICRO_CREATION
        }
    }
}
