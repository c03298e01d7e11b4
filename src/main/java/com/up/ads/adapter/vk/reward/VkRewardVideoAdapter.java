/*
 * Wraps a MyTarget InterstitialAd as a reward video. load parses the numeric key, sets consent,
 * destroys any old ad and loads a new one. The listener reports each outcome to the stored
 * LoadCallback, using the affInfo id. adReady is set by onLoad and cleared by no-ad, display and
 * dismiss, so isReady holds only between a load and the display that follows it. show does nothing
 * unless isReady holds, and display, dismiss and click events are forwarded to adListener.
 */
package com.up.ads.adapter.vk.reward;

import android.content.Context;
import android.text.TextUtils;

import com.my.target.ads.InterstitialAd;
import com.my.target.common.MyTargetPrivacy;
import com.up.ads.adapter.common.AdPlatform;
import com.up.ads.core.SdkState;
import com.up.ads.manager.load.LoadCallback;
import com.up.ads.tool.AccessPrivacyInfoManager;
import com.up.ads.tool.LogUtil;

public class VkRewardVideoAdapter extends BaseRewardAdapter {

    /**
     * Becomes true only in onLoad. isReady also needs a non-null ad and SdkState.canShowAds().
     */
    private boolean adReady=false;
    private LoadCallback loadCallback;

    /**
     * The constructor is private, so instances come from create, which accepts any Context.
     */
    private VkRewardVideoAdapter(Context context){
        this.context = context;
    }

    public static VkRewardVideoAdapter create(Context context) {
        return new VkRewardVideoAdapter(context);
    }

    private InterstitialAd interstitialAd;
    private Context context;
    InterstitialAd.InterstitialAdListener listener = new InterstitialAd.InterstitialAdListener() {
        @Override
        public void onClick(InterstitialAd ad) {
            if(adListener!=null) {
                adListener.onAdClicked();
            }
        }

        @Override
        public void onLoad(InterstitialAd ad) {
            // markLoadEnd is called only on success; onNoAd does not call it.
            markLoadEnd();
            adReady=true;
            if(loadCallback != null){
                loadCallback.onLoaded(affInfo.getId());
            }
        }

        @Override
        public void onNoAd(String message, InterstitialAd ad) {
            adReady=false;
            if(loadCallback != null){
                loadCallback.onError(affInfo.getId(),"VkRewardVideoAdapter failed with message: " + message);
            }
        }

        @Override
        public void onVideoCompleted(InterstitialAd ad) {

        }

        @Override
        public void onDisplay(InterstitialAd ad) {
            // Cleared on display, so isReady turns false and the same ad cannot be shown a second
            // time.
            adReady=false;
            if(adListener!=null) {
                adListener.onAdOpened();
            }
        }

        @Override
        public void onDismiss(InterstitialAd ad) {
            adReady=false;
            if(adListener!=null) {
                adListener.onAdClosed();
            }
        }
    };


    @Override
    public boolean isReady() {
        return interstitialAd != null && adReady && SdkState.canShowAds();
    }

    @Override
    public void load(LoadCallback loadCallback) {
        // The config checks return without calling loadCallback, so the caller receives neither
        // onLoaded nor onError.
        if(affInfo == null) {
            LogUtil.warn("VkRewardVideoAdapter mAffInfo == null");
            return;
        }

        if(TextUtils.isEmpty(affInfo.key)){
            LogUtil.warn("VkRewardVideoAdapter 配置有错，请检查配置参数");
            return;
        }
        // The callback is stored before parsing, so a rejected key still replaces the previous
        // callback, which then receives nothing.
        this.loadCallback = loadCallback;

        int slotId;
        try{
            slotId = Integer.parseInt(affInfo.key);
        }catch (Throwable t){
            // A non-numeric key is a config error like an empty one: nothing is requested.
            LogUtil.warn("VkRewardVideoAdapter 配置有错，请检查配置参数");
            return;
        }

        MyTargetPrivacy.setUserConsent(AccessPrivacyInfoManager.isPrivacyInfoAccepted(context));

        // The previous ad is destroyed first, so its late callbacks can't reach this load.
        destroy();
        interstitialAd = new InterstitialAd(slotId, context);
        interstitialAd.setListener(listener);
        // Reset after destroy, so isReady stays false until this ad's onLoad.
        adReady = false;
        markLoadStart();
        interstitialAd.load();
    }

    @Override
    public void restoreForPreload() {

    }

    @Override
    public void recycleForPreload() {

    }

    @Override
    public void show() {
        // A show call while not ready does nothing, for example after onDisplay has cleared
        // adReady.
        if(isReady()) {
            interstitialAd.show();
        }
    }

    @Override
    public void destroy() {
        if(interstitialAd != null){
            // adReady is not cleared here. isReady still turns false because interstitialAd
            // becomes null.
            interstitialAd.setListener(null);
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public String getType() {
        return AdPlatform.VK.getPlatformName();
    }
}
