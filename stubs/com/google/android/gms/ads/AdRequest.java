/*
 * Stand-in for the Google Mobile Ads SDK's ad request (the SDK is not served here, and ads are
 * not rebuilt). It carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
