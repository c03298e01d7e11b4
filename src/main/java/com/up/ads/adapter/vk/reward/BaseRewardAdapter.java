/*
 * Base class for reward-video adapters: the caller sets the ad unit and an AdListener, calls load
 * with a LoadCallback, and checks isReady before show. markLoadStart and markLoadEnd share
 * loadStartTime so that a load's duration reaches the log.
 */
package com.up.ads.adapter.vk.reward;

import com.up.ads.adapter.common.AffInfo;
import com.up.ads.manager.load.LoadCallback;
import com.up.ads.tool.LogUtil;

/**
 * Common state of the reward-video adapters: the ad unit, the ad listener and the load timing.
 */
public abstract class BaseRewardAdapter {

    public interface AdListener {
        void onAdClicked();

        void onAdOpened();

        void onAdClosed();
    }

    protected AffInfo affInfo;
    protected AdListener adListener;
    private long loadStartTime;

    public abstract boolean isReady();

    public abstract void load(LoadCallback loadCallback);

    public abstract void restoreForPreload();

    public abstract void recycleForPreload();

    public abstract void show();

    public abstract void destroy();

    public abstract String getType();

    public void setAffInfo(AffInfo affInfo) {
        this.affInfo = affInfo;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    protected void markLoadStart() {
        loadStartTime = System.currentTimeMillis();
    }

    protected void markLoadEnd() {
        // The figure is a duration only after markLoadStart; before it, loadStartTime is 0 and the
        // current epoch milliseconds are logged.
        LogUtil.info(getType() + " reward video loaded in " + (System.currentTimeMillis() - loadStartTime) + " ms");
    }
}
