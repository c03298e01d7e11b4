/*
 * Robolectric tests that run every banner adapter and VkRewardVideoAdapter against the network
 * stubs. Each callback is recorded as a string in one list, and the list is compared with an exact
 * expected sequence. setUp starts an activity and initialises the SDK before each test.
 * resetNetworks afterwards restores the stubs' static fill and initialised flags. The stubs call
 * back inside load, so assertions can follow load directly; only the reward ad's Dialog needs the
 * main looper idled.
 */
package com.up.ads.adapter.banner.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdRegistration;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.sdk.InMobiSdk;
import com.my.target.ads.MyTargetView;
import com.my.target.common.MyTargetPrivacy;
import com.unity3d.services.UnityServices;
import com.up.ads.UPAdsSdk;
import com.up.ads.adapter.banner.BannerLoadCallback;
import com.up.ads.adapter.common.AdType;
import com.up.ads.adapter.common.AffInfo;
import com.up.ads.adapter.vk.reward.BaseRewardAdapter;
import com.up.ads.adapter.vk.reward.VkRewardVideoAdapter;
import com.up.ads.manager.load.LoadCallback;
import com.up.ads.tool.AccessPrivacyInfoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * JUnit makes a new instance for each test, so the list starts empty every time; any extra or
     * missing callback breaks the exact comparisons.
     */
    private final List<String> events = new ArrayList<>();
    private final Recorder recorder = new Recorder();
    private Activity activity;

    /**
     * One object serves as every callback type, so banner and reward events interleave in one
     * list; the reward overloads add the unit id, as in "loaded unit1".
     */
    private class Recorder implements BannerLoadCallback, BaseBannerAdapter.ClickListener, LoadCallback, BaseRewardAdapter.AdListener {
        public void onLoaded() { events.add("loaded"); }
        public void onError(String message) { events.add("error: " + message); }
        public void onClicked() { events.add("clicked"); }
        public void onLoaded(String id) { events.add("loaded " + id); }
        public void onError(String id, String message) { events.add("error " + id + ": " + message); }
        public void onAdClicked() { events.add("clicked"); }
        public void onAdOpened() { events.add("opened"); }
        public void onAdClosed() { events.add("closed"); }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // dpToPx and SdkState read the context stored here, so this runs before any adapter is
        // built.
        UPAdsSdk.init(activity);
    }

    @After
    public void resetNetworks() {
        // These flags are static, so a no-fill or initialisation left by one test would leak into
        // the next.
        AdRegistration.fill = InMobiSdk.fill = TTAdManagerFactory.fill = UnityServices.fill = MyTargetPrivacy.fill = true;
        UnityServices.initialized = false;
    }

    /**
     * Every field is set so each network finds the one it reads. The no-fill messages show which:
     * slot from key, placement from placementId, code from codeId and app key from appKey.
     */
    private static AffInfo info() {
        AffInfo info = new AffInfo("unit1");
        info.key = "123";
        info.appKey = "amazon-app";
        info.appId = "5001";
        info.codeId = "9001";
        info.placementId = "456";
        info.accountId = "account";
        return info;
    }

    /**
     * The listener and callback are set before load because the stubs answer during load itself;
     * the generic return keeps the concrete type for field checks.
     */
    private <T extends BaseBannerAdapter> T load(T adapter, AffInfo info) {
        adapter.setAffInfo(info);
        adapter.setClickListener(recorder);
        adapter.load(recorder);
        return adapter;
    }

    private VkRewardVideoAdapter loadReward(AffInfo info) {
        VkRewardVideoAdapter adapter = VkRewardVideoAdapter.create(activity);
        adapter.setAffInfo(info);
        adapter.setAdListener(recorder);
        adapter.load(recorder);
        return adapter;
    }

    /** Shows the banner as an app does, then clicks the network's own view inside it. */
    private View showAndClick(BaseBannerAdapter adapter) {
        View view = adapter.getView();
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -2));
        View ad = view;
        // Descends through first children to the innermost view, reaching the network's view
        // whether the adapter returns it bare or inside wrappers.
        while (ad instanceof ViewGroup) {
            ad = ((ViewGroup) ad).getChildAt(0);
        }
        ad.performClick();
        return ad;
    }

    @Test
    public void amazonBannerLoadsShowsAndDestroys() {
        AmazonBannerAdapter adapter = load(new AmazonBannerAdapter(), info());
        // Only "loaded" is expected: the click in showAndClick records nothing for this adapter.
        assertEquals(List.of("loaded"), events);
        assertTrue(showAndClick(adapter) instanceof AdLayout);
        assertTrue(adapter.loadedTime > 0);
        assertFalse(adapter.loading);
        adapter.destroy();
        assertNull(adapter.getView());
    }

    /**
     * xhdpi gives density 2, so through dpToPx the 320x50 dp banner becomes 640x100 px and the
     * 300x250 dp rectangle becomes 600x500 px.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void inmobiBannerIsWrappedAtItsDpSizeAndReportsClicks() {
        InmobiBannerAdapter adapter = load(new InmobiBannerAdapter(), info());
        View banner = showAndClick(adapter);
        assertTrue(banner instanceof InMobiBanner);
        assertEquals(640, banner.getLayoutParams().width);
        assertEquals(100, banner.getLayoutParams().height);
        // The InMobi stub reports a click only through onUserLeftApplication, so "clicked" shows
        // that the adapter forwards that callback to the ClickListener.
        assertEquals(List.of("loaded", "clicked"), events);

        InmobiBannerAdapter rectangle = new InmobiBannerAdapter();
        rectangle.setAdType(AdType.RECTANGLE);
        // The rectangle is never added to the activity; its layout params are read from the
        // wrapper's first child.
        View rect = ((ViewGroup) load(rectangle, info()).getView()).getChildAt(0);
        assertEquals(600, rect.getLayoutParams().width);
        assertEquals(500, rect.getLayoutParams().height);
    }

    @Test
    public void toutiaoBannerLoadsAndReportsClicks() {
        TtBannerAdapter adapter = load(TtBannerAdapter.create(activity), info());
        // The clicked view's parent is the adapter's view, so the Toutiao banner sits exactly one
        // level inside it.
        assertSame(adapter.getView(), showAndClick(adapter).getParent());
        assertEquals(List.of("loaded", "clicked"), events);
    }

    @Test
    public void unityBannerInitialisesFirstThenLoadsDirectly() {
        UnityBannerAdapter adapter = load(UnityBannerAdapter.create(activity), info());
        assertTrue(UnityServices.isInitialized());
        // A second load, with Unity already initialised, must also report loaded, giving two
        // "loaded" entries before the click.
        adapter.load(recorder);
        showAndClick(adapter);
        assertEquals(List.of("loaded", "loaded", "clicked"), events);
        adapter.destroy();
        assertNull(adapter.getView());
    }

    @Test
    public void vkBannerLoadsAndReportsClicks() {
        VkBannerAdapter adapter = load(new VkBannerAdapter(), info());
        View first = showAndClick(adapter);
        assertTrue(first instanceof MyTargetView);
        adapter.load(recorder);
        first.performClick(); // the replaced view no longer reports
        assertEquals(List.of("loaded", "clicked", "loaded"), events);
        adapter.destroy();
        assertNull(adapter.getView());
    }

    @Test
    public void vkRewardVideoLoadsShowsAndReports() {
        VkRewardVideoAdapter adapter = loadReward(info());
        assertTrue(adapter.isReady());
        adapter.show();
        // Dialog delivers its show and dismiss listeners through a Handler, so the looper must be
        // idled before "opened" or "closed" is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // A shown ad is used up, so the adapter is not ready again until it is reloaded.
        assertFalse(adapter.isReady());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded unit1", "opened", "clicked", "closed"), events);

        adapter.load(recorder);
        adapter.show();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        adapter.load(recorder);
        shown.dismiss(); // the replaced ad's close must not unready the new one
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapter.isReady());
    }

    @Test
    public void noFillReachesEachAdaptersOnError() {
        AdRegistration.fill = InMobiSdk.fill = TTAdManagerFactory.fill = UnityServices.fill = MyTargetPrivacy.fill = false;
        List<BaseBannerAdapter> banners = Arrays.asList(new AmazonBannerAdapter(), new InmobiBannerAdapter(),
                TtBannerAdapter.create(activity), UnityBannerAdapter.create(activity), new VkBannerAdapter());
        for (BaseBannerAdapter banner : banners) {
            // loading must be cleared after a failure as well as after a success.
            assertFalse(load(banner, info()).loading);
        }
        assertFalse(loadReward(info()).isReady());
        // Each message joins the adapter's own prefix with the stub's reason. Amazon also includes
        // the stub's error code 3, and the reward error carries the unit id.
        assertEquals(List.of(
                "error: AmazonBannerAdapter failed with code: 3 message: No fill for app key amazon-app",
                "error: InmobiBannerAdapter failed with message: No fill for placement 456",
                "error: TTBannerAdapter failed with message: No fill for code 9001",
                "error: UnityBannerAdapter Error with placementId: No fill for placement 456",
                "error: VkBannerAdapter failed with message: No fill for slot 123",
                "error unit1: VkRewardVideoAdapter failed with message: No fill for slot 123"), events);
    }

    @Test
    public void missingOrEmptyConfigLoadsNothing() {
        AffInfo zero = info();
        // A value of "0" counts as unconfigured for the Vk key and the InMobi placement, as
        // checked below.
        zero.key = zero.placementId = "0";
        // A null AffInfo and one whose fields are all null must both load nothing.
        for (AffInfo bad : Arrays.asList(null, new AffInfo("empty"))) {
            for (BaseBannerAdapter banner : Arrays.asList(new AmazonBannerAdapter(), new InmobiBannerAdapter(),
                    TtBannerAdapter.create(activity), UnityBannerAdapter.create(activity), new VkBannerAdapter())) {
                assertFalse(load(banner, bad).loading);
            }
            loadReward(bad);
        }
        load(new VkBannerAdapter(), zero);
        load(new InmobiBannerAdapter(), zero);
        assertEquals(List.of(), events);
        // A bad config stops the Unity adapter before it initialises Unity's services.
        assertFalse(UnityServices.isInitialized());
    }

    @Test
    public void createNeedsAnActivity() {
        // create returns null when given a non-Activity context, so callers must check the result.
        assertNull(TtBannerAdapter.create(activity.getApplicationContext()));
        assertNull(UnityBannerAdapter.create(activity.getApplicationContext()));
    }

    @Test
    public void vkAdaptersHandTheRecordedConsentToMyTarget() {
        for (boolean accepted : new boolean[] {true, false}) {
            AccessPrivacyInfoManager.setPrivacyInfoAccepted(activity, accepted);
            // Presetting the opposite value proves that each load writes the recorded consent
            // rather than leaving the old value in place.
            MyTargetPrivacy.userConsent = !accepted;
            load(new VkBannerAdapter(), info());
            assertEquals(accepted, MyTargetPrivacy.userConsent);
            MyTargetPrivacy.userConsent = !accepted;
            loadReward(info());
            assertEquals(accepted, MyTargetPrivacy.userConsent);
        }
    }
}
