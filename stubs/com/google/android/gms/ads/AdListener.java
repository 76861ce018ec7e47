// Stand-in for Google Mobile Ads (an ad service, not served here).
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }
}
