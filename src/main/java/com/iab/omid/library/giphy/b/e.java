/*
 * Keeps the latest device volume and pushes it to every active ad session, and starts and stops
 * the volume observer and the TreeWalker. The session registry calls b() when its first session
 * becomes active and c() when its last active session is removed. a(Context) must run before b()
 * or c(), because both use the observer that it creates.
 */
package com.iab.omid.library.giphy.b;

import android.content.Context;
import android.os.Handler;

public class e implements com.iab.omid.library.giphy.a.c, b.a {

    private static e a_3;

    private final com.iab.omid.library.giphy.a.b d;
    private final com.iab.omid.library.giphy.a.e c;
    private com.iab.omid.library.giphy.a.d e;
    private float b_3 = 0;
    private a f;

    /**
     * Created lazily on the first call with default factories; later calls return the same
     * instance.
     */
    public static e a() {
        if (a_3 == null) {
            com.iab.omid.library.giphy.a.b calculatorFactory = new com.iab.omid.library.giphy.a.b();
            com.iab.omid.library.giphy.a.e observerFactory = new com.iab.omid.library.giphy.a.e();
            a_3 = new e(observerFactory, calculatorFactory);
        }

        return a_3;
    }

    private a e() {
        if (f == null) {
            f = a.a();
        }
        return f;
    }

    public e(com.iab.omid.library.giphy.a.e observerFactory, com.iab.omid.library.giphy.a.b calculatorFactory) {
        this.c = observerFactory;
        this.d = calculatorFactory;
    }

    /**
     * Called by the {@link com.iab.omid.library.giphy.a.d}
     * with a new volume value from a volume change
     */
    @Override
    public void a(float volume) {
        this.b_3 = volume;
        // Only sessions in the registry's active list receive the new volume.
        for(com.iab.omid.library.giphy.adsession.a session : e().c()) {
            session.getAdSessionStatePublisher().a(volume);
        }
    }

    public void a(Context context) {
        com.iab.omid.library.giphy.a.a calculator = d.a();
        // new Handler() binds to the calling thread's Looper, so the observer's onChange callbacks
        // run on that thread.
        e = c.a(new Handler(), context, calculator, this);
    }

    /**
     * Called by {@link b} when its state changes
     *
     * @param isActivity the new state
     */
    @Override
    public void a(boolean isActivity) {
        if (isActivity) {
            com.iab.omid.library.giphy.walking.TreeWalker.getInstance().a();
        } else {
            com.iab.omid.library.giphy.walking.TreeWalker.getInstance().c();
        }
    }

    public void b() {
        b.a().a(this);
        b.a().b();

        if (b.a().d()) {
            com.iab.omid.library.giphy.walking.TreeWalker.getInstance().a();
        }

        e.a();
    }

    public void c() {
        com.iab.omid.library.giphy.walking.TreeWalker.getInstance().b();
        b.a().c();
        e.b();
    }

    /**
     * Returns the last reported volume, which stays 0 until the observer first reports.
     */
    public float d() {
        return b_3;
    }

}
