// Stand-in for the Akamai Bot Manager mobile SDK (com.cyberfend.cyfsecurity, closed, not served by
// any registry). The app's build calls it under shortened member names, kept here because the
// SDK's own names cannot be checked: d(level) sets the log level, a() switches sensor collection
// on, e(callback) registers the init callback, c(application, url) initialises the SDK for the
// protected back end. getSensorData() gives the value of the sensor-data request header; this
// stand-in collects nothing and returns a plain description of the device and time.
package com.cyberfend.cyfsecurity;

import android.app.Application;
import android.os.Build;
import android.util.Log;

public final class CYFMonitor {

    /** Told once whether initialisation succeeded. */
    public interface CYFSDKInitCallback {
        void onSDKInitSuccess();

        void onSDKInitFailure(String message);
    }

    private static final String TAG = "CYFMonitor";

    private static volatile int logLevel = Log.WARN;
    private static volatile boolean collecting;
    private static volatile CYFSDKInitCallback initCallback;
    private static volatile String backendUrl;

    private CYFMonitor() {
    }

    /** Sets the log level (android.util.Log priorities). */
    public static void d(int level) {
        logLevel = level;
    }

    /** Switches sensor collection on. */
    public static void a() {
        collecting = true;
    }

    /** Registers the callback told about initialisation. */
    public static void e(CYFSDKInitCallback callback) {
        initCallback = callback;
    }

    /** Initialises the SDK for the given application and protected back end. */
    public static void c(Application application, String url) {
        CYFSDKInitCallback callback = initCallback;
        if (application == null || url == null || url.isEmpty()) {
            if (callback != null) {
                callback.onSDKInitFailure("Missing application or back-end URL");
            }
            return;
        }
        backendUrl = url;
        if (logLevel <= Log.INFO) {
            Log.i(TAG, "initialised for " + url);
        }
        if (callback != null) {
            callback.onSDKInitSuccess();
        }
    }

    /** The sensor-data header value; null before initialisation. */
    public static String getSensorData() {
        if (backendUrl == null) {
            return null;
        }
        return "stub," + (collecting ? "1" : "0") + "," + Build.VERSION.SDK_INT + ","
                + Build.MODEL + "," + System.currentTimeMillis();
    }
}
