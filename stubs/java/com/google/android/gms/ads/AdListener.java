/*
 * Stand-in for the ads SDK's ad listener (the SDK is not served): callbacks that do nothing.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
