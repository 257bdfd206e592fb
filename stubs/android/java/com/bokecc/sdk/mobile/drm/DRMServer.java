package com.bokecc.sdk.mobile.drm;

/**
 * Stand-in for the CC video SDK's local DRM proxy (a video host: no encrypted stream to serve
 * here). It opens no socket; getPort() answers a fixed number once started, which the stand-in
 * player takes and ignores.
 */
public class DRMServer {

    private static final int PORT = 20800;

    private boolean started;

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    /** 0 until started */
    public int getPort() {
        return started ? PORT : 0;
    }

    public void reset() {
    }

    public void disconnectCurrentStream() {
    }
}
