/*
 * Base class for banner adapters: the caller sets the ad unit, optionally the size type and a
 * click listener, then calls load and takes the view from getView. dpToPx reads the context stored
 * by UPAdsSdk.init, so init must run before it is used.
 */
package com.up.ads.adapter.banner.network;

import android.view.View;

import com.up.ads.UPAdsSdk;
import com.up.ads.adapter.banner.BannerLoadCallback;
import com.up.ads.adapter.common.AdType;
import com.up.ads.adapter.common.AffInfo;

/**
 * Common state of the banner adapters: the ad unit, its size, the load state and the click
 * listener.
 */
public abstract class BaseBannerAdapter {

    public interface ClickListener {
        void onClicked();
    }

    protected AffInfo affInfo;
    protected AdType adType = AdType.BANNER;
    protected long loadedTime;
    protected boolean loading;
    protected ClickListener clickListener;

    public abstract void load(BannerLoadCallback bannerCallback);

    public abstract String getType();

    public abstract View getView();

    public abstract void destroy();

    public void setAffInfo(AffInfo affInfo) {
        this.affInfo = affInfo;
    }

    public void setAdType(AdType adType) {
        this.adType = adType;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    protected void onLoadStart() {
        loading = true;
    }

    protected int dpToPx(int dp) {
        float density = UPAdsSdk.getContext().getResources().getDisplayMetrics().density;
        // The added 0.5 rounds to the nearest pixel: 33 dp at density 1.5 gives 49.5 + 0.5 = 50,
        // where plain truncation would give 49.
        return (int) (dp * density + 0.5f);
    }
}
