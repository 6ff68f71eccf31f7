/*
 * Stand-in for the AdMob ad listener (Google Mobile Ads SDK), which is not served here. The
 * stand-in ads never call it.
 */
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
