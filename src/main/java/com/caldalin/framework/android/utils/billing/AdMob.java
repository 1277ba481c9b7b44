/*
 * Drives AdMob interstitial and rewarded ads for the web-view game. initialize starts the SDK once
 * and preloads one ad of each kind, with interstitials only for the free version. Each loaded ad
 * is held in a field until it is shown; the field is then cleared and the next ad is requested, so
 * at most one ad of each kind is held. The show methods post their work to the UI thread and
 * request a new ad when none is ready. Rewarded outcomes reach the page as JavaScript calls in the
 * web view, and isAdShowing tracks whether a full-screen ad is up.
 */
package com.caldalin.framework.android.utils.billing;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.caldalin.framework.general.utils.billing.Advertising;
import com.caldalin.grimwanderings2.BuildConfig;
import com.caldalin.grimwanderings2.WebViewActivity;

public class AdMob extends Advertising {
    /**
     * Set at the end of the first initialize call; later calls skip SDK setup and preloading.
     */
    private boolean initialized = false;
    private WebViewActivity webActivity;

    private InterstitialAd interstitialAd;
    private RewardedAd rewardedAd;

    /**
     * Public flag, set when a show starts and cleared on dismissal or on a failure to show.
     */
    public boolean isAdShowing = false;
    private boolean isFullGameVersion = false;

    @Override
    public void initialize(WebViewActivity webActivity, boolean isFullGameVersion) {
        // Stored before the initialized check, so a later call can still switch to the full
        // version and stop showInterstitialAd from showing anything.
        this.isFullGameVersion = isFullGameVersion;
        if (initialized) return;

        this.webActivity = webActivity;

        MobileAds.initialize(webActivity);

        if (!this.isFullGameVersion) loadInterstitialAd();
        loadRewardedAd();

        this.initialized = true;
    }

    /**
     * The load is asynchronous and the ad arrives in onAdLoaded. On a load failure the field is
     * set to null and no retry is scheduled here; the next showInterstitialAd call starts a fresh
     * load.
     */
    private void loadInterstitialAd() {
        InterstitialAd.load(this.webActivity, BuildConfig.INTERSTITIAL_ADD_ID,
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        AdMob.this.interstitialAd = interstitialAd;

                        AdMob.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                isAdShowing = false;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                isAdShowing = false;
                                AdMob.this.interstitialAd = null;
                                loadInterstitialAd();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // An ad object is shown once, so the field is cleared as soon as
                                // it appears and the next ad is requested while the current one is
                                // still on screen.
                                AdMob.this.interstitialAd = null;
                                loadInterstitialAd();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        AdMob.this.interstitialAd = null;
                    }
                });
    }

    /**
     * Same lifecycle as loadInterstitialAd, but for the rewarded ad whose reward calls
     * extendGameTime in the page.
     */
    private void loadRewardedAd() {
        RewardedAd.load(this.webActivity, BuildConfig.REWARDED_ADD_ID,
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        AdMob.this.rewardedAd = rewardedAd;

                        AdMob.this.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                isAdShowing = false;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                isAdShowing = false;
                                AdMob.this.rewardedAd = null;
                                loadRewardedAd();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                AdMob.this.rewardedAd = null;
                                loadRewardedAd();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        AdMob.this.rewardedAd = null;
                    }
                });
    }

    @Override
    public void showInterstitialAd() {
        // Shows only in the free version. Before initialize there is no activity to load or show
        // with, so the call is ignored.
        if (!this.initialized || this.isFullGameVersion) return;

        // The ad objects and the web view are used from the UI thread, so the show or reload is
        // posted there.
        this.webActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AdMob.this.interstitialAd == null) {
                    loadInterstitialAd();
                } else {
                    isAdShowing = true;
                    AdMob.this.interstitialAd.show(webActivity);
                }
            }
        });
    }

    /**
     * Unlike the interstitial, this also works in the full version. With no ad loaded, the page is
     * told through extendGameTimeAdIsNotReady and a load starts. Otherwise the ad is shown, and
     * extendGameTime runs only when the SDK reports that the reward was earned, not on dismissal.
     */
    public void showRewardedAd() {
        if (!this.initialized) return;

        this.webActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AdMob.this.rewardedAd == null) {
                    webActivity.webView.loadUrl("javascript:extendGameTimeAdIsNotReady()");
                    loadRewardedAd();
                } else {
                    isAdShowing = true;
                    AdMob.this.rewardedAd.show(webActivity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem reward) {
                            webActivity.webView.loadUrl("javascript:extendGameTime()");
                        }
                    });
                }
            }
        });
    }
}
