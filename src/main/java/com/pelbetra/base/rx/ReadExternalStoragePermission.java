/*
 * Checks and requests the read and write external-storage permissions and emits whether both are
 * granted. Each get overload saves the application context and returns a cold Observable. On
 * subscribe it emits true at once if both permissions are held; otherwise it stores the emitter
 * and asks the system with REQUEST_CODE. The host must forward onRequestPermissionsResult, which
 * checks the permissions again, emits that answer, and completes. Context and emitter are static,
 * so one request can be pending at a time.
 */
package com.pelbetra.base.rx;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.pelbetra.base.utils.AndroidUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.lang.ref.WeakReference;

public class ReadExternalStoragePermission {

    private static Context context;
    private static ObservableEmitter<Boolean> subscriber;

    /**
     * Identifies this helper's permission request. The other helpers use 3001, 3002 and 4001.
     */
    private static final int REQUEST_CODE = 3003;

    /**
     * Only the request code is passed in. The outcome comes from checking the permissions again,
     * not from the grant array.
     */
    public static void onRequestPermissionsResult(int requestCode) {

        if (requestCode != REQUEST_CODE)
            return;

        if (subscriber != null) {

            if (requestCode == REQUEST_CODE) {
                // canReadStorage needs the static context set. It is set on subscribe and cleared
                // right after.
                subscriber.onNext(canReadStorage());
                subscriber.onComplete();
                clearReferences();
            }
            else {
                subscriber.onError(new Throwable("Activity Result Canceled - Read External Storage Permission"));
            }

        }

        // This also runs when no subscriber was pending, leaving both fields null for the next
        // call.
        clearReferences();

    }

    public static Observable<Boolean> get(Activity activity) {

        WeakReference<Activity> weakActivity = new WeakReference<>(activity);

        Context appContext = activity.getApplicationContext();
        context = appContext;

        return Observable.create(e -> {

            subscriber = e;
            // Set again on subscribe because a clearReferences since the call to get may have
            // nulled the field set a few lines above.
            context = appContext;

            Activity activityInternal = weakActivity.get();

            // When both permissions are already held, the stream emits true and completes without
            // a dialog.
            if (canReadStorage()) {
                subscriber.onNext(true);
                subscriber.onComplete();
                clearReferences();
            }

            else if (activityInternal != null)
                ActivityCompat.
                        requestPermissions(
                                activityInternal,
                                new String[] {
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                },
                                REQUEST_CODE
                        );

            else
                subscriber.onError(new Throwable("Could not request permission - Read External Storage Permission"));

        });

    }

    public static Observable<Boolean> get(Fragment fragment) {

        WeakReference<Fragment> weakFragment = new WeakReference<>(fragment);

        Context appContext = fragment.getActivity().getApplicationContext();
        context = appContext;

        return Observable.create(e -> {

            subscriber = e;
            context = appContext;

            Fragment fragmentInternal = weakFragment.get();

            if (canReadStorage()) {
                subscriber.onNext(true);
                subscriber.onComplete();
                clearReferences();
            }

            else if (fragmentInternal != null)
                fragmentInternal.
                        requestPermissions(
                                new String[] {
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                },
                                REQUEST_CODE
                        );

            else
                subscriber.onError(new Throwable("Could not request permission - Read External Storage Permission"));

        });

    }

    private static boolean canReadStorage() {

        boolean canRead = true;

        // When AndroidUtils.canTarget(M) is false, canRead stays true without any runtime check.
        // Context.checkSelfPermission exists only from API 23.
        if (AndroidUtils.canTarget(Build.VERSION_CODES.M)) {
            boolean canReadExternal = context.checkSelfPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED;

            boolean canWriteExternal = context.checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED;

            // Both permissions must be granted. For example, read granted but write denied gives
            // false.
            canRead = canReadExternal && canWriteExternal;
        }

        return canRead;

    }

    private static void clearReferences() {
        context = null;
        subscriber = null;
    }

}
