// Stand-in for Google Mobile Ads' RewardedAd (not served): the user earns the reward before the ad is dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd
{
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback)
    {
        load(adUnitId, new RewardedAd(), loadCallback);
    }

    /**
     * This stub always rewards, unlike the real ad.
     */
    public void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener)
    {
        show(() -> onUserEarnedRewardListener.onUserEarnedReward(new RewardItem()));
    }
}
