// Stand-in for the Google Mobile Ads SDK (pre-20 API), which can't be had here: it serves no ad.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
