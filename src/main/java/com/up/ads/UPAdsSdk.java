package com.up.ads;

import android.content.Context;

/**
 * Entry point of the SDK: the app calls init() once, and the adapters read the context from here.
 */
public class UPAdsSdk {
    private static Context context;

    /**
     * The context must not be null. Only the application context is kept, so the passed Activity
     * is not held.
     */
    public static void init(Context context) {
        UPAdsSdk.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
