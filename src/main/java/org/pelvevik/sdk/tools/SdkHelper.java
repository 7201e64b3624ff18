package org.pelvevik.sdk.tools;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.pelvevik.sdk.SdkManager;

/**
 * Base of every SDK helper: SdkManager forwards each Activity lifecycle call to these hooks, and
 * helpers answer JS through callJsFunc.
 */
public abstract class SdkHelper {
    protected Cocos2dxActivity cocosAct;
    // The JS object whose functions callJsFunc calls, set by each helper's startFromJS.
    protected String jsMethodPath;

    public void Init(Cocos2dxActivity act){
        cocosAct = act;
    }

    public void pl(String msg){
        if(SdkManager.debugMode){
            Log.d(getClass().getSimpleName(), msg);
        }
    }

    /**
     * Evaluates "<jsMethodPath>.<funcName>(<params>)" in the engine's JS VM. The VM belongs to the
     * GL thread, so the call is posted there. Null params give an empty argument list.
     */
    public void callJsFunc(String funcName, String params){
        final String jsCall = jsMethodPath + "." + funcName + "(" + (params == null ? "" : params) + ")";
        pl("callJsFunc: " + jsCall);
        cocosAct.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(jsCall);
            }
        });
    }

    public void onCreateView(Cocos2dxGLSurfaceView view){
    }

    public void onStart(){
    }

    public void onResume(){
    }

    public void onPause(){
    }

    public void onStop(){
    }

    public void onRestart(){
    }

    public void onDestroy(){
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
    }

    public void onNewIntent(Intent intent){
    }

    public void onBackPressed(){
    }

    public void onConfigurationChanged(Configuration newConfig){
    }

    public void onSaveInstanceState(Bundle outState){
    }

    public void onRestoreInstanceState(Bundle savedInstanceState){
    }
}
