// Stand-in for the Unity Ads SDK: loads banners, each a new solid dark grey placeholder view.
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.View;

import com.unity3d.services.UnityServices;

public class UnityBanners {
    private static IUnityBannerListener listener;

    public static void setBannerListener(IUnityBannerListener listener) {
        UnityBanners.listener = listener;
    }

    /** Answers at once, on the calling thread. */
    public static void loadBanner(Activity activity, String placementId) {
        if (!UnityServices.fill) {
            listener.onUnityBannerError("No fill for placement " + placementId);
            return;
        }
        View view = new View(activity);
        view.setBackgroundColor(0xFF424242);
        view.setOnClickListener(v -> listener.onUnityBannerClick(placementId));
        listener.onUnityBannerLoaded(placementId, view);
    }
}
