// Stand-in for the Google Mobile Ads SDK (pre-20 API), which can't be had here: it serves no ad.
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad that never loads. */
public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void setAdListener(AdListener listener) {
    }

    public void show() {
    }
}
