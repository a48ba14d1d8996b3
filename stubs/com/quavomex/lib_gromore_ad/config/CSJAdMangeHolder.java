/*
 * Stand-in for the ad library's holder: an ad service is not rebuilt here, so every slot request is
 * logged and no ad is served; the ad container stays empty.
 */
package com.quavomex.lib_gromore_ad.config;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public class CSJAdMangeHolder {
    private static final CSJAdMangeHolder INSTANCE = new CSJAdMangeHolder();

    public static CSJAdMangeHolder getInstance() {
        return INSTANCE;
    }

    public void loadInterstitialFullAd(Activity activity, boolean adSwitch, String tag) {
        Log.i("CSJAdMangeHolder", "interstitial ad asked by " + tag + " (switch " + adSwitch + "): no ad served");
    }

    public void loadInformationFlowAd(Activity activity, FrameLayout container, boolean adSwitch) {
        loadInformationFlowAd(activity, container, adSwitch, activity.getClass().getCanonicalName());
    }

    public void loadInformationFlowAd(Activity activity, FrameLayout container, boolean adSwitch, String tag) {
        Log.i("CSJAdMangeHolder", "feed ad asked by " + tag + " (switch " + adSwitch + "): no ad served");
    }
}
