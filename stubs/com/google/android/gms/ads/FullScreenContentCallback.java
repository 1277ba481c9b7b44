// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served): told when a full-screen ad shows, fails to show or is dismissed.
package com.google.android.gms.ads;

/**
 * This stub lacks the real class's onAdClicked and onAdImpression.
 */
public abstract class FullScreenContentCallback
{
    public void onAdShowedFullScreenContent()
    {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError)
    {
    }

    public void onAdDismissedFullScreenContent()
    {
    }
}
