// Stand-in for Google's Mobile Ads SDK (an ad service, not rebuilt): only the members this
// project calls. Loads answer later on the main looper and succeed unless a test sets failLoads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    /** Only tests set this: every later load fails with no fill. */
    public static boolean failLoads = false;

    public static void initialize(Context context, String applicationCode) {
        Log.i("MobileAds", "initialize: " + applicationCode);
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }

    /** Runs a load's answer later on the main looper, as the SDK answers from the network. */
    public static void answerLater(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
