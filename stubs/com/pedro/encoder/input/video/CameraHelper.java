// Stand-in for pedroSG94's rtmp-rtsp-stream-client 1.x (only on JitPack, not served): camera
// helpers used by the live streaming screen.
package com.pedro.encoder.input.video;

import android.content.Context;
import android.view.Surface;
import android.view.WindowManager;

public class CameraHelper {

    public enum Facing {
        BACK, FRONT
    }

    private CameraHelper() {
    }

    /**
     * The rotation, in degrees, to give the encoder so that the picture is upright for the
     * display's current rotation (portrait gives 90).
     */
    public static int getCameraOrientation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager != null && windowManager.getDefaultDisplay() != null
                ? windowManager.getDefaultDisplay().getRotation()
                : Surface.ROTATION_0;
        switch (rotation) {
            case Surface.ROTATION_90:
                return 0;
            case Surface.ROTATION_180:
                return 270;
            case Surface.ROTATION_270:
                return 180;
            case Surface.ROTATION_0:
            default:
                return 90;
        }
    }
}
