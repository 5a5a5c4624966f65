// Stand-in for Dexter 5.0.0 (served only built on the old support library): a permission the user
// did not grant.
package com.karumi.dexter.listener;

public final class PermissionDeniedResponse {

    private final String permissionName;

    public PermissionDeniedResponse(String permissionName) {
        this.permissionName = permissionName;
    }

    public String getPermissionName() {
        return permissionName;
    }
}
