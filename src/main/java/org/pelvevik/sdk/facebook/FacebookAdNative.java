/*
 * Shows one Audience Network native ad in a container pinned to the bottom of the Cocos2d-x
 * activity and reports load results to JS. loadAdView starts a load request and attaches the
 * container once. When the ad loads, onAdLoaded renders it into the container as a hidden view and
 * sends onNativeAdLoaded with true; onError sends false and drops the ad. show makes a rendered
 * view visible. hide makes it invisible, then destroys it and starts loading a replacement, so
 * each hide-show cycle shows a new ad. The public loadAdView, show and hide post their work to the
 * UI thread; the underscore methods change the views directly.
 */
package org.pelvevik.sdk.facebook;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.oceans.ballblast.R;

import org.cocos2dx.lib.Cocos2dxActivity;

public class FacebookAdNative implements NativeAdListener {
    private static final String TAG = "FacebookAdNative";

    private static final String AD_FMT_TYPE = "CAROUSEL_IMG_SQUARE_APP_INSTALL";
    private String placementId = "";

    /**
     * Used as the first argument of every JS callback and as AdName in the analytics events; stays
     * "fbNative" unless init gets a non-empty name.
     */
    private String adName = "fbNative";
    @Nullable
    private NativeAd nativeAd;
    private Cocos2dxActivity act;

    private int originalScreenOrientationFlag;

    @Nullable
    private AdChoicesView adChoicesView;
    @Nullable
    private LinearLayout adContainer;
    @Nullable private View adView;

    public void init(String _adName, Cocos2dxActivity _act, String _placementId){
        if((_adName != null) && !_adName.equals("")){
            adName = _adName;
        }
        act = _act;
        placementId = _placementId;
    }

    /**
     * The container itself stays attached to the activity, so the next loaded ad goes into the
     * same container.
     */
    private void clearAd() {
        // Remove the rendered ad view
        if (adView != null) {
            adContainer.removeView(adView);
            adView = null;
        }

        // Destroy the current ad
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    private void reloadView(){
        // clearAd must run first: with nativeAd null, the following load creates a new NativeAd
        // instead of keeping the destroyed one.
        clearAd();
        loadAdView();
    }

    public void loadAdView(){
        final FacebookAdNative fan = this;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fan._loadAdView();
            }
        });
    }

    private void _loadAdView(){
        // Recorded on every call, always with level 0, even when a request is already pending.
        FacebookSdkHelper.logFail_LoadNativeADEvent(0, adName);
        // While a request is pending or an ad is held, no second request is made.
        if(nativeAd == null) {
            nativeAd = new NativeAd(act, placementId);
            // Set a listener to get notified on changes or when the user interact with the ad.
            nativeAd.setAdListener(this);

            // Initiate a request to load an ad.
            nativeAd.loadAd();
        }

        // Inflated and added to the activity only once; later loads reuse it.
        if(adContainer == null){
            adContainer = (LinearLayout)act.getLayoutInflater().inflate(R.layout.native_ad, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            act.addContentView(adContainer, params);
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.d(TAG, "facebook native Ad failed to load: " + error.getErrorMessage());
        // Ad error callback
        callJsFunc("onNativeAdLoaded", "false, 0");
        // With nativeAd cleared, the next show starts a new request.
        clearAd();
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(TAG, "onAdClicked");
        // Ad clicked callback
        FacebookSdkHelper.logFail_ClickNativeAdEvent(0, adName);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Log.d(TAG, "onLoggingImpression");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        if (nativeAd != ad) {
            return;
        }
        Log.d(TAG, "onMediaDownloaded");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (nativeAd == null || nativeAd != ad) {
            // Ignore callbacks for an ad that is no longer current
            return;
        }

        // Inflate Native Ad into Container
        adView = NativeAdView.render(act, nativeAd, NativeAdView.Type.HEIGHT_300);
        if(adView == null) {
            return;
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        // Added invisible so the ad appears only when show is called; JS is told it is ready right
        // after.
        adView.setVisibility(View.INVISIBLE);
        adContainer.addView(adView);

        callJsFunc("onNativeAdLoaded", "true, 0");


    }

    public void show(){
        final FacebookAdNative fan = this;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fan._show();
            }
        });
    }

    public void _show(){
        // Only a view that is still attached to the container is shown. After a failed load a new
        // ad is requested instead.
        if((adView != null) && (adView.getParent() != null)){
            adView.setVisibility(View.VISIBLE);
        }else if(nativeAd == null){
            _loadAdView();
        }
    }

    public void hide(){
        final FacebookAdNative fan = this;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fan._hide();
            }
        });
    }

    public void _hide(){
        if((adView != null) && (adView.getParent() != null)){
            adView.setVisibility(View.INVISIBLE);
            // reloadView removes and destroys this ad and requests a new one, so the next show
            // displays a fresh ad.
            reloadView();
        }
    }

    public void onDestroy(){
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    public void callJsFunc(String funcName, String params){
        String filterParams = adName;
        if((params != null) && !params.equals("")){
            // Example: adName "EXIT_NATIVE" with params "true, 0" gives "'EXIT_NATIVE', true, 0";
            // null or empty params pass the bare name without quotes.
            filterParams = String.format("'%s', %s", adName, params);
        }
        FacebookAudienceHelper.getInstance().callJsFunc(funcName, filterParams);
    }
}
