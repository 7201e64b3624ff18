// Stand-in for Audience Network's settings (an ad service, not rebuilt).
package com.facebook.ads;

import android.util.Log;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
        Log.i("AdSettings", "addTestDevice: " + deviceIdHash);
    }
}
