// Stand-in for the ad session of the measurement SDK (not served by any registry); written from its callers in this tree.
package com.iab.omid.library.giphy.adsession;

import android.view.View;

import com.iab.omid.library.giphy.publisher.AdSessionStatePublisher;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * An ad session: its id, the ad view it measures (held weakly) and its state publisher. Made, it is
 * registered with the registry (b.a); start() makes it active there.
 */
public class a {

    private final WeakReference<View> adView;
    private final AdSessionStatePublisher adSessionStatePublisher = new AdSessionStatePublisher();
    private final String adSessionId = UUID.randomUUID().toString();

    public a(View adView) {
        this.adView = new WeakReference<View>(adView);
        com.iab.omid.library.giphy.b.a.a().a(this);
    }

    public void start() {
        com.iab.omid.library.giphy.b.a.a().b(this);
    }

    public String getAdSessionId() {
        return adSessionId;
    }

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return adSessionStatePublisher;
    }

    /**
     * @return the ad view, or null once it is gone
     */
    public View c() {
        return adView.get();
    }
}
