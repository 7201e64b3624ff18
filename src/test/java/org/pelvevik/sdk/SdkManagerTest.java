/*
 * Checks the helpers only through logs: logged collects message text by tag, js reads the strings
 * evaluated through the engine bridge, and events counts App Events lines. attached and
 * nativeAdView find the ad views in the activity's content. Ad loads in these tests answer only
 * when idle drains the main looper, so each assertion made before idle sees the state before any
 * load reported back. Calls made from the test run on the main thread, so work that a helper wraps
 * in runOnUiThread happens at once, and show or hide can be checked without idling.
 */
package org.pelvevik.sdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.oceans.ballblast.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelvevik.sdk.facebook.FacebookAudienceHelper;
import org.pelvevik.sdk.facebook.FacebookSdkHelper;
import org.pelvevik.sdk.google.GoogleAdmobHelper;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each test launches the app's activity, which starts SdkManager and its helpers, then makes the
 * calls that the game's JS makes and reads what reached JS and App Events from the log.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {
    /**
     * The running activity, used to reach its content view and to drive pause, stop and destroy.
     */
    private ActivityController<AppActivity> controller;

    @Before
    public void launch() {
        // Both flags are static, so one test's failures would carry into the next test's loads;
        // they are reset before setup() starts the helpers.
        MobileAds.failLoads = false;
        AudienceNetworkAds.failLoads = false;
        // setup() drives create, start and resume, which reaches SdkManager.Init and the helpers'
        // startup logging.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
    }

    /**
     * Returns the message of every log line with that tag, in the order logged.
     */
    private static List<String> logged(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /**
     * The tests match these strings exactly; for example, callJsFunc("onVideoAdLoaded", "true, 0")
     * with path "admob" appears as admob.onVideoAdLoaded(true, 0).
     */
    private static List<String> js() {
        return logged("Cocos2dxJavascriptJavaBridge");
    }

    /**
     * The logger writes "logEvent: <name> <bundle>", and the space after the name keeps a count
     * for "Main_Fail" from also counting "Main_Fail105".
     */
    private static int events(String name) {
        int count = 0;
        for (String line : logged("AppEventsLogger")) {
            if (line.startsWith("logEvent: " + name + " ")) {
                count++;
            }
        }
        return count;
    }

    /**
     * Runs every task queued on the main looper, where the ad loads post their answers.
     */
    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** The content views that the ads attached, of the given class, in the order they came. */
    private <T extends View> List<T> attached(Class<T> type) {
        // addContentView puts views under android.R.id.content, so the ads' views are direct
        // children here.
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        List<T> views = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (type.isInstance(content.getChildAt(i))) {
                views.add(type.cast(content.getChildAt(i)));
            }
        }
        return views;
    }

    /**
     * Native ads sit in LinearLayout containers, and slot is the index among those containers in
     * attach order; an empty container, as right after nativeAdHide, gives null.
     */
    private View nativeAdView(int slot) {
        LinearLayout container = attached(LinearLayout.class).get(slot);
        return container.getChildCount() == 0 ? null : container.getChildAt(0);
    }

    @Test
    public void launchInitialisesHelpersInOrderAndForwardsLifecycle() {
        List<String> all = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Keeps the tag plus the text before the first colon, so "AppEventsLogger:
            // activateApp: <package>" becomes "AppEventsLogger: activateApp", which indexOf can
            // find.
            all.add(item.tag + ": " + item.msg.split(":")[0]);
        }
        int appEvents = all.indexOf("AppEventsLogger: activateApp");
        int mobileAds = all.indexOf("MobileAds: initialize");
        int audience = all.indexOf("AudienceNetworkAds: initialize");
        // If any entry is missing, indexOf gives -1, which breaks one of the comparisons in the
        // chain, so the test also fails when a step never logged.
        assertTrue(all.toString(), appEvents >= 0 && appEvents < mobileAds && mobileAds < audience);
        assertTrue(all.contains("AdSettings: addTestDevice"));

        // onDestroy reaches FacebookAudienceHelper, which drops both native ads' pending loads.
        FacebookAudienceHelper.startFromJS("fb");
        // Destroy comes before idle, so the native loads that startFromJS began are still queued
        // when they are dropped; idle then runs their answers, which must not reach JS.
        controller.pause().stop().destroy();
        idle();
        assertFalse(js().contains("fb.onNativeAdLoaded('FAIL_NATIVE', true, 0)"));
        assertFalse(js().contains("fb.onNativeAdLoaded('EXIT_NATIVE', true, 0)"));
    }

    @Test
    public void eventsReachAppEventsWithTheirNamesAndParameters() {
        // Each boolean parameter is logged as 1 for true and 0 for false, and the AddSpeed and
        // Fail names are logged with 105 appended.
        FacebookSdkHelper.logLanguageChoosing_ChooseEvent("fr");
        FacebookSdkHelper.logAbilitySetting_AddSpeedEvent(7, true);
        FacebookSdkHelper.logMain_FailEvent(3, false);
        String lines = logged("AppEventsLogger").toString();
        assertTrue(lines, lines.contains("LanguageChoosing_Choose Bundle[{Language=fr}]"));
        assertTrue(lines, lines.contains("AbilitySetting_AddSpeed105 Bundle[{"));
        assertTrue(lines, lines.contains("Speed=7") && lines.contains("Ifrewarded=1"));
        assertTrue(lines, lines.contains("Main_Fail105 Bundle[{") && lines.contains("Ifrelive=0"));
    }

    @Test
    public void admobStartLoadsAdsAndBannerShowsAndHides() {
        // Starting loads all three AdMob formats, and each one answers JS with true, 0 only after
        // idle.
        GoogleAdmobHelper.startFromJS("admob");
        idle();
        assertTrue(js().contains("admob.onBannerAdLoaded(true, 0)"));
        assertTrue(js().contains("admob.onInterstitialAdLoaded(true, 0)"));
        assertTrue(js().contains("admob.onVideoAdLoaded(true, 0)"));

        // Show and hide switch a single banner view; the count of 1 below shows that a second show
        // attaches no second view.
        GoogleAdmobHelper.bannerAdShow();
        List<com.google.android.gms.ads.AdView> banners = attached(com.google.android.gms.ads.AdView.class);
        assertEquals(1, banners.size());
        assertEquals(View.VISIBLE, banners.get(0).getVisibility());
        GoogleAdmobHelper.bannerAdHide();
        assertEquals(View.INVISIBLE, banners.get(0).getVisibility());
        GoogleAdmobHelper.bannerAdShow();
        assertEquals(View.VISIBLE, banners.get(0).getVisibility());
        assertEquals(1, attached(com.google.android.gms.ads.AdView.class).size());

        // The SDK's refresh of the shown banner fails; hiding still hides it.
        MobileAds.failLoads = true;
        banners.get(0).loadAd(new AdRequest.Builder().build());
        // idle delivers the failed refresh before the hide, so the hide runs on a banner whose
        // last load failed.
        idle();
        GoogleAdmobHelper.bannerAdHide();
        assertEquals(View.INVISIBLE, banners.get(0).getVisibility());
    }

    @Test
    public void failedAdmobLoadsTellJsAndBannerStaysOff() {
        MobileAds.failLoads = true;
        GoogleAdmobHelper.startFromJS("admob");
        idle();
        // The failing answer carries code 3, the no-fill code, written as false,3 with no space,
        // unlike the success text true, 0.
        assertTrue(js().contains("admob.onBannerAdLoaded(false,3)"));
        assertTrue(js().contains("admob.onInterstitialAdLoaded(false,3)"));
        assertTrue(js().contains("admob.onVideoAdLoaded(false,3)"));
        // Loads are allowed again before the shows, yet no banner is attached and nothing closes,
        // because after a failed load a show only asks for a new ad.
        MobileAds.failLoads = false;
        GoogleAdmobHelper.bannerAdShow();
        GoogleAdmobHelper.interstitialAdShow();
        GoogleAdmobHelper.videoAdShow();
        assertTrue(attached(com.google.android.gms.ads.AdView.class).isEmpty());
        assertFalse(js().contains("admob.onInterstitialAdClosed()"));
        assertFalse(js().contains("admob.onVideoAdClosed()"));

        // A show after a failed load asks for a new ad.
        idle();
        assertTrue(js().contains("admob.onInterstitialAdLoaded(true, 0)"));
        assertTrue(js().contains("admob.onVideoAdLoaded(true, 0)"));
    }

    @Test
    public void interstitialShowsOnlyOnceLoadedThenReloads() {
        GoogleAdmobHelper.startFromJS("admob");
        // The show comes before idle, so it finds the interstitial still loading and skips it;
        // only the start's load has logged Main_LoadFSAD.
        GoogleAdmobHelper.interstitialAdShow();
        assertFalse(js().contains("admob.onInterstitialAdClosed()"));
        assertEquals(1, events("Main_LoadFSAD"));

        idle();
        // Once loaded, the ad shows, and the test expects its close, and the reload that the close
        // starts, without another idle, so Main_LoadFSAD reaches 2.
        GoogleAdmobHelper.interstitialAdShow();
        assertTrue(js().contains("admob.onInterstitialAdClosed()"));
        assertEquals(2, events("Main_LoadFSAD"));
    }

    @Test
    public void rewardedVideoPlaysOnlyOnceLoadedThenReloads() {
        GoogleAdmobHelper.startFromJS("admob");
        // The video is still loading, so nothing plays and no reward reaches JS.
        GoogleAdmobHelper.videoAdShow();
        assertFalse(js().contains("admob.onVideoAdRewarded()"));
        assertEquals(1, events("Main_LoadRewardVideo"));

        idle();
        GoogleAdmobHelper.videoAdShow();
        List<String> js = js();
        assertTrue(js.indexOf("admob.onVideoAdRewarded()") >= 0);
        // The reward must reach JS before the close; the close then requests the next video, which
        // logs the second Main_LoadRewardVideo.
        assertTrue(js.indexOf("admob.onVideoAdRewarded()") < js.indexOf("admob.onVideoAdClosed()"));
        assertEquals(2, events("Main_LoadRewardVideo"));
    }

    @Test
    public void audienceStartLoadsBannerAndNativeAds() {
        FacebookAudienceHelper.startFromJS("fb");
        // The two native loads log Fail_LoadNativeAD as soon as they start, before any answer
        // arrives.
        assertEquals(2, events("Fail_LoadNativeAD"));
        idle();
        assertTrue(js().contains("fb.onBannerAdLoaded(true, 0)"));
        assertTrue(js().contains("fb.onNativeAdLoaded('FAIL_NATIVE', true, 0)"));
        assertTrue(js().contains("fb.onNativeAdLoaded('EXIT_NATIVE', true, 0)"));

        View banner = attached(com.facebook.ads.AdView.class).get(0);
        // The banner is attached hidden once it loads, and only bannerAdShow makes it visible.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        FacebookAudienceHelper.bannerAdShow();
        assertEquals(View.VISIBLE, banner.getVisibility());
        FacebookAudienceHelper.bannerAdHide();
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void nativeAdShowsClicksAndHidesIntoAFreshLoad() {
        FacebookAudienceHelper.startFromJS("fb");
        idle();
        View failAd = nativeAdView(0);
        View exitAd = nativeAdView(1);
        // A name that matches neither slot changes no native ad.
        FacebookAudienceHelper.nativeAdShow("OTHER");
        assertEquals(View.INVISIBLE, failAd.getVisibility());
        FacebookAudienceHelper.nativeAdShow("FAIL_NATIVE");
        assertEquals(View.VISIBLE, failAd.getVisibility());
        assertEquals(View.INVISIBLE, exitAd.getVisibility());

        // A click on the shown view reaches the native ad's listener, which logs
        // Fail_ClickNativeAd.
        failAd.performClick();
        assertEquals(1, events("Fail_ClickNativeAd"));

        FacebookAudienceHelper.nativeAdHide("FAIL_NATIVE");
        // Hide removes the view at once and starts a new load, which makes the third
        // Fail_LoadNativeAD; after idle the new ad is back but hidden, and JS has heard two loads
        // for FAIL_NATIVE.
        assertNull(nativeAdView(0));
        assertEquals(3, events("Fail_LoadNativeAD"));
        idle();
        assertEquals(View.INVISIBLE, nativeAdView(0).getVisibility());
        assertEquals(2, Collections.frequency(js(), "fb.onNativeAdLoaded('FAIL_NATIVE', true, 0)"));
    }

    @Test
    public void failedAudienceLoadsTellJsAndShowDoesNothing() {
        AudienceNetworkAds.failLoads = true;
        FacebookAudienceHelper.startFromJS("fb");
        idle();
        // The banner's failure reaches JS as false, 0: it reports 0 as the code whatever the
        // error.
        assertTrue(js().contains("fb.onBannerAdLoaded(false, 0)"));
        assertTrue(js().contains("fb.onNativeAdLoaded('FAIL_NATIVE', false, 0)"));
        AudienceNetworkAds.failLoads = false;
        FacebookAudienceHelper.nativeAdShow("FAIL_NATIVE");
        assertNull(nativeAdView(0));

        // That show asked for a new ad, which loads hidden.
        idle();
        assertTrue(js().contains("fb.onNativeAdLoaded('FAIL_NATIVE', true, 0)"));
        assertEquals(View.INVISIBLE, nativeAdView(0).getVisibility());
    }
}
