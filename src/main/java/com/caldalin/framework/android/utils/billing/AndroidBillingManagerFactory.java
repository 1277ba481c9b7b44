/*
 * Each call returns a new RuStore-backed billing manager for the given activity.
 */
package com.caldalin.framework.android.utils.billing;

import com.caldalin.grimwanderings2.WebViewActivity;

public class AndroidBillingManagerFactory {
    public static AndroidBillingManagerAbstract create(WebViewActivity webViewActivity){
        return new RuStoreBillingManager(webViewActivity);
    }
}
