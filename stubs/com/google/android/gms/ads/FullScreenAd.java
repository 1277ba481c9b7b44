// Part of the Google Mobile Ads stand-in (not served): loading and showing shared by interstitial and rewarded ads.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd
{
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown = false;

    /**
     * The ad, or a failure for an empty ad unit id, reaches the load callback later on the main thread.
     */
    protected static <AdT> void load(String adUnitId, AdT ad, AdLoadCallback<AdT> loadCallback)
    {
        postOnMainThread(() ->
        {
            if (adUnitId.isEmpty()) loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id"));
            else loadCallback.onAdLoaded(ad);
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback)
    {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /**
     * An ad shows once: it reports shown, then onClosing runs and the ad is dismissed; a second show fails.
     */
    protected void show(Runnable onClosing)
    {
        if (shown)
        {
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError(0, "The ad has already been shown"));
            return;
        }
        shown = true;
        fullScreenContentCallback.onAdShowedFullScreenContent();
        postOnMainThread(() ->
        {
            onClosing.run();
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        });
    }

    private static void postOnMainThread(Runnable runnable)
    {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
