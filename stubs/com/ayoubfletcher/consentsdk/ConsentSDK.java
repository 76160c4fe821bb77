// Stand-in for the consent library beside the ad SDK, which can't be had here.
package com.ayoubfletcher.consentsdk;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class ConsentSDK {
    /** The request for the ad stand-in, which serves no ad. */
    public static AdRequest getAdRequest(Context context) {
        return new AdRequest();
    }
}
