/*
 * Connects the cocos2d-x game activity to the SdkManager singleton, which it looks up again on
 * every call and keeps no state of its own. Each callback lets the engine do its own handling
 * first and then passes the same arguments on unchanged. onCreate alone runs the other way round,
 * so SdkManager is initialised before the engine builds its view and calls onCreateView.
 */
package com.oceans.ballblast;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.pelvevik.sdk.SdkManager;

/**
 * The game's activity. It forwards every lifecycle call to SdkManager, which fans it out to the
 * SDK helpers.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // SdkManager.Init must run before the other methods, and the engine's onCreate already
        // makes the GL view, which goes to onCreateView below.
        SdkManager.getInstance().Init(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // The view built by the engine is handed to SdkManager before it is returned, so the
        // helpers get the same object that the engine receives.
        Cocos2dxGLSurfaceView view = super.onCreateView();
        SdkManager.getInstance().onCreateView(view);
        return view;
    }

    @Override
    protected void onStart() {
        // From here on the engine acts before the helpers, so they see the activity already
        // started, resumed, paused or stopped.
        super.onStart();
        SdkManager.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SdkManager.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SdkManager.getInstance().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SdkManager.getInstance().onRestart();
    }

    @Override
    protected void onDestroy() {
        // Helpers are told last, after the engine's own teardown has run.
        super.onDestroy();
        SdkManager.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The codes and the Intent pass through unchanged, whether or not the engine acted on
        // them.
        super.onActivityResult(requestCode, resultCode, data);
        SdkManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SdkManager.getInstance().onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SdkManager.getInstance().onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SdkManager.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Helpers write into the same Bundle after the engine, so their keys sit beside its saved
        // state.
        super.onSaveInstanceState(outState);
        SdkManager.getInstance().onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        SdkManager.getInstance().onRestoreInstanceState(savedInstanceState);
    }
}
