// Stand-in for pedroSG94's rtmp-rtsp-stream-client 1.x (only on JitPack, not served): the RTMP
// connection callbacks that the streaming presenter implements.
package net.ossrs.rtmp;

public interface ConnectCheckerRtmp {

    void onConnectionSuccessRtmp();

    void onConnectionFailedRtmp(String reason);

    void onNewBitrateRtmp(long bitrate);

    void onDisconnectRtmp();

    void onAuthErrorRtmp();

    void onAuthSuccessRtmp();
}
