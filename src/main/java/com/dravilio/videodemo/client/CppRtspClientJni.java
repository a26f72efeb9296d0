/*
 * Java side of a native RTSP client. start creates a native object, kept as an opaque long handle,
 * and starts it asynchronously, passing this object so native code can call the jniOn methods.
 * Those methods forward to whichever public listener fields are set and skip null ones. Teardown
 * can come from stop or from a disconnect callback. Both take and clear the handle under lock, so
 * whichever gets a non-zero handle destroys it, and the stopping flag tells the callback that stop
 * owns destruction.
 */
package com.dravilio.videodemo.client;

import android.view.Surface;

public class CppRtspClientJni {
    static { System.loadLibrary("rtsp_cpp"); }

    public interface OnConnectingListener { void onConnecting(); }
    public interface OnConnectedListener { void onConnected(String codecName); }
    public interface OnDisconnectedListener { void onDisconnected(); }
    public interface OnFailedListener { void onFailed(String reason); }
    public interface OnVideoNalUnitListener { void onVideoNalUnit(byte[] data, int offset, int size, long ptsNs); }
    public interface OnStatsListener { void onStats(int lossPercent, int discontinuities, int keyReqs, int keyFails, String lastReason); }
    public interface OnVideoFrameListener { void onVideoFrame(byte[] argb, int width, int height); }
    public interface OnYuvToRgbLatencyListener { void onYuvToRgbLatency(int ms); }
    public interface OnStreamInfoListener { void onStreamInfo(float fps, float deltaMs, int gop, int width, int height, boolean vfr, int profileIdc, int levelIdcX10); }

    /**
     * Optional callbacks; each is checked for null before use, so any of them may be left unset.
     */
    public OnConnectingListener onConnecting;
    public OnConnectedListener onConnected;
    public OnDisconnectedListener onDisconnected;
    public OnFailedListener onFailed;
    public OnVideoNalUnitListener onVideoNalUnit;
    public OnStatsListener onStats;
    public OnVideoFrameListener onVideoFrame;
    public OnYuvToRgbLatencyListener onYuvToRgbLatency;
    public OnStreamInfoListener onStreamInfo;
    /**
     * Volatile because the caller's thread and the jniOn callbacks both read and write these
     * fields; a handle of zero means no native object.
     */
    private volatile long handle = 0;
    private volatile boolean running = false;
    private volatile boolean stopping = false;
    /**
     * Guards the hand-off of handle between stop and jniOnDisconnected.
     */
    private final Object lock = new Object();

    public void start(String url, String user, String pass) {
        // Starts with no surface and with output disabled.
        start(url, user, pass, null, false);
    }

    public void start(String url, String user, String pass, Surface surface, boolean enableOutput) {
        // A second start while running is ignored; running is cleared by stop or by a disconnect
        // callback that handles teardown.
        if (running) return;
        running = true;
        stopping = false;
        // The handle must exist before nativeStartAsync, which receives it together with this
        // object for callbacks.
        handle = nativeCreate(url, user, pass);
        nativeStartAsync(handle, this, surface, enableOutput);
    }

    public void stop() {
        if (!running) return;
        // running is cleared before locking, so a repeated stop returns early.
        running = false;
        long h;
        synchronized (lock) {
            // stopping set means another stop has already taken the handle.
            if (stopping) return;
            h = handle;
            handle = 0;
            stopping = true;
        }
        if (h != 0) {
            // nativeStop runs outside the lock, so a disconnect callback arriving during it can
            // take the lock, see stopping set and leave destruction here.
            nativeStop(h);
            // stopping is cleared before destroy; handle is already zero by then, so a later
            // disconnect callback finds nothing to destroy.
            stopping = false;
            nativeDestroy(h);
        }
    }

    // Callbacks from native code
    public void jniOnConnecting() { if (onConnecting != null) onConnecting.onConnecting(); }
    public void jniOnConnected(String codecName) { if (onConnected != null) onConnected.onConnected(codecName); }
    public void jniOnDisconnected() {
        // Listeners hear the disconnect before the handle is cleared or destroyed.
        if (onDisconnected != null) onDisconnected.onDisconnected();
        long h;
        synchronized (lock) {
            if (stopping) {
                // stop() is in progress; it owns destroy.
                handle = 0;
                return;
            }
            // A disconnect without stop: this callback owns destroy, and start may run again.
            h = handle;
            handle = 0;
            running = false;
        }
        if (h != 0) {
            nativeDestroy(h);
        }
    }
    public void jniOnFailed(String reason) { if (onFailed != null) onFailed.onFailed(reason); }
    public void jniOnVideoNalUnit(byte[] data, int offset, int size, long ptsNs) { if (onVideoNalUnit != null) onVideoNalUnit.onVideoNalUnit(data, offset, size, ptsNs); }
    public void jniOnStats(int lossPercent, int discontinuities, int keyReqs, int keyFails, String lastReason) { if (onStats != null) onStats.onStats(lossPercent, discontinuities, keyReqs, keyFails, lastReason); }

    public void jniOnVideoFrame(byte[] argb, int width, int height) { if (onVideoFrame != null) onVideoFrame.onVideoFrame(argb, width, height); }
    public void jniOnYuvToRgbLatency(int ms) { if (onYuvToRgbLatency != null) onYuvToRgbLatency.onYuvToRgbLatency(ms); }
    public void jniOnStreamInfo(float fps, float deltaMs, int gop, int width, int height, boolean vfr, int profileIdc, int levelIdcX10) {
        if (onStreamInfo != null) onStreamInfo.onStreamInfo(fps, deltaMs, gop, width, height, vfr, profileIdc, levelIdcX10);
    }

    private static native long nativeCreate(String url, String user, String pass);
    private static native void nativeStartAsync(long handle, CppRtspClientJni cb, Surface surface, boolean enableOutput);
    private static native void nativeStop(long handle);
    private static native void nativeDestroy(long handle);
}
