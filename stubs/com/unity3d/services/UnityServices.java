// Stand-in for the Unity Ads SDK: its initialisation state, and the network's fill.
package com.unity3d.services;

public class UnityServices {
    /** On by default: every request has an ad. Only a test turns it off, for no-fill. */
    public static boolean fill = true;
    /** Set by UnityMonetization.initialize; a test sets it back. */
    public static boolean initialized;

    public enum UnityServicesError {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setDebugMode(boolean debugMode) {
    }
}
