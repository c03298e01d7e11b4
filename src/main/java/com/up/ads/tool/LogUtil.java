/*
 * Wraps android.util.Log so every message carries the tag "UPAds", and error also passes the
 * Throwable for its stack trace.
 */
package com.up.ads.tool;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "UPAds";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
