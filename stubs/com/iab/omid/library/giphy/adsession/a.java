// Stand-in for the ad session of the measurement SDK (not served by any registry); written from its callers in this tree.
package com.iab.omid.library.giphy.adsession;

import android.view.View;

import com.iab.omid.library.giphy.publisher.AdSessionStatePublisher;

import java.lang.ref.WeakReference;

/**
 * An ad session: the ad view it measures (held weakly) and its state publisher.
 */
public class a {

    private final WeakReference<View> adView;
    private final AdSessionStatePublisher adSessionStatePublisher = new AdSessionStatePublisher();

    public a(View adView) {
        this.adView = new WeakReference<View>(adView);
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
