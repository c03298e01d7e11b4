// Stand-in for the Pangle (Toutiao) SDK: gives the ad manager, and holds the network's fill.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManagerFactory {
    /** On by default: every request has an ad. Only a test turns it off, for no-fill. */
    public static boolean fill = true;
    private static final TTAdManager manager = new TTAdManager();

    public static TTAdManager getInstance(Context context) {
        return manager;
    }
}
