// Stand-in for Audience Network's native ad template (an ad service, not rebuilt): a rendered ad is
// one solid orange block whose click reaches the ad's listener.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class NativeAdView {
    public enum Type {
        HEIGHT_300(300);

        final int heightDp;

        Type(int heightDp) {
            this.heightDp = heightDp;
        }
    }

    public static View render(Context context, final NativeAd nativeAd, Type type) {
        View view = new View(context);
        view.setBackgroundColor(Color.rgb(239, 108, 0));
        view.setMinimumHeight((int) (type.heightDp * context.getResources().getDisplayMetrics().density));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeAd.listener.onAdClicked(nativeAd);
            }
        });
        return view;
    }
}
