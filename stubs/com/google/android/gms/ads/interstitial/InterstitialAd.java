// Stand-in for Google Mobile Ads' InterstitialAd (not served).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd
{
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback)
    {
        load(adUnitId, new InterstitialAd(), loadCallback);
    }

    /**
     * The activity is ignored here, while the real ad is shown over it.
     */
    public void show(Activity activity)
    {
        show(() -> { });
    }
}
