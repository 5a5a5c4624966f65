package com.pelbetra.base.utils;

import io.rollout.android.Rox;
import io.rollout.client.Core;
import io.rollout.logging.Logging;

import java.lang.reflect.Field;

/**
 * The feature-flag SDK keeps process-wide singletons that the Application sets up once per process.
 * Robolectric creates an Application for every test in one process, so tests clear them after each
 * test, as a new process would.
 */
public final class RolloutState {

    public static void reset() throws Exception {
        setStatic(RoxService.class, "sInstance", null);
        setStatic(Rox.class, "instance", null);
        setStatic(Core.class, "instance", null);
        setStatic(Core.class, "client", null);
        Core.reset();
        Logging.setLogger(null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
