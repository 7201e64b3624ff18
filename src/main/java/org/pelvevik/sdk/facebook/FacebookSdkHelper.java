/*
 * Records gameplay and ad analytics events with the Facebook AppEventsLogger. Init turns on
 * app-event tracking for the application and creates the one logger that every event method uses,
 * so Init must run before any event is logged. Each event has a static method that forwards its
 * arguments to the singleton's instance method of the same name with a leading underscore. That
 * method packs the arguments into a fresh Bundle under fixed keys and logs them under a fixed
 * event name. Booleans are sent as the ints 1 or 0, and the event name is the identifier events
 * are grouped by, so renaming one starts a separate event.
 */
package org.pelvevik.sdk.facebook;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.pelvevik.sdk.tools.SdkHelper;

public class FacebookSdkHelper extends SdkHelper {
    private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";

    private static FacebookSdkHelper _instance;
    /**
     * Creates the single helper on the first call; later calls, including the static event
     * methods, reach that same object.
     */
    public static FacebookSdkHelper getInstance(){
        // singleton
        if (_instance == null) {
            _instance = new FacebookSdkHelper();
        }
        return _instance;
    }

    /**
     * Null until Init; each underscore method dereferences it directly, so logging before Init
     * throws NullPointerException.
     */
    private AppEventsLogger logger;

    @Override
    public void Init(Cocos2dxActivity act) {
        super.Init(act);

        // Activation is tied to the Application object, while the logger is created from the
        // activity context.
        AppEventsLogger.activateApp(cocosAct.getApplication());
        logger = AppEventsLogger.newLogger(cocosAct);
    }

    /////////////////////////////////////////////////
    // S L I D E   M A I N   P A G E
    /////////////////////////////////////////////////
    // MainPage:Slide:StartGame
    public static void logMain_SlideBeginEvent(int level,
                                               int speed,
                                               int firepower,
                                               int gold,
                                               int offlineIncome) {
        // All five values go into one Main_SlideBegin event rather than five separate events.
        getInstance()._logMain_SlideBeginEvent(level, speed, firepower, gold, offlineIncome) ;
    }
    public void _logMain_SlideBeginEvent(int level,
                                        int speed,
                                        int firepower,
                                        int gold,
                                        int offlineIncome){
        // A new Bundle per call, so no value carries over between events; for example level 12
        // with gold 300 gives Level=12 and Gold=300 alongside Speed, Firepower and OfflineIncome.
        Bundle params = new Bundle();
        params.putInt("Level", level);
        params.putInt("Speed", speed);
        params.putInt("Firepower", firepower);
        params.putInt("Gold", gold);
        params.putInt("OfflineIncome", offlineIncome);
        logger.logEvent("Main_SlideBegin", params);
    }

    // MainPage:Click:GameSetting
    public static void logMain_ClickSettingEvent(int level) {
        // The main-page click events for settings, sound, vibration and language each carry only
        // the current level under Level.
        getInstance()._logMain_ClickSettingEvent(level) ;
    }
    public void _logMain_ClickSettingEvent(int level){
        Bundle params = new Bundle();
        params.putInt("Level", level);
        logger.logEvent("Main_ClickSetting", params);
    }

    // MainPage:Click:Sound
    public static void logMain_ClickSoundEvent(int level) {
        getInstance()._logMain_ClickSoundEvent(level) ;
    }
    public void _logMain_ClickSoundEvent(int level){
        Bundle params = new Bundle();
        params.putInt("Level", level);
        logger.logEvent("Main_ClickSound", params);
    }

    // MainPage:Open:Vibration
    public static void logMain_VibrationEvent(int level) {
        getInstance()._logMain_VibrationEvent(level) ;
    }
    public void _logMain_VibrationEvent(int level){
        Bundle params = new Bundle();
        params.putInt("Level", level);
        logger.logEvent("Main_Vibration", params);
    }

    // MainPage:Open:Langs
    public static void logMain_ClickLangEvent(int level) {
        getInstance()._logMain_ClickLangEvent(level) ;
    }

    public void _logMain_ClickLangEvent(int level){
        Bundle params = new Bundle();
        params.putInt("Level", level);
        logger.logEvent("Main_ClickLang", params);
    }
    /////////////////////////////////////////////////
    // L A N G S   O P E N   P A G E
    /////////////////////////////////////////////////
    // LangsOpenPage:click:la
    public static void logLanguageChoosing_ChooseEvent(String language) {
        // The language is sent as a string under Language, unlike the other page events, which
        // send ints.
        getInstance()._logLanguageChoosing_ChooseEvent(language) ;
    }
    public void _logLanguageChoosing_ChooseEvent(String language){
        Bundle params = new Bundle();
        params.putString("Language", language);
        logger.logEvent("LanguageChoosing_Choose", params);
    }
    /////////////////////////////////////////////////
    // A B I L I T Y   S E T T I N G   P A G E
    /////////////////////////////////////////////////
    // AbilitySettingPage:Click:AddSpeed
    public static void logAbilitySetting_AddSpeedEvent(int speed, boolean ifrewarded) {
        getInstance()._logAbilitySetting_AddSpeedEvent(speed, ifrewarded) ;
    }
    /**
     * true becomes Ifrewarded=1 and false becomes 0; the event is logged as
     * AbilitySetting_AddSpeed105, so reports must look for that exact name.
     */
    public void _logAbilitySetting_AddSpeedEvent(int speed, boolean ifrewarded){
        Bundle params = new Bundle();
        params.putInt("Speed", speed);
        params.putInt("Ifrewarded", ifrewarded ? 1 : 0);
        logger.logEvent("AbilitySetting_AddSpeed105", params);
    }
    // AbilitySettingPage:Click:AddFirepower
    public static void logAbilitySetting_AddFirepowerEvent(int firepower, boolean ifrewarded) {
        getInstance()._logAbilitySetting_AddFirepowerEvent(firepower, ifrewarded) ;
    }
    /**
     * Same shape as the speed event: one value plus Ifrewarded as 1 or 0, under
     * AbilitySetting_AddFirepower105.
     */
    public void _logAbilitySetting_AddFirepowerEvent(int firepower, boolean ifrewarded){
        Bundle params = new Bundle();
        params.putInt("Firepower", firepower);
        params.putInt("Ifrewarded", ifrewarded ? 1 : 0);
        logger.logEvent("AbilitySetting_AddFirepower105", params);
    }
    // AbilitySettingPage:Click:AddGold
    public static void logAbilitySetting_AddGoldEvent(int gold, boolean ifrewarded) {
        getInstance()._logAbilitySetting_AddGoldEvent(gold, ifrewarded) ;
    }
    public void _logAbilitySetting_AddGoldEvent(int gold, boolean ifrewarded){
        Bundle params = new Bundle();
        params.putInt("Gold", gold);
        params.putInt("Ifrewarded", ifrewarded ? 1 : 0);
        logger.logEvent("AbilitySetting_AddGold105", params);
    }
    // AbilitySettingPage:Click:AddIncome
    public static void logAbilitySetting_AddIncomeEvent(int offlineIncome, boolean ifrewarded) {
        getInstance()._logAbilitySetting_AddIncomeEvent(offlineIncome, ifrewarded) ;
    }
    /**
     * The value goes under OfflineIncome, the same key Main_SlideBegin uses for it.
     */
    public void _logAbilitySetting_AddIncomeEvent(int offlineIncome, boolean ifrewarded){
        Bundle params = new Bundle();
        params.putInt("OfflineIncome", offlineIncome);
        params.putInt("Ifrewarded", ifrewarded ? 1 : 0);
        logger.logEvent("AbilitySetting_AddIncome105", params);
    }
    /////////////////////////////////////////////////
    // S I T E   S E T T I N G    P A G E
    /////////////////////////////////////////////////
    // SiteSettingPage:Select:Site
    public static void logSiteSetting_SelectSiteEvent(int siteID) {
        getInstance()._logSiteSetting_SelectSiteEvent(siteID) ;
    }
    /**
     * SiteSetting_SelectSite and SiteSetting_SetSite both send only SiteID and differ only in
     * event name.
     */
    public void _logSiteSetting_SelectSiteEvent(int siteID){
        Bundle params = new Bundle();
        params.putInt("SiteID", siteID);
        logger.logEvent("SiteSetting_SelectSite", params);
    }
    // SiteSettingPage:Setting:Site
    public static void logSiteSetting_SetSiteEvent(int siteID) {
        getInstance()._logSiteSetting_SetSiteEvent(siteID) ;
    }
    public void _logSiteSetting_SetSiteEvent(int siteID){
        Bundle params = new Bundle();
        params.putInt("SiteID", siteID);
        logger.logEvent("SiteSetting_SetSite", params);
    }
    /////////////////////////////////////////////////
    // G U N   S E T T I N G    P A G E
    /////////////////////////////////////////////////
    // GunSettingPage:Click:GunSetting
    public static void logGunSetting_ClickGunSettingEvent(int gunID) {
        getInstance()._logGunSetting_ClickGunSettingEvent(gunID) ;
    }
    /**
     * GunSetting_ClickGunSetting and GunSetting_SelectGun likewise share the GunID key and differ
     * only in event name.
     */
    public void _logGunSetting_ClickGunSettingEvent(int gunID){
        Bundle params = new Bundle();
        params.putInt("GunID", gunID);
        logger.logEvent("GunSetting_ClickGunSetting", params);
    }
    // GunSettingPage:Select:Gun
    public static void logGunSetting_SelectGunEvent(int gunID) {
        getInstance()._logGunSetting_SelectGunEvent(gunID) ;
    }
    public void _logGunSetting_SelectGunEvent(int gunID){
        Bundle params = new Bundle();
        params.putInt("GunID", gunID);
        logger.logEvent("GunSetting_SelectGun", params);
    }
    /////////////////////////////////////////////////
    // F A I L  L E V E L
    /////////////////////////////////////////////////
    // FailPage:Click:Continue
    public static void logFail_ClickContinueEvent(int level) {
        getInstance()._logFail_ClickContinueEvent(level) ;
    }
    /**
     * Fail_ClickContinue, Fail_ClickRelive and Fail_ClickAd all carry the single Level key, so the
     * three can be compared per level.
     */
    public void _logFail_ClickContinueEvent(int level){
        Bundle params = new Bundle();
        params.putInt("Level", level);
        logger.logEvent("Fail_ClickContinue", params);
    }
    public static void logFail_ClickReliveEvent(int level) {
        getInstance()._logFail_ClickReliveEvent(level) ;
    }
    public void _logFail_ClickReliveEvent(int level){
        Bundle params = new Bundle();
        params.putInt("Level", level);
        logger.logEvent("Fail_ClickRelive", params);
    }
    public static void logFail_ClickAdEvent(int level) {
        getInstance()._logFail_ClickAdEvent(level) ;
    }
    public void _logFail_ClickAdEvent(int level){
        Bundle params = new Bundle();
        params.putInt("Level", level);
        logger.logEvent("Fail_ClickAd", params);
    }
    /////////////////////////////////////////////////
    // P A S S  L E V E L
    /////////////////////////////////////////////////
    // PassPage:Click:Continue
    public static void logPass_ClickContinueEvent(int level) {
        getInstance()._logPass_ClickContinueEvent(level) ;
    }
    /**
     * The pass-page clicks use the same Level-only shape as the fail-page clicks.
     */
    public void _logPass_ClickContinueEvent(int level){
        Bundle params = new Bundle();
        params.putInt("Level", level);
        logger.logEvent("Pass_ClickContinue", params);
    }
    // PassPage:Click:Ad
    public static void logPass_ClickAdEvent(int level) {
        getInstance()._logPass_ClickAdEvent(level) ;
    }
    public void _logPass_ClickAdEvent(int level){
        Bundle params = new Bundle();
        params.putInt("Level", level);
        logger.logEvent("Pass_ClickAd", params);
    }
    /////////////////////////////////////////////////
    // B A C K    E V E N T
    /////////////////////////////////////////////////
    // Back
    public static void logBackEvent(int pageName) {
        getInstance()._logBackEvent(pageName) ;
    }
    /**
     * The page is sent as an int code under PageName, not as a name string.
     */
    public void _logBackEvent(int pageName){
        Bundle params = new Bundle();
        params.putInt("PageName", pageName);
        logger.logEvent("Back", params);
    }
    /////////////////////////////////////////////////
    // P A S S    E V E N T
    /////////////////////////////////////////////////
    // Main:Pass
    public static void logMain_PassEvent(int level) {
        getInstance()._logMain_PassEvent(level) ;
    }
    /**
     * Main_Pass has no flag, unlike Main_Fail105, which also records whether the player revived.
     */
    public void _logMain_PassEvent(int level){
        Bundle params = new Bundle();
        params.putInt("Level", level);
        logger.logEvent("Main_Pass", params);
    }
    /////////////////////////////////////////////////
    // F A I L    E V E N T
    /////////////////////////////////////////////////
    // Main:Fail
    public static void logMain_FailEvent(int level, boolean Ifrelive) {
        getInstance()._logMain_FailEvent(level, Ifrelive) ;
    }
    /**
     * Ifrelive true gives 1 and false gives 0; logged under Main_Fail105.
     */
    public void _logMain_FailEvent(int level, boolean Ifrelive){
        Bundle params = new Bundle();
        params.putInt("Level", level);
        params.putInt("Ifrelive", Ifrelive ? 1 : 0);
        logger.logEvent("Main_Fail105", params);
    }
    /////////////////////////////////////////////////
    // L O A D   F S A D   E V E N T
    /////////////////////////////////////////////////
    // Main:LoadFSAD
    public static void logMain_LoadFSADEvent(int level) {
        getInstance()._logMain_LoadFSADEvent(level) ;
    }
    /**
     * Only the level is sent; the event does not say whether the ad actually loaded.
     */
    public void _logMain_LoadFSADEvent(int level){
        Bundle params = new Bundle();
        params.putInt("Level", level);
        logger.logEvent("Main_LoadFSAD", params);
    }
    /////////////////////////////////////////////////
    // L O A D   N A T I V E   A D   E V E N T
    /////////////////////////////////////////////////
    // Fail:LoadNativeAD
    public static void logFail_LoadNativeADEvent(int level, String adName) {
        // FacebookAdNative calls this with level 0 and its slot name on every load attempt, so
        // those events carry Level 0 and AdName FAIL_NATIVE or EXIT_NATIVE.
        getInstance()._logFail_LoadNativeADEvent(level, adName) ;
    }
    public void _logFail_LoadNativeADEvent(int level, String adName){
        Bundle params = new Bundle();
        params.putInt("Level", level);
        params.putString("AdName", adName);
        logger.logEvent("Fail_LoadNativeAD", params);
    }
    /////////////////////////////////////////////////
    // C L I C K    N A T I V E   A D    E V E N T
    /////////////////////////////////////////////////
    // Fail:ClickNativeAd
    public static void logFail_ClickNativeAdEvent(int level, String adName) {
        // FacebookAdNative calls this from onAdClicked, also with level 0 and the slot name.
        getInstance()._logFail_ClickNativeAdEvent(level, adName) ;
    }
    public void _logFail_ClickNativeAdEvent(int level, String adName){
        Bundle params = new Bundle();
        params.putInt("Level", level);
        params.putString("AdName", adName);
        logger.logEvent("Fail_ClickNativeAd", params);
    }
    /////////////////////////////////////////////////
    // L O A D   R E W A R D V I D E O    E V E N T
    /////////////////////////////////////////////////
    // Main:LoadRewardVideo
    public static void logMain_LoadRewardVideoEvent(int level) {
        getInstance()._logMain_LoadRewardVideoEvent(level) ;
    }
    /**
     * Logged with Level only; no ad name or load result is attached.
     */
    public void _logMain_LoadRewardVideoEvent(int level){
        Bundle params = new Bundle();
        params.putInt("Level", level);
        logger.logEvent("Main_LoadRewardVideo", params);
    }

}
