package com.up.ads.core;

import com.up.ads.UPAdsSdk;

public class SdkState {
    /**
     * Ads may show once the SDK has been initialised.
     */
    public static boolean canShowAds() {
        // This is true only after UPAdsSdk.init has stored a context.
        return UPAdsSdk.getContext() != null;
    }
}
