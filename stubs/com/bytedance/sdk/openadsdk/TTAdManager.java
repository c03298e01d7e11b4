// Stand-in for the Pangle (Toutiao) SDK: the app's settings, and the ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public void setAppId(String appId) {
    }

    public void setName(String name) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
