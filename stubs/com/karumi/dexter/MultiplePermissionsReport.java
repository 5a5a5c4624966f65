// Stand-in for Dexter 5.0.0 (served only built on the old support library): the outcome of a
// request for several permissions.
package com.karumi.dexter;

import com.karumi.dexter.listener.PermissionDeniedResponse;

import java.util.Collections;
import java.util.List;

/**
 * Unlike Dexter, granted permissions are plain names readable only in this package, and no
 * permanent denial is recorded.
 */
public final class MultiplePermissionsReport {

    private final List<String> grantedPermissions;
    private final List<PermissionDeniedResponse> deniedPermissionResponses;

    MultiplePermissionsReport(List<String> grantedPermissions,
                              List<PermissionDeniedResponse> deniedPermissionResponses) {
        this.grantedPermissions = Collections.unmodifiableList(grantedPermissions);
        this.deniedPermissionResponses = Collections.unmodifiableList(deniedPermissionResponses);
    }

    public boolean areAllPermissionsGranted() {
        return deniedPermissionResponses.isEmpty();
    }

    public List<PermissionDeniedResponse> getDeniedPermissionResponses() {
        return deniedPermissionResponses;
    }

    List<String> getGrantedPermissions() {
        return grantedPermissions;
    }
}
