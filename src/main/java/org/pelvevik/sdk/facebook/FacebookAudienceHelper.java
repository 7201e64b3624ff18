/*
 * Owns the Audience Network ads: one bottom banner and two native ad slots, each slot a separate
 * FacebookAdNative with its own placement. Init initialises the network and registers a test
 * device. No ad is created until startFromJS builds all three and starts loading them. The static
 * show and hide methods route to the singleton and pick the native slot by name; null checks
 * ignore calls made before startFromJS. The native slots send their results back through this
 * singleton's callJsFunc.
 */
package org.pelvevik.sdk.facebook;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.pelvevik.sdk.tools.SdkHelper;

public class FacebookAudienceHelper extends SdkHelper {
    private static FacebookAudienceHelper _instance;
    public static FacebookAudienceHelper getInstance(){
        // singleton
        if (_instance == null) {
            _instance = new FacebookAudienceHelper();
        }
        return _instance;
    }

    private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";

    private static final String VIDEO_PLACEMENT_ID = "YOUR_VIDEO_PLACEMENT_ID";
    private static final String BOTTOM_BANNER_PLACEMENT_ID = "YOUR_BOTTOM_BANNER_PLACEMENT_ID";
    private static final String FAIL_NATIVE_PLACEMENT_ID = "YOUR_FAIL_NATIVE_PLACEMENT_ID";
    private static final String EXIT_NATIVE_PLACEMENT_ID = "YOUR_EXIT_NATIVE_PLACEMENT_ID";

    private static final String TEST_DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    private FacebookAdBanner bannerAd;
    private FacebookAdNative failedNativeAd;
    private FacebookAdNative exitNativeAd;

    /**
     * Each name selects the slot in nativeAdShow and nativeAdHide and also becomes that slot's
     * adName, so JS receives it as the first callback argument.
     */
    private static final String AD_FB_NATIVE_FAILED_PAGE = "FAIL_NATIVE";
    private static final String AD_FB_NATIVE_EXIT_PAGE = "EXIT_NATIVE";

    @Override
    public void Init(Cocos2dxActivity act) {
        super.Init(act);
        AudienceNetworkAds.initialize(cocosAct);
        AdSettings.addTestDevice(TEST_DEVICE_ID);
    }

    private void bannerAdInit(){
        // Each call makes a new banner and starts its load at once.
        bannerAd = new FacebookAdBanner();
        bannerAd.init(cocosAct, BOTTOM_BANNER_PLACEMENT_ID);
        bannerAd.loadAdView();
    }

    public void _bannerShow(){
        if(bannerAd != null) {
            bannerAd.show();
        }
    }

    public void _bannerHide(){
        if(bannerAd != null) {
            bannerAd.hide();
        }
    }

    /**
     * Static so callers need no instance; the banner is shown only if startFromJS has already
     * created it.
     */
    public static void bannerAdShow(){
        getInstance()._bannerShow();
    }

    public static void bannerAdHide(){
        getInstance()._bannerHide();
    }

    public static void nativeAdShow(String adName){
        // Names other than the two constants are ignored; a null name throws NullPointerException
        // because equals is called on it.
        if (adName.equals(AD_FB_NATIVE_FAILED_PAGE)){
            getInstance().nativeFailedPageShow();
        }else if(adName.equals(AD_FB_NATIVE_EXIT_PAGE)){
            getInstance().nativeExitPageShow();
        }
    }

    public static void nativeAdHide(String adName){
        if(adName.equals(AD_FB_NATIVE_FAILED_PAGE)){
            getInstance().nativeFailedPageHide();
        }else if(adName.equals(AD_FB_NATIVE_EXIT_PAGE)){
            getInstance().nativeExitPageHide();
        }
    }

    private void nativeFailedPageInit(){
        failedNativeAd = new FacebookAdNative();
        failedNativeAd.init(AD_FB_NATIVE_FAILED_PAGE, cocosAct, FAIL_NATIVE_PLACEMENT_ID);
        failedNativeAd.loadAdView();
    }

    /**
     * FacebookAdNative.show only posts the work to the UI thread, so this returns before the ad is
     * visible.
     */
    private void nativeFailedPageShow(){
        if(failedNativeAd != null){
            failedNativeAd.show();
        }
    }

    private void nativeFailedPageHide(){
        if(failedNativeAd != null){
            failedNativeAd.hide();
        }
    }

    private void nativeExitPageInit(){
        exitNativeAd = new FacebookAdNative();
        exitNativeAd.init(AD_FB_NATIVE_EXIT_PAGE, cocosAct, EXIT_NATIVE_PLACEMENT_ID);
        exitNativeAd.loadAdView();
    }

    private void nativeExitPageShow(){
        if(exitNativeAd != null){
            exitNativeAd.show();
        }
    }

    private void nativeExitPageHide(){
        if(exitNativeAd != null){
            exitNativeAd.hide();
        }
    }

    private void videoInit(){

    }

    /**
     * This hook and the following onResume and onPause do nothing for this helper; only onDestroy
     * acts on the ads.
     */
    @Override
    public void onCreateView(Cocos2dxGLSurfaceView view) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    /**
     * Releases both native ads when the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        if(failedNativeAd != null){
            failedNativeAd.onDestroy();
        }
        if(exitNativeAd != null){
            exitNativeAd.onDestroy();
        }
    }

    /**
     * Entry point from JS. It stores the callback path first, because later ad callbacks go
     * through callJsFunc, then creates the banner and both native ads and starts loading them.
     */
    public static void startFromJS(String jsMethodPath){
        FacebookAudienceHelper self = FacebookAudienceHelper.getInstance();
        self.pl("FacebookAudienceHelper:startFromJS: " + APP_ID + "," + jsMethodPath);
        self.jsMethodPath = jsMethodPath;
        self.bannerAdInit();
        self.nativeFailedPageInit();
        self.nativeExitPageInit();
    }
}
