/*
 * Declares an empty Dagger module for the payment success screen.
 */
package com.obvator.paylib.paylibnative.ui.screens.paymentsuccess.internaldi

import dagger.Module

@Module
internal interface PaymentSuccessDiModule {

}
