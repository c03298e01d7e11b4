/*
 * Adapts a MyTargetView banner. load checks and parses the numeric slot key, sets consent from the
 * privacy manager, destroys any current view, builds a new one for the adType, then loads it.
 * viewListener starts the view once it loads, stamps loadedTime, clears loading and reports
 * success. It also reports a no-ad result as an error and forwards clicks. getView returns the
 * view itself.
 */
package com.up.ads.adapter.banner.network;

import android.text.TextUtils;
import android.view.View;

import com.my.target.ads.MyTargetView;
import com.my.target.common.MyTargetPrivacy;
import com.up.ads.UPAdsSdk;
import com.up.ads.adapter.banner.BannerLoadCallback;
import com.up.ads.adapter.common.AdPlatform;
import com.up.ads.adapter.common.AdType;
import com.up.ads.tool.AccessPrivacyInfoManager;
import com.up.ads.tool.LogUtil;

public class VkBannerAdapter extends BaseBannerAdapter{

    private MyTargetView view;
    private BannerLoadCallback bannerCallback;

    @Override
    public String getType() {
        return AdPlatform.VK.getPlatformName();
    }

    @Override
    public void load(final BannerLoadCallback bannerCallback) {

        if(affInfo == null) {
            LogUtil.warn("VkBannerAdapter mAffInfo == null");
            return;
        }

        // A key of "0" is rejected just like an empty one.
        if(TextUtils.isEmpty(affInfo.key) || affInfo.key.equals("0")){
            LogUtil.warn("VkBannerAdapter 配置有错，请检查配置参数");
            return;
        }
        // The callback is stored before parsing, so a rejected key still replaces the previous
        // callback.
        this.bannerCallback = bannerCallback;

        int slotId;
        try{
            slotId = Integer.parseInt(affInfo.key);
        }catch (Throwable t){
            // A non-numeric key is rejected like an empty one.
            LogUtil.warn("VkBannerAdapter 配置有错，请检查配置参数");
            return;
        }

        MyTargetPrivacy.setUserConsent(AccessPrivacyInfoManager.isPrivacyInfoAccepted(UPAdsSdk.getContext()));

        // The previous view is destroyed first, so it no longer reports to this adapter.
        destroy();
        // RECTANGLE passes 1 and BANNER passes 0 as the second init argument.
        if(adType == AdType.RECTANGLE){
            view = new MyTargetView(UPAdsSdk.getContext());
            view.init(slotId, 1);
        }else if(adType == AdType.BANNER){
            view = new MyTargetView(UPAdsSdk.getContext());
            view.init(slotId, 0);
        }

        view.setListener(viewListener);

        onLoadStart();
        view.load();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void destroy() {
        // load also calls this before building the new view. Between those two steps, getView
        // returns null.
        loading = false;
        if(view != null){
            view.destroy();
            view = null;
        }
    }

    MyTargetView.MyTargetViewListener viewListener = new MyTargetView.MyTargetViewListener() {

        @Override
        public void onLoad(MyTargetView myTargetView) {
            // start() is called as soon as the ad arrives, before onLoaded reaches the caller.
            myTargetView.start();
            loadedTime = System.currentTimeMillis();
            loading = false;
            if(bannerCallback != null){
                bannerCallback.onLoaded();
            }
        }

        @Override
        public void onNoAd(String s, MyTargetView myTargetView) {
            loading = false;
            if(bannerCallback != null) {
                bannerCallback.onError("VkBannerAdapter failed with message: " + s);
            }
        }

        @Override
        public void onClick(MyTargetView myTargetView) {
            if(clickListener != null){
                clickListener.onClicked();
            }
        }
    };
}
