/*
 * Watches system settings and reports the music stream volume as a 0-to-1 ratio to a listener. a()
 * reads the current volume, reports it at once, then registers for changes under Settings.System
 * and its descendants; each onChange rereads the volume and reports only when it differs from the
 * value cached in e. b() unregisters, so each a() needs a matching b().
 */
package com.iab.omid.library.giphy.a;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class d extends ContentObserver {

    private final Context a;
    private final AudioManager b;
    private final c d;
    private final a c;

    private float e;

    public d(Handler handler, Context context, a calculator, c listener) {
        super(handler);
        this.a = context;
        this.b = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.c = calculator;
        this.d = listener;
    }

    private boolean a(float volume) {
        return volume != e;
    }

    private float c() {
        int streamVolume = b.getStreamVolume(AudioManager.STREAM_MUSIC);
        int streamMaxVolume = b.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return c.a(streamVolume, streamMaxVolume);
    }

    private void d() {
        d.a(e);
    }

    public void a() {
        e = c();
        d();
        a.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void b() {
        a.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        float volume = c();
        // Unrelated settings changes also trigger onChange; an unchanged ratio, such as 7 of 15
        // giving about 0.467 both times, is not reported again.
        if (!a(volume)) {
            return;
        }

        e = volume;
        d();
    }

}
