package com.caldalin.framework.android.utils.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Billing manager for Google Play; the factory does not create it, so only its listener type is here.
 */
public abstract class GooglePlayStoreBillingManager extends AndroidBillingManagerAbstract {
    /**
     * Called with the billing result and the purchases it concerns, in the billing library's own
     * types.
     */
    public interface BillingUpdatesListener {
        void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
    }
}
