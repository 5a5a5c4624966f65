/*
 * Offers a tapped URL span to a listener before normal link handling. The touch point is mapped to
 * a character offset, and on finger lift the first URL span at that offset is parsed into a Uri.
 * If the listener returns true the touch is consumed. Otherwise, or after any exception, which is
 * logged, the default handling runs.
 */
package com.pelbetra.base.utils;

import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import timber.log.Timber;

public class CustomLinkMovementMethod extends android.text.method.LinkMovementMethod {
    private Listener listner;

    public CustomLinkMovementMethod(Listener listener) {
        super();

        this.listner = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);

        try {
            URLSpan[] link = buffer.getSpans(offset, offset, URLSpan.class);

            // Only ACTION_UP is offered, so down and move events always go straight to the default
            // handling.
            if (event.getActionMasked() == MotionEvent.ACTION_UP && link != null && link.length > 0 && listner != null) {
                Uri uri = Uri.parse(link[0].getURL());
                if (listner.onClick(uri) == true) {
                    return true;
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    public interface Listener {
        /**
        * @return true to prevent LinkMovementMethod from delegating the click event
        **/
        boolean onClick(Uri uri);
    }
}
