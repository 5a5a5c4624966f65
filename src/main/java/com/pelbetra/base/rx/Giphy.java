/*
 * Shows the Giphy SDK dialog with GIF and recents tabs and emits the URL of the chosen GIF's
 * fixed-height rendition. Each get overload returns a cold Observable; subscribing stores the
 * emitter in a static field and shows the dialog. The single listener from getGiphyListener then
 * emits the URL and completes, or completes with no value when the dialog is dismissed. Because
 * the emitter is static, only the most recent subscription receives events.
 */
package com.pelbetra.base.rx;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.giphy.sdk.core.models.Image;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.ui.GPHContentType;
import com.giphy.sdk.ui.GPHSettings;
import com.giphy.sdk.ui.views.GiphyDialogFragment;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.utils.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.lang.ref.WeakReference;

public class Giphy {

    /**
     * Emitter shared by both get overloads and the listener. The listener dereferences it without
     * a null check, so it must be set before the dialog reports anything.
     */
    private static ObservableEmitter<String> subscriber;

    public static Observable<String> get(Activity activity, Config config) {

        WeakReference<Activity> weakActivity = new WeakReference<>(activity);

        return Observable.create(e -> {

            subscriber = e;

            // This is false when the activity was collected (null) or is not a FragmentActivity.
            // In that case no dialog appears and the Observable never emits or ends.
            if (weakActivity.get() instanceof FragmentActivity) {

                GPHSettings settings = new GPHSettings();
                settings.setMediaTypeConfig(new GPHContentType[]{GPHContentType.gif, GPHContentType.recents});

                // The dialog is created with the two-tab settings and the Giphy API key from
                // Config; null is passed as the third argument.
                GiphyDialogFragment gf = GiphyDialogFragment.Companion.newInstance(settings, config.getGiphyKey(), null);
                gf.setGifSelectionListener(getGiphyListener());
                gf.show(((FragmentActivity)activity).getSupportFragmentManager(), "giphy_dialog");

            }

        });

    }

    public static Observable<String> get(Fragment fragment, Config config) {

        WeakReference<Fragment> weakFragment = new WeakReference<>(fragment);

        return Observable.create(e -> {

            subscriber = e;

            Fragment fragmentInternal = weakFragment.get();

            // A fragment that is gone or not attached (no FragmentManager) shows nothing, and the
            // Observable stays silent.
            if (fragmentInternal != null
                                && fragmentInternal.getFragmentManager() != null) {

                GPHSettings settings = new GPHSettings();
                settings.setMediaTypeConfig(new GPHContentType[]{GPHContentType.gif, GPHContentType.recents});

                GiphyDialogFragment gf = GiphyDialogFragment.Companion.newInstance(settings, config.getGiphyKey(), null);
                gf.setGifSelectionListener(getGiphyListener());
                gf.show(fragmentInternal.getFragmentManager(), "giphy_dialog");

            }

        });

    }

    /**
     * Both overloads use this listener, which ends the stream on either a selection or a
     * dismissal.
     */
    private static GiphyDialogFragment.GifSelectionListener getGiphyListener() {

        return new GiphyDialogFragment.GifSelectionListener() {

            @Override
            public void didSearchTerm(String s) {

            }

            @Override
            public void onGifSelected(Media media, String s, GPHContentType gphContentType) {

                // Only the fixed-height rendition is used. If it is missing, the stream completes
                // without a value.
                Image image = media.getImages().getFixedHeight();

                if (image != null) {
                    String url = image.getGifUrl();

                    // An empty URL is not emitted, so the subscriber sees completion with no item.
                    if (!TextUtils.isEmpty(url)) {
                        subscriber.onNext(url);
                    }

                }

                subscriber.onComplete();
                clearReferences();

            }

            @Override
            public void onDismissed(GPHContentType gphContentType) {

                // A dismissal without a selection completes the stream with no value, so callers
                // must treat an empty completion as "nothing chosen".
                subscriber.onComplete();
                clearReferences();

            }

        };

    }

    private static void clearReferences() {
        subscriber = null;
    }

}
