// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): loadAd loads at once (the callback
// comes on the main thread, as a network load would); show opens and closes a loaded ad once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private AdListener listener;
    private boolean cargado;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cargado = true;
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return cargado;
    }

    public void show() {
        if (cargado) {
            cargado = false;
            // Opened and closed fire together here; the real ad closes only when the user
            // dismisses it.
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
