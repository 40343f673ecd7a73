/*
 * Stand-in for Google's ads library, which no registry here serves: a request that InterstitialAd
 * never sends.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
