// Stand-in for Audience Network's banner view (an ad service, not rebuilt): a loaded banner is one
// solid blue bar.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener listener;

    /**
     * placementId is ignored in this stub, whereas the Audience Network banner requests ads for
     * that placement.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setMinimumHeight((int) (adSize.heightDp * context.getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final AdView ad = this;
        AudienceNetworkAds.answerLater(new Runnable() {
            @Override
            public void run() {
                if (AudienceNetworkAds.failLoads) {
                    listener.onError(ad, AdError.NO_FILL);
                } else {
                    setBackgroundColor(Color.rgb(21, 101, 192));
                    listener.onAdLoaded(ad);
                }
            }
        });
    }
}
