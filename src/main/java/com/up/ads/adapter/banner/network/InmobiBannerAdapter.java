/*
 * Adapts an InMobi banner. load checks the placement id, parses it as a long, initialises the SDK
 * with accountId, then creates and loads a new InMobiBanner on each call. Only a successful load
 * builds the RelativeLayout that getView returns; the banner sits inside it, centred and sized by
 * adType. Before the first success, and after destroy, getView returns null. The callback is kept
 * in a field so the listener reports to the most recent one, and leaving the application is
 * forwarded as a click.
 */
package com.up.ads.adapter.banner.network;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.sdk.InMobiSdk;
import com.up.ads.UPAdsSdk;
import com.up.ads.adapter.banner.BannerLoadCallback;
import com.up.ads.adapter.common.AdPlatform;
import com.up.ads.adapter.common.AdType;
import com.up.ads.tool.LogUtil;

import java.util.Map;

public class InmobiBannerAdapter extends BaseBannerAdapter{

    /**
     * Assigned only in onAdLoadSucceeded and nulled by destroy.
     */
    private RelativeLayout layout;
    private BannerLoadCallback bannerCallback;
    @Override
    public void load(final BannerLoadCallback bannerCallback) {
        if(affInfo == null) {
            LogUtil.warn("InmobiBannerAdapter mAffInfo == null");
            return;
        }

        // An id of "0" is rejected just like an empty one.
        if(TextUtils.isEmpty(affInfo.placementId) || affInfo.placementId.equals("0")){
            LogUtil.warn("InmobiBannerAdapter 配置有错，请检查配置参数");
            return;
        }

        // The callback is stored before the id is parsed, so a non-numeric id still replaces the
        // previous callback, which then gets no result.
        this.bannerCallback = bannerCallback;

        long placementId;
        try{
            placementId = Long.parseLong(affInfo.placementId);
        }catch (Throwable t){
            // A non-numeric id is rejected like an empty one.
            LogUtil.warn("InmobiBannerAdapter 配置有错，请检查配置参数");
            return;
        }

        InMobiSdk.init(UPAdsSdk.getContext(), affInfo.accountId);
        // A new banner is built on each load; the container from the last success keeps the older
        // banner until a new success replaces it.
        final InMobiBanner inMobiBanner = new InMobiBanner(UPAdsSdk.getContext(), placementId);
        inMobiBanner.setAnimationType(InMobiBanner.AnimationType.ROTATE_HORIZONTAL_AXIS);
        // These bottom-aligned, centred params go on the banner itself. The addView call in
        // onAdLoadSucceeded passes its own lp, which Android applies in their place.
        applyLayoutParams(inMobiBanner);

        inMobiBanner.setListener(new InMobiBanner.BannerAdListener() {
            @Override
            public void onAdLoadSucceeded(final InMobiBanner banner) {
                // For example, RECTANGLE gives 300x250 dp and any other type gives 320x50 dp, each
                // converted with dpToPx.
                final int width = dpToPx(adType == AdType.RECTANGLE?300:320);
                final int height = dpToPx(adType == AdType.RECTANGLE?250:50);
                final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
                // A fresh container is made on each success, so the removeAllViews call on it
                // finds nothing to remove.
                layout = new RelativeLayout(UPAdsSdk.getContext());
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layout.removeAllViews();
                layout.addView(inMobiBanner,lp);

                loadedTime = System.currentTimeMillis();
                loading = false;
                // The field is read rather than the parameter, so a result arriving after a newer
                // load goes to that newer load's callback.
                if(InmobiBannerAdapter.this.bannerCallback != null){
                    InmobiBannerAdapter.this.bannerCallback.onLoaded();
                }
            }

            @Override
            public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
                loading = false;
                if(InmobiBannerAdapter.this.bannerCallback != null){
                    InmobiBannerAdapter.this.bannerCallback.onError("InmobiBannerAdapter failed with message: " + inMobiAdRequestStatus.getMessage());
                }
            }

            @Override
            public void onAdDisplayed(InMobiBanner inMobiBanner) {

            }

            @Override
            public void onAdDismissed(InMobiBanner inMobiBanner) {

            }

            @Override
            public void onAdInteraction(InMobiBanner inMobiBanner, Map<Object, Object> map) {

            }

            // Leaving the application is the only event this listener forwards to clickListener.
            @Override
            public void onUserLeftApplication(InMobiBanner inMobiBanner) {
                if(clickListener != null){
                    clickListener.onClicked();
                }
            }

            @Override
            public void onAdRewardActionCompleted(InMobiBanner inMobiBanner, Map<Object, Object> map) {

            }
        });
        onLoadStart();
        inMobiBanner.load();
    }

    @Override
    public String getType() {
        return AdPlatform.INMOBI.getPlatformName();
    }

    @Override
    public View getView() {
        return layout;
    }

    @Override
    public void destroy() {
        // Empties and drops the container, so getView returns null until the next successful load.
        loading = false;
        if(layout != null) {
            layout.removeAllViews();
            layout = null;
        }
    }


    /**
     * Sizes the banner the same way onAdLoadSucceeded does, bottom-aligned and horizontally
     * centred, before it has any parent.
     */
    private void applyLayoutParams(InMobiBanner banner) {
        final int width = dpToPx(adType == AdType.RECTANGLE?300:320);
        final int height = dpToPx(adType == AdType.RECTANGLE?250:50);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        banner.setLayoutParams(layoutParams);
    }
}
