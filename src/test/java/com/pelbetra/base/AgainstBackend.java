package com.pelbetra.base;

import com.pelbetra.backend.BackendServer;
import com.pelbetra.base.utils.RolloutState;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Tests of jobs that run the app against the backend replacement on this machine. The backend starts
 * before the Application of the first test is created: the app builds its clients from these settings.
 */
public abstract class AgainstBackend {

    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("app.api.url", backend.getBaseUrl());
        System.setProperty("app.ably.port", String.valueOf(backend.getRealtimePort()));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("app.api.url");
        System.clearProperty("app.ably.port");
    }

    @After
    public void resetProcessState() throws Exception {
        System.clearProperty("app.client.secret");
        RolloutState.reset();
    }
}
