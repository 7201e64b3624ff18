/*
 * Shows a 50dp Audience Network banner pinned to the bottom of the Cocos2d-x activity and tells JS
 * whether it loaded. init must run first, since loadAdView, show and hide all post their view work
 * through the stored activity to the UI thread. The load outcome reaches JS as onBannerAdLoaded
 * with true or false through FacebookAudienceHelper.
 */
package org.pelvevik.sdk.facebook;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The Audience Network banner at the bottom of the screen. It reports its load to JS through
 * FacebookAudienceHelper.
 */
public class FacebookAdBanner implements AdListener {
    private static final String TAG = "FacebookAdBanner";

    private String placementId = "";
    private Cocos2dxActivity act;
    /**
     * Stays null until the first UI-thread load runs, so show or hide before that does nothing.
     */
    @Nullable
    private AdView adView;

    public void init(Cocos2dxActivity _act, String _placementId){
        act = _act;
        placementId = _placementId;
    }

    public void loadAdView(){
        final FacebookAdBanner fab = this;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fab._loadAdView();
            }
        });
    }

    /**
     * Each call creates and adds a new view, and show and hide then act only on the newest one.
     */
    private void _loadAdView(){
        adView = new AdView(act, placementId, AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(this);
        // Attached hidden, so loading alone never puts the banner on screen. Only show() makes it
        // visible.
        adView.setVisibility(View.INVISIBLE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        act.addContentView(adView, params);
        adView.loadAd();
    }

    public void show(){
        setVisibility(View.VISIBLE);
    }

    public void hide(){
        setVisibility(View.INVISIBLE);
    }

    /**
     * Views may only change on the UI thread, so even a call from the GL thread is posted there.
     */
    private void setVisibility(final int visibility){
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(adView != null){
                    adView.setVisibility(visibility);
                }
            }
        });
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.d(TAG, "facebook banner Ad failed to load: " + error.getErrorMessage());
        // The second argument is always 0 here; the error message goes only to the log.
        FacebookAudienceHelper.getInstance().callJsFunc("onBannerAdLoaded", "false, 0");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d(TAG, "onAdLoaded");
        FacebookAudienceHelper.getInstance().callJsFunc("onBannerAdLoaded", "true, 0");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(TAG, "onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(TAG, "onLoggingImpression");
    }
}
