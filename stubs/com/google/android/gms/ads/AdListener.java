// Stand-in for the Google Mobile Ads listener (the ad SDK is not served here): callbacks that do
// nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
