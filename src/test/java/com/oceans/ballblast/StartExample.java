package com.oceans.ballblast;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelvevik.sdk.facebook.FacebookAudienceHelper;
import org.pelvevik.sdk.facebook.FacebookSdkHelper;
import org.pelvevik.sdk.google.GoogleAdmobHelper;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * README's start example, not part of the test run: Robolectric plays Android's part and launches
 * the app's activity, then this makes the calls that the game's JS makes through the engine's
 * bridge. The log shows what reached JS (evalString) and which events were logged.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();

        GoogleAdmobHelper.startFromJS("sdk.admob");
        FacebookAudienceHelper.startFromJS("sdk.fb");
        shadowOf(getMainLooper()).idle();

        FacebookSdkHelper.logMain_SlideBeginEvent(1, 2, 3, 100, 10);
        FacebookSdkHelper.logAbilitySetting_AddSpeedEvent(3, true);
        FacebookSdkHelper.logMain_FailEvent(1, false);

        GoogleAdmobHelper.bannerAdShow();
        GoogleAdmobHelper.bannerAdHide();
        GoogleAdmobHelper.interstitialAdShow();
        GoogleAdmobHelper.videoAdShow();
        FacebookAudienceHelper.bannerAdShow();
        FacebookAudienceHelper.bannerAdHide();
        FacebookAudienceHelper.nativeAdShow("FAIL_NATIVE");
        FacebookAudienceHelper.nativeAdHide("FAIL_NATIVE");
        shadowOf(getMainLooper()).idle();

        app.pause().stop().destroy();
    }
}
