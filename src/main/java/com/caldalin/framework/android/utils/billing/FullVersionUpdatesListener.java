/*
 * Reduces a Google Play billing update to a single full-version flag, which is passed on for the
 * page and ads.
 */
package com.caldalin.framework.android.utils.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.caldalin.grimwanderings2.WebViewActivity;

import java.util.List;

class FullVersionUpdatesListener implements GooglePlayStoreBillingManager.BillingUpdatesListener {
    final WebViewActivity webViewActivity;

    FullVersionUpdatesListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        boolean isFullGameVersion = false;
        searchFullGameVersion:
        for (Purchase purchase : purchases) {
            for (String productId : purchase.getProducts()) {
                if (productId.equals("full_game_version")) {
                    isFullGameVersion = true;
                    break searchFullGameVersion;
                }
            }
        }

        GooglePlayStoreBillingManager.updateIsFullGameVersion(isFullGameVersion, this.webViewActivity);
    }
}
