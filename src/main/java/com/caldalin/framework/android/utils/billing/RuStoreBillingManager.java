/*
 * RuStore billing backend. The constructor creates the SDK client and queries existing purchases,
 * and the query runs again on every resume and after each successful payment. Each result is
 * reduced to a full-version flag that updateIsFullGameVersion pushes to the page and to AdMob.
 * onCreate and onNewIntent forward launching intents to the client, which uses the deeplink scheme
 * to return to the app after payment.
 */
package com.caldalin.framework.android.utils.billing;

import android.content.Intent;
import android.os.Bundle;

import com.caldalin.grimwanderings2.WebViewActivity;

import java.util.List;

import ru.rustore.sdk.billingclient.RuStoreBillingClient;
import ru.rustore.sdk.billingclient.RuStoreBillingClientFactory;
import ru.rustore.sdk.billingclient.model.purchase.PaymentResult;
import ru.rustore.sdk.billingclient.model.purchase.Purchase;
import ru.rustore.sdk.billingclient.model.purchase.PurchaseState;
import ru.rustore.sdk.core.tasks.OnCompleteListener;

public class RuStoreBillingManager extends AndroidBillingManagerAbstract{
    /**
     * ID приложения в консоли разработчика.
     */
    private static final String CONSOLE_APPLICATION_ID = "YOUR_CONSOLE_APPLICATION_ID";

    /**
     * Базовый диплинк, который используется для возврата в приложение после оплаты.
     */
    private static final String DEEPLINK_SCHEMA = "grimwanderings2";
    WebViewActivity webViewActivity;
    RuStoreBillingClient billingClient;

    public RuStoreBillingManager(WebViewActivity webViewActivity){
        this.webViewActivity = webViewActivity;
        // Инициализируем клиент
        billingClient = RuStoreBillingClientFactory.INSTANCE.create(
                this.webViewActivity,
                CONSOLE_APPLICATION_ID,
                DEEPLINK_SCHEMA
        );

        queryPurchases();
    }

    /**
     * Получить существующие покупки
     */
    private void queryPurchases() {
        billingClient.getPurchases().getPurchases().addOnCompleteListener(new OnCompleteListener<List<Purchase>>() {
            @Override
            public void onSuccess(List<Purchase> purchases) {
                // onFailure does nothing, so the last published flag stays in effect after a
                // failed query.
                boolean isFullGameVersion = checkHaveTheFullVersion(purchases);

                updateIsFullGameVersion(isFullGameVersion, webViewActivity);
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    private boolean checkHaveTheFullVersion(List<Purchase> purchases) {
        boolean haveTheFullVersion = false;
        for (Purchase purchase : purchases) {
            // Entries without a purchase id are skipped. Only a CONFIRMED purchase of
            // FULL_GAME_VERSION_SKU counts, the loop stops at the first one, and an empty list
            // gives false.
            if (purchase.getPurchaseId() == null) {
                continue;
            }

            if (
                    purchase.getProductId().equals(FULL_GAME_VERSION_SKU) &&
                            purchase.getPurchaseState() == PurchaseState.CONFIRMED) {
                haveTheFullVersion = true;
                break;
            }
        }

        return haveTheFullVersion;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A null bundle means a fresh launch rather than a recreation, so the launching intent
        // goes to the client once and is not repeated after the activity is recreated.
        if (savedInstanceState == null) {
            billingClient.onNewIntent(webViewActivity.getIntent());
        }
    }

    @Override
    public void onResume() {
        // Checks purchases again each time the activity returns to the front, which also picks up
        // payments finished outside the app.
        queryPurchases();
    }

    @Override
    public void onNewIntent(Intent intent) {
        billingClient.onNewIntent(intent);
    }

    @Override
    public void initiatePurchaseFlow(String skuId) {
        billingClient.getPurchases().purchaseProduct(
                "full_game_version"
        ).addOnCompleteListener(new OnCompleteListener<PaymentResult>() {
            @Override
            public void onSuccess(PaymentResult paymentResult) {
                // After a successful payment the purchase list is queried again, so the flag is
                // derived the same way as at startup.
                queryPurchases();
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }
}
