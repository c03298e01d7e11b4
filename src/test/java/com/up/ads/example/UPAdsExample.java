/*
 * Plays an app's full call sequence without assertions, so it passes unless a call throws. It
 * initialises the SDK with an activity and records consent. For each banner adapter it then sets
 * the unit, click listener and callback, loads, attaches the view and clicks it. Next it loads,
 * shows, clicks and dismisses a Vk reward video. Last, it tries a banner with an unconfigured
 * unit.
 */
package com.up.ads.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.up.ads.UPAdsSdk;
import com.up.ads.adapter.banner.BannerLoadCallback;
import com.up.ads.adapter.banner.network.AmazonBannerAdapter;
import com.up.ads.adapter.banner.network.BaseBannerAdapter;
import com.up.ads.adapter.banner.network.InmobiBannerAdapter;
import com.up.ads.adapter.banner.network.TtBannerAdapter;
import com.up.ads.adapter.banner.network.UnityBannerAdapter;
import com.up.ads.adapter.banner.network.VkBannerAdapter;
import com.up.ads.adapter.common.AffInfo;
import com.up.ads.adapter.vk.reward.BaseRewardAdapter;
import com.up.ads.adapter.vk.reward.VkRewardVideoAdapter;
import com.up.ads.manager.load.LoadCallback;
import com.up.ads.tool.AccessPrivacyInfoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * The README's example: an app, played under Robolectric, that shows a banner from each network
 * and a VK reward video, printing every callback. Run it with: mvn -q test -Dtest=UPAdsExample
 */
@RunWith(RobolectricTestRunner.class)
public class UPAdsExample {

    @Test
    public void run() {
        // Sends android.util.Log output, including LogUtil's "UPAds" lines, to standard output
        // alongside the printed callbacks.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UPAdsSdk.init(activity);
        // Recorded before any load, so both Vk adapters hand consent true to myTarget.
        AccessPrivacyInfoManager.setPrivacyInfoAccepted(activity, true);

        AffInfo info = new AffInfo("demo-unit");
        info.key = "123";
        info.appKey = "demo-app-key";
        info.appId = "5001";
        info.codeId = "9001";
        info.placementId = "456";
        info.accountId = "demo-account";

        for (BaseBannerAdapter banner : Arrays.asList(new AmazonBannerAdapter(), new InmobiBannerAdapter(),
                TtBannerAdapter.create(activity), UnityBannerAdapter.create(activity), new VkBannerAdapter())) {
            // Copied to a local so the listener and callback bodies can capture it.
            String name = banner.getType();
            banner.setAffInfo(info);
            banner.setClickListener(() -> System.out.println(name + " banner clicked"));
            banner.load(new BannerLoadCallback() {
                public void onLoaded() { System.out.println(name + " banner loaded"); }
                public void onError(String message) { System.out.println(name + " banner error: " + message); }
            });
            // The view is ready straight after load because the stubs call back synchronously.
            View view = banner.getView();
            System.out.println(name + " banner view: " + view);
            activity.addContentView(view, new ViewGroup.LayoutParams(-1, -2));
            // Descends through first children to the network's own view, as
            // AdaptersTest.showAndClick does.
            while (view instanceof ViewGroup) {
                view = ((ViewGroup) view).getChildAt(0);
            }
            // For Amazon this prints nothing; AdaptersTest expects no click report from that
            // adapter.
            view.performClick();
        }

        VkRewardVideoAdapter reward = VkRewardVideoAdapter.create(activity);
        reward.setAffInfo(info);
        reward.setAdListener(new BaseRewardAdapter.AdListener() {
            public void onAdClicked() { System.out.println("vk reward video clicked"); }
            public void onAdOpened() { System.out.println("vk reward video opened"); }
            public void onAdClosed() { System.out.println("vk reward video closed"); }
        });
        reward.load(new LoadCallback() {
            public void onLoaded(String id) { System.out.println("vk reward video loaded: " + id); }
            public void onError(String id, String message) { System.out.println("vk reward video error: " + message); }
        });
        reward.show();
        // Idled so the Dialog's show listener runs and "opened" prints before the click.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        dialog.dismiss();
        // Idled again so the dismiss listener delivers the close.
        shadowOf(Looper.getMainLooper()).idle();

        // Every field is null; AdaptersTest expects no callback for such a unit, so neither line
        // should print.
        AffInfo empty = new AffInfo("empty-unit");
        VkBannerAdapter unconfigured = new VkBannerAdapter();
        unconfigured.setAffInfo(empty);
        unconfigured.load(new BannerLoadCallback() {
            public void onLoaded() { System.out.println("unexpected: loaded with an empty key"); }
            public void onError(String message) { System.out.println("unexpected: " + message); }
        });
    }
}
