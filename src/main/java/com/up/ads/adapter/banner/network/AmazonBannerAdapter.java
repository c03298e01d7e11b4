/*
 * Wraps an Amazon AdLayout as a banner adapter. load checks the config, registers the app key,
 * builds the AdLayout once and starts a request. The listener then reports the result to the
 * BannerLoadCallback. On success it stamps loadedTime and clears loading; on failure it clears
 * loading and passes on the error code and message. getView hands out that same AdLayout, and
 * destroy releases and nulls it so the next load builds a fresh one.
 */
package com.up.ads.adapter.banner.network;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdSize;
import com.up.ads.UPAdsSdk;
import com.up.ads.adapter.banner.BannerLoadCallback;
import com.up.ads.adapter.common.AdPlatform;
import com.up.ads.adapter.common.AdType;
import com.up.ads.tool.LogUtil;

public class AmazonBannerAdapter extends BaseBannerAdapter{

    private AdLayout adLayout;

    @Override
    public void load(BannerLoadCallback bannerCallback) {
        // A missing config or an empty app key returns without calling onLoadStart or the
        // callback, so the caller receives neither onLoaded nor onError.
        if(affInfo == null) {
            LogUtil.warn("AmazonBannerAdapter mAffInfo == null");
            return;
        }

        if(TextUtils.isEmpty(affInfo.appKey)){
            LogUtil.warn("AmazonBannerAdapter 配置有错，请检查配置参数");
            return;
        }

        // The key is registered on every load, ahead of building or reusing the layout.
        AdRegistration.setAppKey(affInfo.appKey);
        // The layout is reused across loads and its size is fixed when it is created, so a change
        // of adType only applies after destroy has nulled it.
        if( adLayout == null) {

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);

            // RECTANGLE gets the 300x250 size; any other type gets 320x50.
            if(adType == AdType.RECTANGLE) {
                adLayout = new AdLayout(UPAdsSdk.getContext(), AdSize.SIZE_300x250);
            }else{
                adLayout = new AdLayout(UPAdsSdk.getContext(), AdSize.SIZE_320x50);
            }
            adLayout.setLayoutParams(lp);
        }

        // A new listener replaces the old one on each load, so results reach the bannerCallback
        // passed to the latest load.
        adLayout.setListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad, AdProperties adProperties) {
                loadedTime = System.currentTimeMillis();
                loading = false;
                if(bannerCallback != null){
                    bannerCallback.onLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(Ad ad, AdError adError) {
                loading = false;
                if(bannerCallback != null) {
                    bannerCallback.onError("AmazonBannerAdapter failed with code: " + adError.getCode() + " message: " + adError.getMessage());
                }
            }

            @Override
            public void onAdCollapsed(Ad ad) {

            }

            @Override
            public void onAdDismissed(Ad ad) {

            }

            @Override
            public void onAdExpanded(Ad ad) {

            }
        });
        onLoadStart();
        adLayout.loadAd();
    }

    @Override
    public String getType() {
        return AdPlatform.AMAZON.getPlatformName();
    }

    @Override
    public View getView() {
        return adLayout;
    }

    @Override
    public void destroy() {
        // Throwables from the SDK destroy are swallowed. loading is cleared before the destroy
        // call, so it is reset even if that call throws.
        try {
            loading = false;
            if(adLayout != null){
                adLayout.destroy();
                adLayout = null;
            }
        }catch (Throwable t){}
    }
}
