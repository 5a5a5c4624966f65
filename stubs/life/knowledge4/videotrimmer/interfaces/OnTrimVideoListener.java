// Stand-in for the K4L video trimmer (life.knowledge4:k4l-video-trimmer, not served): told the
// trimmed video or that the user gave up.
package life.knowledge4.videotrimmer.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {

    void getResult(Uri uri);

    void cancelAction();
}
