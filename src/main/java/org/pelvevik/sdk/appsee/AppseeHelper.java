package org.pelvevik.sdk.appsee;

import org.pelvevik.sdk.tools.SdkHelper;

/**
 * Appsee analytics slot in SdkManager's helper list; it calls no Appsee API yet.
 */
public class AppseeHelper extends SdkHelper {
    private static AppseeHelper _instance;
    public static AppseeHelper getInstance(){
        // singleton
        if (_instance == null) {
            _instance = new AppseeHelper();
        }
        return _instance;
    }
}
