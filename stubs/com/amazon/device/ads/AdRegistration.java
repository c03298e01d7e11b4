// Stand-in for the Amazon Mobile Ads SDK: registration of the app key, and the network's fill.
package com.amazon.device.ads;

public class AdRegistration {
    /** On by default: every request has an ad. Only a test turns it off, for no-fill. */
    public static boolean fill = true;
    static String appKey;

    public static void setAppKey(String appKey) {
        AdRegistration.appKey = appKey;
    }
}
