/*
 * Stand-in for the Google Mobile Ads SDK's banner view (the SDK is not served here, and ads are
 * not rebuilt). It is a plain empty View that layouts can inflate; no ad ever loads, so its
 * listener is never told of a load.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }
}
