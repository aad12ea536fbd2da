// Stand-in for the Google Mobile Ads request (the ad SDK is not served here): carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
