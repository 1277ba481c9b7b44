// Stand-in for Google Mobile Ads' load callbacks (not served): told of a loaded ad or why it did not load.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT>
{
    public void onAdLoaded(AdT ad)
    {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError)
    {
    }
}
