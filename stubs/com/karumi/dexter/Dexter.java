// Stand-in for Dexter 5.0.0 (served only built on the old support library, with its own activity to
// declare in the manifest): the same runtime-permission request on androidx, made through a
// headless androidx Fragment added to the calling FragmentActivity.
package com.karumi.dexter;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * {@code Dexter.withActivity(a).withPermissions(p).withListener(l).check()}: permissions already
 * granted are reported at once. Otherwise, if the system says a rationale should be shown for some
 * of the missing ones, the listener is asked first and the request waits for
 * {@link PermissionToken#continuePermissionRequest}. Then the missing permissions are requested
 * and the listener gets one {@link MultiplePermissionsReport} when the user has answered.
 */
public final class Dexter {

    private static final String FRAGMENT_TAG = "com.karumi.dexter.PermissionFragment";
    private static final int REQUEST_CODE = 42;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private MultiplePermissionsListener listener;

    private Dexter(Activity activity) {
        this.activity = activity;
    }

    public static Dexter withActivity(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity must not be null");
        }
        return new Dexter(activity);
    }

    public Dexter withPermissions(Collection<String> permissions) {
        this.permissions.clear();
        this.permissions.addAll(new LinkedHashSet<>(permissions));
        return this;
    }

    public Dexter withListener(MultiplePermissionsListener listener) {
        this.listener = listener;
        return this;
    }

    public void check() {
        if (listener == null) {
            throw new IllegalStateException("withListener must be called before check");
        }
        final List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onPermissionsChecked(new MultiplePermissionsReport(
                    new ArrayList<>(permissions), new ArrayList<>()));
            return;
        }

        List<PermissionRequest> rationale = new ArrayList<>();
        for (String permission : missing) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                rationale.add(new PermissionRequest(permission));
            }
        }
        if (rationale.isEmpty()) {
            request(missing);
        } else {
            final boolean[] continued = {false};
            listener.onPermissionRationaleShouldBeShown(rationale, () -> {
                if (!continued[0]) {
                    continued[0] = true;
                    request(missing);
                }
            });
        }
    }

    private void request(List<String> missing) {
        if (!(activity instanceof FragmentActivity)) {
            // Without a fragment host there is no way to hear the answer: report what stands now.
            report(missing, new int[missing.size()], true);
            return;
        }
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        PermissionFragment fragment = new PermissionFragment();
        fragment.pending = this;
        fragment.missing = missing.toArray(new String[0]);
        fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(fragment.missing, REQUEST_CODE);
    }

    /**
     * Builds the report from the answer for the missing permissions; the rest were granted before.
     */
    void report(List<String> missing, int[] grantResults, boolean ignoreResults) {
        List<String> granted = new ArrayList<>();
        List<PermissionDeniedResponse> denied = new ArrayList<>();
        for (String permission : permissions) {
            int index = missing.indexOf(permission);
            boolean isGranted;
            if (index < 0) {
                isGranted = true;
            } else if (ignoreResults || index >= grantResults.length) {
                isGranted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                isGranted = grantResults[index] == PackageManager.PERMISSION_GRANTED;
            }
            if (isGranted) {
                granted.add(permission);
            } else {
                denied.add(new PermissionDeniedResponse(permission));
            }
        }
        listener.onPermissionsChecked(new MultiplePermissionsReport(granted, denied));
    }

    /**
     * Headless fragment that receives the answer to the permission request and removes itself.
     */
    public static final class PermissionFragment extends Fragment {

        Dexter pending;
        String[] missing;

        public PermissionFragment() {
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (pending == null) {
                // Recreated by the system after the request it belonged to was lost.
                remove();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending == null) {
                return;
            }
            Dexter dexter = pending;
            pending = null;
            List<String> asked = new ArrayList<>();
            for (String permission : missing) {
                asked.add(permission);
            }
            // An empty answer means the request was interrupted: read what stands now.
            dexter.report(asked, grantResults, grantResults.length == 0);
            remove();
        }

        private void remove() {
            if (isAdded() && !getParentFragmentManager().isStateSaved()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
