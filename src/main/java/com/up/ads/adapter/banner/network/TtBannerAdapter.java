/*
 * Adapts a banner from the TTAdNative SDK through an adapter bound to an Activity; create returns
 * null for any other kind of context. load checks appId and codeId, configures the TTAdManager
 * from TTAdManagerFactory, builds a native loader for the stored activity and requests a banner
 * slot. The listener wraps the returned banner view in a centred 320x50 dp RelativeLayout, which
 * getView returns. An SDK error, a null ad and a null view all clear loading and report through
 * onError; clicks go to clickListener.
 */
package com.up.ads.adapter.banner.network;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.up.ads.UPAdsSdk;
import com.up.ads.adapter.banner.BannerLoadCallback;
import com.up.ads.adapter.common.AdPlatform;
import com.up.ads.tool.LogUtil;

public class TtBannerAdapter extends BaseBannerAdapter{
    private Activity activity;
    private RelativeLayout layout;

    /**
     * Logs an error and returns null for a non-Activity context. Calling the public constructor
     * directly with such a context would throw ClassCastException at the cast.
     */
    public static TtBannerAdapter create(Context context) {
        if(!(context instanceof Activity)) {
            LogUtil.error("TTBannerAdapter newInstance: context is not activity", null);
            return null;
        } else{
            return new TtBannerAdapter(context);
        }
    }

    public TtBannerAdapter(Context context){
        activity = (Activity) context;
    }

    @Override
    public void load(final BannerLoadCallback bannerCallback) {
        if(affInfo == null) {
            LogUtil.warn("TTBannerAdapter mAffInfo == null");
            return;
        }

        // Both ids are required. If either is empty, load returns without calling onLoadStart or
        // any callback.
        if(TextUtils.isEmpty(affInfo.appId) || TextUtils.isEmpty(affInfo.codeId)){
            LogUtil.warn("TTBannerAdapter 配置有错，请检查配置参数");
            return;
        }
        Context context = UPAdsSdk.getContext();
        // The app id and package name are set on the manager on every load, before createAdNative.
        TTAdManager ttAdManager = TTAdManagerFactory.getInstance(context);
        ttAdManager.setAppId(affInfo.appId);
        ttAdManager.setName(context.getPackageName());
        // The loader is bound to the stored Activity, while the manager and the container use the
        // SDK context.
        TTAdNative ttAdNative = ttAdManager.createAdNative(activity);

        // 640x100 is the image size given to the slot. The view is still placed in a 320x50 dp box
        // when it loads.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(affInfo.codeId)
                .setImageAcceptedSize(640, 100)
                .build();

        // onLoadStart runs before the request, and every listener path below clears loading.
        onLoadStart();
        ttAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {

            @Override
            public void onError(int code, String message) {
                loading = false;
                if(bannerCallback != null) {
                    bannerCallback.onError("TTBannerAdapter failed with message: " + message);
                }
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ad) {
                // A null ad or a null banner view both take the else branch, which reports "load
                // return null".
                final View bannerView = ad != null ? ad.getBannerView() : null;
                if(ad != null && bannerView != null) {
                    //设置轮播的时间间隔
                    ad.setSlideIntervalTime(30 * 1000);
                    ad.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {

                        @Override
                        public void onAdClicked(View view, int type) {
                            if(clickListener != null){
                                clickListener.onClicked();
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {

                        }
                    });

                    // adType is not consulted here: the box is always 320x50 dp, whatever the
                    // type.
                    final int width = dpToPx(320);
                    final int height = dpToPx(50);
                    final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
                    // Each success makes a new container that replaces the previous one, so
                    // removeAllViews on it has nothing to remove.
                    layout = new RelativeLayout(UPAdsSdk.getContext());
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layout.removeAllViews();
                    layout.addView(bannerView, lp);

                    loadedTime = System.currentTimeMillis();
                    loading = false;
                    if(bannerCallback != null){
                        bannerCallback.onLoaded();
                    }

                }else {
                    loading = false;
                    if(bannerCallback != null) {
                        bannerCallback.onError("TTBannerAdapter failed with message: load return null");
                    }
                }
            }
        });
    }

    @Override
    public String getType() {
        return AdPlatform.TOUTIAO.getPlatformName();
    }

    @Override
    public View getView() {
        return layout;
    }

    @Override
    public void destroy() {
        // Only loading is reset. layout stays set, so getView still returns the last banner after
        // destroy.
        loading = false;
    }
}
