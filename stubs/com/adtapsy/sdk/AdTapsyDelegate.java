// Stand-in for the AdTapsy SDK (an ad service, not rebuilt here): callbacks by zone.
package com.adtapsy.sdk;

public interface AdTapsyDelegate {
    void onAdCached(int zone);

    void onAdShown(int zone);

    void onAdClicked(int zone);

    void onAdSkipped(int zone);

    void onAdFailToShow(int zone);
}
