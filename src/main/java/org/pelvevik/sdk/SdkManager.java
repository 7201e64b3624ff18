/*
 * Forwards the Cocos2d-x activity's lifecycle and intent callbacks to a fixed list of SDK helper
 * singletons. Init builds the list and calls each helper's Init with the activity. Every other
 * method passes its event and arguments unchanged to each helper, one after another in the list's
 * order. Before Init runs, sdkHelperCount is 0, so the forwarding methods do nothing. The helpers
 * are the same objects their own getInstance methods return, so state a helper sets here is shared
 * with its static entry points.
 */
package org.pelvevik.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.pelvevik.sdk.appsee.AppseeHelper;
import org.pelvevik.sdk.facebook.FacebookAudienceHelper;
import org.pelvevik.sdk.facebook.FacebookSdkHelper;
import org.pelvevik.sdk.google.GoogleAdmobHelper;
import org.pelvevik.sdk.tools.SdkHelper;
import org.pelvevik.sdk.umeng.UmengHelper;

public class SdkManager {
    public static final boolean debugMode = true;

    private static SdkManager _instance;
    /**
     * Creates the single manager on the first call; later calls return that same object.
     */
    public static SdkManager getInstance(){
        // singleton
        if (_instance == null) {
            _instance = new SdkManager();
        }
        return _instance;
    }

    protected Cocos2dxActivity cocosAct;
    /**
     * Filled by Init; its order is the order in which every forwarded event reaches the helpers.
     */
    private SdkHelper[] sdkHelpers;
    /**
     * Stays 0 until Init runs, which keeps the forwarding methods from touching the array while it
     * is still null.
     */
    private int sdkHelperCount;

    public void Init(Cocos2dxActivity act){
        cocosAct = act;
        // Each entry comes from the helper's getInstance, so calling Init again rebuilds the array
        // around the same objects and runs each helper's Init a second time.
        sdkHelpers = new SdkHelper[] {
                FacebookSdkHelper.getInstance(),
                GoogleAdmobHelper.getInstance(),
                UmengHelper.getInstance(),
                FacebookAudienceHelper.getInstance(),
                AppseeHelper.getInstance()
        };
        sdkHelperCount = sdkHelpers.length;
        if(sdkHelperCount > 0){
            for (int i = 0; i < sdkHelperCount; i++){
                // A helper that throws here ends the loop, so the helpers after it in the array
                // are not initialised.
                sdkHelpers[i].Init(cocosAct);
            }
        }
    }

    public void onCreateView(Cocos2dxGLSurfaceView view){
        if(sdkHelperCount > 0){
            for (int i = 0; i < sdkHelperCount; i++){
                sdkHelpers[i].onCreateView(view);
            }
        }
    }

    public void onResume(){
        if(sdkHelperCount > 0){
            for (int i = 0; i < sdkHelperCount; i++){
                sdkHelpers[i].onResume();
            }
        }
    }

    public void onPause(){
        if(sdkHelperCount > 0){
            for (int i = 0; i < sdkHelperCount; i++){
                sdkHelpers[i].onPause();
            }
        }
    }

    public void onDestroy(){
        if(sdkHelperCount > 0){
            for (int i = 0; i < sdkHelperCount; i++){
                sdkHelpers[i].onDestroy();
            }
        }
    }

    /**
     * Every helper receives every result, so each helper has to ignore request codes it did not
     * start.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if(sdkHelperCount > 0){
            for (int i = 0; i < sdkHelperCount; i++){
                sdkHelpers[i].onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void onNewIntent(Intent intent){
        if(sdkHelperCount > 0){
            for (int i = 0; i < sdkHelperCount; i++){
                sdkHelpers[i].onNewIntent(intent);
            }
        }
    }

    public void onRestart(){
        if(sdkHelperCount > 0){
            for (int i = 0; i < sdkHelperCount; i++){
                sdkHelpers[i].onRestart();
            }
        }
    }

    public void onStop(){
        if(sdkHelperCount > 0){
            for (int i = 0; i < sdkHelperCount; i++){
                sdkHelpers[i].onStop();
            }
        }
    }

    public void onBackPressed(){
        if(sdkHelperCount > 0){
            for (int i = 0; i < sdkHelperCount; i++){
                sdkHelpers[i].onBackPressed();
            }
        }
    }

    public void onConfigurationChanged(Configuration newConfig){
        if(sdkHelperCount > 0){
            for (int i = 0; i < sdkHelperCount; i++){
                sdkHelpers[i].onConfigurationChanged(newConfig);
            }
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState){
        if(sdkHelperCount > 0){
            for (int i = 0; i < sdkHelperCount; i++){
                sdkHelpers[i].onRestoreInstanceState(savedInstanceState);
            }
        }
    }

    /**
     * All helpers write into the one outState Bundle, so their keys must differ or a later helper
     * overwrites an earlier one's value.
     */
    public void onSaveInstanceState(Bundle outState){
        if(sdkHelperCount > 0){
            for (int i = 0; i < sdkHelperCount; i++){
                sdkHelpers[i].onSaveInstanceState(outState);
            }
        }
    }

    public void onStart(){
        if(sdkHelperCount > 0){
            for (int i = 0; i < sdkHelperCount; i++){
                sdkHelpers[i].onStart();
            }
        }
    }
}
