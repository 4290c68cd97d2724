/* Stand-in for Google Mobile Ads: an ad service, not rebuilt; only the members this app calls. Nothing ever fills. */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClosed() {
    }
}
