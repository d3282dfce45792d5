/*
 * Stand-in for the ads SDK's interstitial (the SDK is not served): an ad service that fills every
 * request, so it is loaded once asked to load, and no longer after it has been shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
