// Stand-in for Google Mobile Ads' MobileAds (not served): the stand-in ads need no set-up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds
{
    public static void initialize(Context context)
    {
    }
}
