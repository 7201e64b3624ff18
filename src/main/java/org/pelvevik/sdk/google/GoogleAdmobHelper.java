/*
 * Wraps the Google Mobile Ads SDK for a Cocos2d-x game. A lazily created singleton manages one
 * banner, one interstitial and one rewarded video, and static methods let script code trigger
 * them. Init sets up the SDK with the activity. startFromJS then records the script method path
 * and starts loading all three ad types. Banner and interstitial work is posted to the UI thread
 * with runOnUiThread, and load results and interstitial closes go back to script through
 * callJsFunc. The banner listener and banner show share the load-ok flag, and the interstitial
 * reloads itself after each close.
 */
package org.pelvevik.sdk.google;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.pelvevik.sdk.facebook.FacebookSdkHelper;
import org.pelvevik.sdk.tools.SdkHelper;

public class GoogleAdmobHelper extends SdkHelper {

    private   static final String APP_ID             =     "YOUR_ADMOB_APP_ID";
    private   static final String BANNER_ID          =     "YOUR_ADMOB_BANNER_ID";
    private   static final String INTERSTITIAL_ID    =     "YOUR_ADMOB_INTERSTITIAL_ID";
    private   static final String REWARDED_VIDEO_ID  =     "YOUR_ADMOB_REWARDED_VIDEO_ID";

    /**
     * SMART_BANNER lets the banner width follow the screen width, which matches the MATCH_PARENT
     * layout used when the banner is attached.
     */
    private   static final AdSize BANNER_DEFAULT_SIZE = AdSize.SMART_BANNER;

    private   static final String TEST_DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    private static GoogleAdmobHelper _instance = null;
    /**
     * Creates the shared instance on the first call. Every static entry point below goes through
     * it, so they all share the same ad objects and flags.
     */
    public static GoogleAdmobHelper getInstance(){
        if (_instance == null)
        {
            _instance = new GoogleAdmobHelper();
        }
        return _instance;
    }

    /**
     * Runs the base SdkHelper setup, then initializes the ads SDK with the activity and APP_ID.
     */
    @Override
    public void Init( Cocos2dxActivity act) {
        super.Init(act);

        pl("Init: " + APP_ID );
        MobileAds.initialize(cocosAct, APP_ID);
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // admob - banner
    private AdView bannerAd;
    /**
     * Gates show: it does nothing until a banner load has succeeded, and a later failed load turns
     * it back into a no-op. Hide works on any attached banner.
     */
    private boolean bannerAdLoadOk = false;

    /**
     * Reports each banner load to script as onBannerAdLoaded with arguments "true, 0" on success
     * or "false,<errorCode>" on failure. Open, leave and close events are only logged.
     */
    private AdListener bannerAdListener = new AdListener()
    {
        @Override
        public void onAdLoaded()
        {
            pl("BannerAd.onAdLoaded:");
            // The flag is set before script is notified, so a bannerAdShow issued in response to
            // the notification finds it already true.
            bannerAdLoadOk = true;
            callJsFunc("onBannerAdLoaded", "true, 0");
        }

        @Override
        public void onAdFailedToLoad(int errorCode)
        {
            pl("BannerAd.onAdFailedToLoad:" + errorCode);
            bannerAdLoadOk = false;
            callJsFunc("onBannerAdLoaded", "false," + errorCode);
        }

        @Override
        public void onAdOpened()
        {
            pl("BannerAd.onAdOpened!");
        }

        @Override
        public void onAdLeftApplication()
        {
            pl("BannerAd.onAdLeftApplication!");
        }

        @Override
        public void onAdClosed()
        {
            pl("BannerAd.onAdClosed!");
        }
    };

    /**
     * Builds the AdView and starts a single load on the UI thread. The view is not attached to the
     * layout until the first successful show.
     */
    private void bannerAdInit()
    {
        pl("bannerAdInit:" + BANNER_ID);
        cocosAct.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                bannerAd = new AdView(cocosAct);
                bannerAd.setAdUnitId(BANNER_ID);
                bannerAd.setAdSize(BANNER_DEFAULT_SIZE);
                bannerAd.setAdListener(bannerAdListener);
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice(TEST_DEVICE_ID).build();
                bannerAd.loadAd(adRequest);
            }
        });
    }

    /**
     * Each static entry point like this one forwards to the singleton's instance method.
     */
    public static void bannerAdShow()
    {
        getInstance()._bannerAdShow();
    }
    private void _bannerAdShow()
    {
        cocosAct.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                // If no load has succeeded, the request is dropped rather than queued, so script
                // has to wait for onBannerAdLoaded with true before showing.
                if (bannerAdLoadOk == true) {

                    // first show attaches the banner at the bottom; later shows just unhide it
                    if (bannerAd.getParent() == null) {
                        // Full width and wrapped height, pinned to the bottom by gravity.
                        // addContentView lays the banner over the existing game view.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.BOTTOM;
                        cocosAct.addContentView(bannerAd, params);
                    } else {
                        bannerAd.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    public static void bannerAdHide()
    {
        getInstance()._bannerAdHide();
    }
    private void _bannerAdHide()
    {
        cocosAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // bannerAd stays null until bannerAdInit's posted task has run, and a banner that
                // was never attached has nothing to hide.
                if (bannerAd != null) {
                    if (bannerAd.getParent() != null) {
                        // INVISIBLE keeps the view attached, so the next show only has to set it
                        // back to VISIBLE.
                        bannerAd.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // admob - interstitial
    private InterstitialAd interstitialAd;

    /**
     * Load results reach script as onInterstitialAdLoaded with the same argument format as the
     * banner. onAdClosed notifies script and then requests the next ad right away, so each close
     * leads to a new load report.
     */
    private AdListener interstitialAdListener = new AdListener()
    {
        @Override
        public void onAdLoaded()
        {
            pl("InterstitialAd.onAdLoaded!");
            callJsFunc("onInterstitialAdLoaded", "true, 0");
        }

        @Override
        public void onAdFailedToLoad(int errorCode)
        {
            pl("InterstitialAd.onAdFailedToLoad:" + errorCode);
            callJsFunc("onInterstitialAdLoaded", "false," + errorCode);
        }

        @Override
        public void onAdOpened()
        {
            pl("InterstitialAd.onAdOpened!");
        }

        @Override
        public void onAdLeftApplication()
        {
            pl("InterstitialAd.onAdLeftApplication!");
        }

        @Override
        public void onAdClosed()
        {
            pl("InterstitialAd.onAdClosed!");
            callJsFunc("onInterstitialAdClosed", null);
            interstitialReload();
        }
    };

    private void interstitialInit()
    {
        interstitialReload();
    }

    /**
     * Creates the InterstitialAd only on the first call and reuses it afterwards. Each call logs
     * an event through FacebookSdkHelper with 0 and sends a fresh request that includes the test
     * device.
     */
    private void interstitialReload()
    {
        cocosAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FacebookSdkHelper.logMain_LoadFSADEvent(0);
                if (interstitialAd == null) {
                    interstitialAd = new InterstitialAd(cocosAct);
                    interstitialAd.setAdUnitId(INTERSTITIAL_ID);
                    interstitialAd.setAdListener(interstitialAdListener);
                }

                AdRequest interstitialRequest = new AdRequest.Builder()
                        .addTestDevice(TEST_DEVICE_ID).build();
                interstitialAd.loadAd(interstitialRequest);
            }
        });
    }

    public static void interstitialAdShow()
    {
        getInstance()._interstitialAdShow();
    }
    private void _interstitialAdShow()
    {
        cocosAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If the ad is neither loaded nor loading, as after a failed load, a reload is
                // started here.
                if (interstitialAd.isLoaded()) {
                    // After a successful show, the close callback starts the next load.
                    interstitialAd.show();
                } else if (interstitialAd.isLoading()) {
                    // The show request is not remembered while loading, so script must call show
                    // again after onInterstitialAdLoaded reports true.
                    pl("interstitialAd, isloading");
                } else {
                    interstitialReload();
                }
            }
        });
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // admob - rewarded video
    private GoogleRewardVideoAd videoAd;
    /**
     * Creates the rewarded video wrapper and initializes it with the activity and
     * REWARDED_VIDEO_ID.
     */
    private void videoInit()
    {
        pl("videoInit");
        videoAd = new GoogleRewardVideoAd();
        videoAd.init(cocosAct, REWARDED_VIDEO_ID);
    }

    public static void videoAdShow()
    {
        getInstance()._videoAdShow();
    }
    /**
     * Unlike the banner and interstitial paths, this is not posted to the UI thread here. The null
     * check makes calls made before startFromJS do nothing.
     */
    private void _videoAdShow()
    {
        if(videoAd != null)
        {
            videoAd.show();
        }
    }


    // onResume()生命周期
    @Override
    public void onResume() {
    }
    // onPause()生命周期
    @Override
    public void onPause() {
    }
    // onDestroy()生命周期
    @Override
    public void onDestroy() {
    }

    /**
     * Entry point from script. The method path is stored first, then banner, interstitial and
     * video loading start in that order. Calling it again creates a new banner view and a new
     * video wrapper, while the interstitial object is reused.
     */
    public static void startFromJS(String jsMethodPath)
    {
        GoogleAdmobHelper _this = GoogleAdmobHelper.getInstance();
        _this.pl( "GoogleAdmobHelper:startFromJS: " + APP_ID +","+ jsMethodPath);
        _this.jsMethodPath = jsMethodPath;

        _this.bannerAdInit();
        _this.interstitialInit();
        _this.videoInit();
    }
}
