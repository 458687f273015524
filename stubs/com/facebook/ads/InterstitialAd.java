// Stand-in for Facebook Audience Network (an ad service, not rebuilt here): loadAd loads at once
// (the callback comes on the main thread, as a network load would); show shows a loaded ad once.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;
    private boolean cargado;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cargado = true;
                listener.onAdLoaded(InterstitialAd.this);
            }
        });
    }

    public boolean isAdLoaded() {
        return cargado;
    }

    public boolean show() {
        if (!cargado) {
            return false;
        }
        cargado = false;
        // Callbacks fire at once here; the real ad opens full screen and reports dismissal when
        // closed.
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        listener.onInterstitialDismissed(this);
        return true;
    }
}
