// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): a rewarded video ad that loads
// at once and is used up when shown.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private boolean cargado;

    public void loadAd(String adUnitId, AdRequest request) {
        // Loads at once; the real one notifies its listener.
        cargado = true;
    }

    public boolean isLoaded() {
        return cargado;
    }

    public void show() {
        cargado = false;
    }
}
