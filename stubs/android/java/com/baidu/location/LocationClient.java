package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's client (a location device: no GPS, Wi-Fi or cell scan
 * here). The "device" is the static fix set by {@link #setNextLocation}: start() and
 * requestLocation() post one callback to every registered listener on the main thread with that
 * fix, or, when none is set, with a BDLocation of type {@link BDLocation#TypeCriteriaException}.
 * As on a device, the first fix comes {@link #FIRST_FIX_DELAY_MS} after start(); a requested one
 * at once. It does not repeat on the scan span; a stopped client delivers nothing.
 */
public class LocationClient {

    /** How long after start() the first fix comes. */
    public static final long FIRST_FIX_DELAY_MS = 1000;

    private static volatile BDLocation nextLocation;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    /**
     * The fix every client hands from now on (it stays until set again); null means no fix can be
     * had, so clients report {@link BDLocation#TypeCriteriaException}. Only tests set it.
     */
    public static void setNextLocation(BDLocation location) {
        nextLocation = location;
    }

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        postFix(FIRST_FIX_DELAY_MS);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * @return 0 when a fix was requested, 1 when the client is not started
     */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        postFix(0);
        return 0;
    }

    private void postFix(long delayMs) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = nextLocation;
                if (location == null) {
                    location = new BDLocation();
                    location.setLocType(BDLocation.TypeCriteriaException);
                }
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        }, delayMs);
    }
}
