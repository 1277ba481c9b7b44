package com.caldalin.framework.general.utils.billing;

import com.caldalin.grimwanderings2.WebViewActivity;

/**
 * Backend hook for ads, bound to the activity that shows them.
 */
public abstract class Advertising
{
    /**
     * Initializes advertising and sets it up for usage.
     * @param webViewActivity the activity showing the ads.
     * @param isFullGameVersion true - if the full game version is owned.
     */
    public abstract void initialize(WebViewActivity webViewActivity, boolean isFullGameVersion);

    /**
     * Show interstitial AD
     */
    public abstract void showInterstitialAd();
}
