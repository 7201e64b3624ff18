package org.pelvevik.sdk.umeng;

import org.pelvevik.sdk.tools.SdkHelper;

/**
 * Umeng analytics slot in SdkManager's helper list; it calls no Umeng API yet.
 */
public class UmengHelper extends SdkHelper {
    private static UmengHelper _instance;
    public static UmengHelper getInstance(){
        // singleton
        if (_instance == null) {
            _instance = new UmengHelper();
        }
        return _instance;
    }
}
