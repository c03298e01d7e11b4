/*
 * Adapts Unity banners with two ways in. If Unity services are not yet initialised, load sets
 * loadPending and starts monetisation init, and the banner is requested only when
 * onPlacementContentReady sees that flag. If they are initialised, load requests the banner at
 * once. Both paths install bannerListener, which wraps the delivered view in two nested 320x50 dp
 * RelativeLayouts; getView returns the outer one. Unload and error events clear loading and report
 * through onError, and the callback is kept in a field so results reach the latest load.
 */
package com.up.ads.adapter.banner.network;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.unity3d.services.UnityServices;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;
import com.up.ads.UPAdsSdk;
import com.up.ads.adapter.banner.BannerLoadCallback;
import com.up.ads.adapter.common.AdPlatform;
import com.up.ads.tool.LogUtil;

public class UnityBannerAdapter extends BaseBannerAdapter {
    private Activity activity;
    private BannerLoadCallback bannerCallback;
    private RelativeLayout container;

    /**
     * Logs an error and returns null for a non-Activity context, since both load paths pass the
     * Activity to the SDK.
     */
    public static UnityBannerAdapter create(Context context) {
        if(!(context instanceof Activity)) {
            LogUtil.error("UnityBannerAdapter newInstance: context is not activity", null);
            return null;
        } else{
            return new UnityBannerAdapter(context);
        }
    }

    public UnityBannerAdapter(Context context){
        activity = (Activity) context;
    }

    @Override
    public void load(final BannerLoadCallback bannerCallback) {
        if(affInfo == null) {
            LogUtil.warn("UnityBannerAdapter mAffInfo == null");
            return;
        }

        if(TextUtils.isEmpty(affInfo.key) || TextUtils.isEmpty(affInfo.placementId)){
            LogUtil.warn("UnityBannerAdapter 配置有错，请检查配置参数");
            return;
        }
        // The callback is stored before the init check, so the deferred path reports to it as
        // well.
        this.bannerCallback = bannerCallback;
        if (!UnityServices.isInitialized()) {
            // On this path onLoadStart is held back until onPlacementContentReady issues the
            // request.
            loadPending = true;
            UnityMonetization.initialize(activity, affInfo.key, monetizationListener, false);
        } else {
            onLoadStart();
            // Debug mode is switched off only on the direct path.
            UnityServices.setDebugMode(false);
            UnityBanners.setBannerListener(bannerListener);
            UnityBanners.loadBanner(activity, affInfo.placementId);
        }
    }

    @Override
    public String getType() {
        return AdPlatform.UNITY.getPlatformName();
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public void destroy() {
        try {
            // Only the container is emptied and dropped; any Throwable is swallowed.
            loading = false;
            if(container != null){
                container.removeAllViews();
                container = null;
            }
        }catch (Throwable t){}
    }

    /**
     * Set by load while services are uninitialised and cleared by the first ready callback, so one
     * pending load issues exactly one banner request.
     */
    private boolean loadPending;

    IUnityMonetizationListener monetizationListener = new IUnityMonetizationListener() {
        @Override
        public void onPlacementContentStateChange(String placementId, PlacementContent placementContent, UnityMonetization.PlacementContentState oldState, UnityMonetization.PlacementContentState newState) {

        }
        @Override
        public void onPlacementContentReady(String placementId, PlacementContent placementContent) {
            LogUtil.info("UnityBannerAdapter onPlacementContentReady: " + placementId);
            // Any placement that becomes ready triggers the deferred request, and the request
            // always uses affInfo.placementId rather than the placementId argument.
            if (loadPending) {
                loadPending = false;
                onLoadStart();
                UnityBanners.setBannerListener(bannerListener);
                UnityBanners.loadBanner(activity, affInfo.placementId);
            }
        }
        // Init errors are not passed on. A pending load then gets no callback, and loadPending
        // stays true.
        @Override
        public void onUnityServicesError(UnityServices.UnityServicesError unityServicesError, String s) {

        }
    };


    IUnityBannerListener bannerListener = new IUnityBannerListener() {
        @Override
        public void onUnityBannerLoaded(String placementId, View view) {

            LogUtil.info("UnityBannerAdapter onUnityBannerLoaded: " + placementId);

            // The inner and outer layouts share this one lp: 320x50 dp, centred horizontally.
            final int width = dpToPx(320);
            final int height = dpToPx(50);
            final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
            final RelativeLayout layout = new RelativeLayout(UPAdsSdk.getContext());
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layout.removeAllViews();
            layout.addView(view,lp);
            // A new outer container is made for each loaded banner; this is what getView returns.
            container = new RelativeLayout(UPAdsSdk.getContext());
            container.removeAllViews();
            container.addView(layout,lp);

            loading = false;
            loadedTime = System.currentTimeMillis();
            if(bannerCallback != null){
                bannerCallback.onLoaded();
            }
        }

        @Override
        public void onUnityBannerUnloaded(String placementId) {
            // An unload is reported to the caller as a load failure.
            loading = false;
            if(bannerCallback != null) {
                bannerCallback.onError("UnityBannerAdapter Unloaded with placementId: " + placementId);
            }
        }

        @Override
        public void onUnityBannerShow(String placementId) {

        }

        @Override
        public void onUnityBannerClick(String placementId) {
            if(clickListener != null){
                clickListener.onClicked();
            }
        }

        @Override
        public void onUnityBannerHide(String placementId) {

        }

        @Override
        public void onUnityBannerError(String message) {
            loading = false;
            if(bannerCallback != null) {
                bannerCallback.onError("UnityBannerAdapter Error with placementId: " + message);
            }
        }
    };
}
