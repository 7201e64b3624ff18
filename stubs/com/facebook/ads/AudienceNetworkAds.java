// Stand-in for Facebook's Audience Network SDK (an ad service, not rebuilt): only the members this
// project calls. Loads answer later on the main looper and succeed unless a test sets failLoads.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AudienceNetworkAds {
    /** Only tests set this: every later load fails with no fill. */
    public static boolean failLoads = false;

    public static void initialize(Context context) {
        Log.i("AudienceNetworkAds", "initialize: " + context.getPackageName());
    }

    /** Runs a load's answer later on the main looper, as the SDK answers from the network. */
    static void answerLater(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
