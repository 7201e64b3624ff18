package org.pelvevik.sdk.google;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.pelvevik.sdk.facebook.FacebookSdkHelper;

/**
 * AdMob rewarded video for GoogleAdmobHelper. It keeps one video loading or loaded, and reports
 * results to JS through GoogleAdmobHelper.
 */
public class GoogleRewardVideoAd implements RewardedVideoAdListener {
    private static final String TEST_DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    private Cocos2dxActivity act;
    private String adUnitId;
    private RewardedVideoAd rewardedVideoAd;
    private boolean loadFailed = false;

    public void init(Cocos2dxActivity _act, String _adUnitId){
        act = _act;
        adUnitId = _adUnitId;
        loadAd();
    }

    private void loadAd(){
        final GoogleRewardVideoAd gva = this;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FacebookSdkHelper.logMain_LoadRewardVideoEvent(0);
                // The video ad is created once and reused; each load only issues a new request on it.
                if (rewardedVideoAd == null) {
                    rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(act);
                    rewardedVideoAd.setRewardedVideoAdListener(gva);
                }
                rewardedVideoAd.loadAd(adUnitId, new AdRequest.Builder()
                        .addTestDevice(TEST_DEVICE_ID).build());
            }
        });
    }

    public void show(){
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A video that is still loading is not shown; one that failed to load is requested
                // again.
                if (rewardedVideoAd.isLoaded()) {
                    rewardedVideoAd.show();
                } else if (loadFailed) {
                    loadFailed = false;
                    loadAd();
                }
            }
        });
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        GoogleAdmobHelper.getInstance().pl("RewardedVideoAd.onAdLoaded!");
        GoogleAdmobHelper.getInstance().callJsFunc("onVideoAdLoaded", "true, 0");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        GoogleAdmobHelper.getInstance().pl("RewardedVideoAd.onAdFailedToLoad:" + errorCode);
        loadFailed = true;
        GoogleAdmobHelper.getInstance().callJsFunc("onVideoAdLoaded", "false," + errorCode);
    }

    @Override
    public void onRewardedVideoAdOpened() {
        GoogleAdmobHelper.getInstance().pl("RewardedVideoAd.onAdOpened!");
    }

    @Override
    public void onRewarded(RewardItem reward) {
        GoogleAdmobHelper.getInstance().callJsFunc("onVideoAdRewarded", null);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // As with the interstitial, JS hears about the close before the next video is requested.
        GoogleAdmobHelper.getInstance().callJsFunc("onVideoAdClosed", null);
        loadAd();
    }
}
