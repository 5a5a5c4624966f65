/*
 * Modal that prompts about notification permission when the app's notifications are disabled and
 * the prompt was not shown in the last three minutes. The last-shown time is a static field, so
 * the interval is shared by all instances for the life of the process. show sets that time before
 * it displays the dialog.
 */
package com.pelbetra.base.modals;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.pelbetra.base.R;
import com.pelbetra.base.component.AppComponent;
import com.pelbetra.base.utils.Pair;
import com.pelbetra.base.views.HoneyDialogModal;

import io.reactivex.Observable;

import org.joda.time.DateTime;

public class NotificationsModal extends Modal {

    /**
     * Null until the first show, so the time check passes at first.
     */
    public static DateTime lastShownAt;
    private static final int ASK_INTERVAL_MIN = 3;

    protected NotificationManagerCompat notificationManager;

    public NotificationsModal(Context context) {
        super(context);
        init();
    }

    public NotificationsModal(Context context, AppComponent component) {
        super(context, component);
        init();
    }

    private void init() {
        notificationManager = NotificationManagerCompat.from(context);
    }

    @Override
    public void show() {
        lastShownAt = DateTime.now();

        HoneyDialogModal.make(context)
            .withHeaderText(R.string.notification_permission_header)
            .withBodyText(R.string.notification_permission_body)
            .withNegativeOnClick(R.string.notification_permission_button, null)
            .display();
    }

    @Override
    public Observable<Pair<Modal, Boolean>> canShow() {
        // Only show if this modal wasn't shown within the last ASK_INTERVAL_MIN minutes
        boolean shouldShow = lastShownAt == null || lastShownAt.isBefore(DateTime.now().minusMinutes(ASK_INTERVAL_MIN));
        // Check if notifications are disabled for app
        shouldShow = shouldShow && !notificationManager.areNotificationsEnabled();
        return Observable.just(new Pair<Modal, Boolean>(this, shouldShow));
    }
}
