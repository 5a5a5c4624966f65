package com.iab.omid.library.giphy.b;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * This is a singleton registry of ad sessions. It is used to keep
 * track of registered ad sessions and of the active ones among them
 */
public class a {
    private final ArrayList<com.iab.omid.library.giphy.adsession.a> b = new ArrayList<com.iab.omid.library.giphy.adsession.a>();

    private final ArrayList<com.iab.omid.library.giphy.adsession.a> c = new ArrayList<com.iab.omid.library.giphy.adsession.a>();

    private static a a = new a();

    /**
     * Return an instance of {@link a}
     * @return instance of {@link a}
     */
    public static a a() {
        return a;
    }

    /**
     * Register an ad session with the registry
     * @param adSession ad session to be registered
     */
    public void a(com.iab.omid.library.giphy.adsession.a adSession) {
        b.add(adSession);
    }

    /**
     * Return an unmodifiableCollection of registered ad sessions
     * @return unmodifiableCollection of ad sessions
     */
    public Collection<com.iab.omid.library.giphy.adsession.a> b() {
        return Collections.unmodifiableCollection(b);
    }

    /**
     * Add a registered ad session to the active sessions collection
     * @param adSession ad session to add
     */
    public void b(com.iab.omid.library.giphy.adsession.a adSession) {
        boolean wasEmpty = !d();
        c.add(adSession);

        if (wasEmpty) {
            e.a().b();
        }
    }

    /**
     * Return an unmodifiableCollection of active ad sessions
     * @return unmodifiableCollection of ad sessions
     */
    public Collection<com.iab.omid.library.giphy.adsession.a> c() {
        return Collections.unmodifiableCollection(c);
    }

    /**
     * Remove an ad session from the registry
     * @param adSession to remove from {@link a}
     */
    public void c(com.iab.omid.library.giphy.adsession.a adSession) {
        boolean hadActiveSessions = d();
        b.remove(adSession);
        c.remove(adSession);
        if (hadActiveSessions && !d()) {
            e.a().c();
        }
    }

    /**
     * Returns true if there are active ad sessions in the registry
     * @return true if active ad sessions are present
     */
    public boolean d() {
        return c.size() > 0;
    }

    private a() {
    }

}
