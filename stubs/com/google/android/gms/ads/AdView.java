// Stand-in for the Mobile Ads SDK's banner view (an ad service, not rebuilt): a loaded banner is
// one solid green bar.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        setMinimumHeight((int) (adSize.heightDp * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.answerLater(new Runnable() {
            @Override
            public void run() {
                if (MobileAds.failLoads) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                } else {
                    setBackgroundColor(Color.rgb(46, 125, 50));
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
