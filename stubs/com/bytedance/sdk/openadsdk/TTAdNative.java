// Stand-in for the Pangle (Toutiao) SDK: loads banners.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdNative {

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** Answers at once, on the calling thread. */
    public void loadBannerAd(AdSlot adSlot, BannerAdListener listener) {
        if (TTAdManagerFactory.fill) {
            listener.onBannerAdLoad(new TTBannerAd(context));
        } else {
            listener.onError(20001, "No fill for code " + adSlot.codeId);
        }
    }
}
