// Stand-in for com.spotify.mobius.android.MobiusAndroid: the newest served mobius-android (1.3.0)
// lacks controller(factory, model, init), so this class replaces that AAR (dropped from the pom)
// and hands on to the served mobius-core's Mobius.controller with a main-thread work runner.
package com.spotify.mobius.android;

import android.os.Handler;
import android.os.Looper;

import com.spotify.mobius.Init;
import com.spotify.mobius.Mobius;
import com.spotify.mobius.MobiusLoop;
import com.spotify.mobius.runners.WorkRunner;

/**
 * Controllers whose models reach the view on Android's main thread.
 */
public final class MobiusAndroid {

    private MobiusAndroid() {
    }

    public static <M, E, F> MobiusLoop.Controller<M, E> controller(
            MobiusLoop.Factory<M, E, F> loopFactory, M defaultModel) {
        return Mobius.controller(loopFactory, defaultModel, new MainThreadWorkRunner());
    }

    public static <M, E, F> MobiusLoop.Controller<M, E> controller(
            MobiusLoop.Factory<M, E, F> loopFactory, M defaultModel, Init<M, F> init) {
        return Mobius.controller(loopFactory, defaultModel, init, new MainThreadWorkRunner());
    }

    /**
     * Runs posted work on the main looper, in order.
     */
    private static final class MainThreadWorkRunner implements WorkRunner {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private volatile boolean disposed;

        @Override
        public void post(Runnable runnable) {
            if (disposed) {
                return;
            }
            handler.post(() -> {
                if (!disposed) {
                    runnable.run();
                }
            });
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(null);
        }
    }
}
