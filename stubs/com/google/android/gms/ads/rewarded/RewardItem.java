// Stand-in for Google Mobile Ads' RewardItem (not served): what a rewarded ad gives.
package com.google.android.gms.ads.rewarded;

/**
 * Unlike the real RewardItem, this stub has no getAmount or getType.
 */
public class RewardItem
{
}
