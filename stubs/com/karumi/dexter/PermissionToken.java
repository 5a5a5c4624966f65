// Stand-in for Dexter 5.0.0 (served only built on the old support library): lets a rationale go on
// to the system's permission prompt.
package com.karumi.dexter;

public interface PermissionToken {

    void continuePermissionRequest();
}
