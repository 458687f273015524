// Stand-in for the AdTapsy SDK (an ad service, not rebuilt here): keeps the delegates it is given
// and tells the interstitial delegate that zone 0 was shown.
package com.adtapsy.sdk;

import android.app.Activity;

public class AdTapsy {

    private static AdTapsyDelegate delegate;
    private static AdTapsyRewardedDelegate rewardedDelegate;

    public static void setUserSubjectToGdpr(boolean valor) {
    }

    public static void setConsentGrantedGdpr(boolean valor) {
    }

    /**
     * Empty here, while the real startSession starts the AdTapsy session.
     */
    public static void startSession(Activity activity, String appId) {
    }

    public static void setDelegate(AdTapsyDelegate nuevo) {
        delegate = nuevo;
    }

    public static void setRewardedDelegate(AdTapsyRewardedDelegate nuevo) {
        rewardedDelegate = nuevo;
    }

    public static void showInterstitial(Activity activity) {
        if (delegate != null) {
            delegate.onAdShown(0);
        }
    }
}
