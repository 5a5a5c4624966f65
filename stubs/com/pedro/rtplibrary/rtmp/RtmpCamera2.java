// Stand-in for pedroSG94's rtmp-rtsp-stream-client 1.x (only on JitPack, not served): camera,
// microphone and RTMP ingest are a device and a server, so this plain stand-in keeps the state the
// live streaming screen and its presenter read, encodes and sends nothing, and reports
// connection results through the ConnectCheckerRtmp it is given.
package com.pedro.rtplibrary.rtmp;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.pedro.encoder.input.video.CameraHelper;
import com.pedro.rtplibrary.view.OpenGlView;

import net.ossrs.rtmp.ConnectCheckerRtmp;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * startStream checks the ingest URL and opens a TCP connection to its host (port 1935 unless the
 * URL names one) on a background thread. It then reports onConnectionSuccessRtmp or
 * onConnectionFailedRtmp(reason) on the main thread. No RTMP handshake is made and no media is
 * sent. stopStream closes the socket and reports onDisconnectRtmp if it was connected.
 */
public class RtmpCamera2 {

    private static final int DEFAULT_RTMP_PORT = 1935;
    private static final int CONNECT_TIMEOUT_MS = 5000;

    private final OpenGlView openGlView;
    private final ConnectCheckerRtmp connectChecker;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private boolean previewing;
    private boolean frontCamera;
    private boolean lanternEnabled;
    private boolean audioPrepared;
    private boolean videoPrepared;
    private int bitrate;

    private volatile boolean streaming;
    private volatile Socket socket;
    private int streamId;

    public RtmpCamera2(OpenGlView openGlView, ConnectCheckerRtmp connectChecker) {
        this.openGlView = openGlView;
        this.connectChecker = connectChecker;
    }

    // Preview

    public void startPreview(CameraHelper.Facing facing) {
        frontCamera = facing == CameraHelper.Facing.FRONT;
        previewing = true;
    }

    public void stopPreview() {
        previewing = false;
        lanternEnabled = false;
    }

    public boolean isOnPreview() {
        return previewing;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
        if (frontCamera) {
            lanternEnabled = false;
        }
    }

    // Lantern: the back camera is taken to have one.

    public boolean isLanternSupported() {
        return !frontCamera;
    }

    public boolean isLanternEnabled() {
        return lanternEnabled;
    }

    public void enableLantern() {
        if (isLanternSupported()) {
            lanternEnabled = true;
        }
    }

    public void disableLantern() {
        lanternEnabled = false;
    }

    // Encoders

    public boolean prepareAudio(int bitrate, int sampleRate, boolean isStereo) {
        audioPrepared = bitrate > 0 && sampleRate > 0;
        return audioPrepared;
    }

    public boolean prepareVideo(int width, int height, int fps, int bitrate, int rotation) {
        videoPrepared = width > 0 && height > 0 && fps > 0 && bitrate > 0;
        if (videoPrepared) {
            this.bitrate = bitrate;
        }
        return videoPrepared;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setVideoBitrateOnFly(int bitrate) {
        if (bitrate > 0) {
            this.bitrate = bitrate;
        }
    }

    public boolean hasCongestion() {
        return false;
    }

    // Stream

    public boolean isStreaming() {
        return streaming;
    }

    public void startStream(String url) {
        if (streaming) {
            return;
        }
        streaming = true;
        final int id = ++streamId;

        if (!audioPrepared || !videoPrepared) {
            fail(id, "Encoders are not prepared");
            return;
        }
        Uri uri = url == null ? null : Uri.parse(url);
        String scheme = uri == null ? null : uri.getScheme();
        if (scheme == null || !(scheme.equalsIgnoreCase("rtmp") || scheme.equalsIgnoreCase("rtmps"))
                || uri.getHost() == null || uri.getHost().isEmpty()) {
            fail(id, "Endpoint malformed, should be: rtmp://ip:port/appname/streamname");
            return;
        }
        final String host = uri.getHost();
        final int port = uri.getPort() > 0 ? uri.getPort() : DEFAULT_RTMP_PORT;

        Thread thread = new Thread(() -> {
            Socket s = new Socket();
            try {
                s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            } catch (IOException | RuntimeException e) {
                closeQuietly(s);
                fail(id, "Connection failed: " + e.getMessage());
                return;
            }
            if (!streaming || id != streamId) {
                closeQuietly(s);
                return;
            }
            socket = s;
            mainHandler.post(() -> {
                if (streaming && id == streamId && connectChecker != null) {
                    connectChecker.onConnectionSuccessRtmp();
                }
            });
        }, "RtmpCamera2-connect");
        thread.setDaemon(true);
        thread.start();
    }

    public void stopStream() {
        if (!streaming) {
            return;
        }
        streaming = false;
        streamId++;
        Socket s = socket;
        socket = null;
        if (s != null) {
            closeQuietly(s);
            mainHandler.post(() -> {
                if (connectChecker != null) {
                    connectChecker.onDisconnectRtmp();
                }
            });
        }
    }

    private void fail(int id, String reason) {
        mainHandler.post(() -> {
            if (id != streamId) {
                return;
            }
            streaming = false;
            if (connectChecker != null) {
                connectChecker.onConnectionFailedRtmp(reason);
            }
        });
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // nothing to do
        }
    }
}
