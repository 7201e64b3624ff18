// Stand-in for the Cocos2d-x engine's Java-to-JS bridge (not rebuilt): there is no JS VM here.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    /**
     * Writes the script to the log instead of evaluating it, so a run shows what reached JS.
     */
    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
