// Stand-in for Dexter 5.0.0 (served only built on the old support library): told the outcome of a
// request for several permissions.
package com.karumi.dexter.listener.multi;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;

import java.util.List;

public interface MultiplePermissionsListener {

    void onPermissionsChecked(MultiplePermissionsReport report);

    /**
     * Some permissions were denied before; the request goes on once the token is continued.
     */
    void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token);
}
