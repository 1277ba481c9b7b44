/*
 * Contract for store billing backends that follow the activity lifecycle. A shared helper
 * publishes whether the full game is owned to both the page and the ad layer.
 */
package com.caldalin.framework.android.utils.billing;

import android.content.Intent;
import android.os.Bundle;

import com.caldalin.grimwanderings2.WebViewActivity;

public abstract class AndroidBillingManagerAbstract {
    /**
     * Product id whose confirmed purchase unlocks the full game.
     */
    public static final String FULL_GAME_VERSION_SKU = "full_game_version";
    // абстрактный метод
    public abstract void onCreate(Bundle savedInstanceState);
    public abstract void onResume();
    public abstract void initiatePurchaseFlow(String skuId);

    public abstract void onNewIntent(Intent intent);

    // статический метод
    public static void updateIsFullGameVersion(boolean finalIsFullGameVersion, WebViewActivity webViewActivity) {
        String isFullGameVersionString = finalIsFullGameVersion ? "true" : "false";
        webViewActivity.runOnUiThread(new Runnable() {
            public void run() {
                webViewActivity.webView.loadUrl("javascript:updateIsFullGameVersion(" + isFullGameVersionString + ")");
                webViewActivity.adMob.initialize(webViewActivity, finalIsFullGameVersion);
            }
        });
    }
}
