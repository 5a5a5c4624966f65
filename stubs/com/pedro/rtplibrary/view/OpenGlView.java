// Stand-in for pedroSG94's rtmp-rtsp-stream-client 1.x (only on JitPack, not served): the preview
// surface of the live streaming screen. A plain SurfaceView: nothing is drawn into it.
package com.pedro.rtplibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class OpenGlView extends SurfaceView {

    public OpenGlView(Context context) {
        super(context);
    }

    public OpenGlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
