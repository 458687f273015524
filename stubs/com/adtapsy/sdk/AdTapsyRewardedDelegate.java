// Stand-in for the AdTapsy SDK (an ad service, not rebuilt here): the reward callback.
package com.adtapsy.sdk;

public interface AdTapsyRewardedDelegate {
    void onRewardEarned(int amount);
}
