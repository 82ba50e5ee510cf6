// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the adapters call.
package com.google.android.gms.ads;

/** Receives the outcome of an ad load; each callback does nothing unless overridden. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
