// Stand-in for Audience Network's native ad (an ad service, not rebuilt): a destroyed ad no longer
// answers its load.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    NativeAdListener listener;
    private boolean destroyed;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final NativeAd ad = this;
        AudienceNetworkAds.answerLater(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (AudienceNetworkAds.failLoads) {
                    listener.onError(ad, AdError.NO_FILL);
                } else {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
