package com.jallazo.sdk.utils;

import android.util.Log;

/**
 * SDK log output; silent unless setDebug(true).
 */
public final class LogUtils {
    private static final String TAG = "AdSdk";
    private static boolean debug;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void log(String tag, String msg) {
        if (debug) Log.d(tag, String.valueOf(msg));
    }

    public static void print(String msg) {
        log(TAG, msg);
    }

    public static void i(String msg) {
        log(TAG, msg);
    }

    public static void b(String msg) {
        log(TAG, msg);
    }

    public static void debug(String msg) {
        log(TAG, msg);
    }

    public static void info(String msg) {
        log(TAG, msg);
    }
}
