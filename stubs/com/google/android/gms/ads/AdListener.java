/*
 * Stand-in for the Google Mobile Ads SDK's ad listener (the SDK is not served here, and ads are
 * not rebuilt). The app overrides the callbacks it needs; the stand-in ads never call them.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
