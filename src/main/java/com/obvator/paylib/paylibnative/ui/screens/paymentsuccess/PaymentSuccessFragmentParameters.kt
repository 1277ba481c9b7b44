/*
 * Holds the arguments for the payment success screen as a Parcelable value.
 */
package com.obvator.paylib.paylibnative.ui.screens.paymentsuccess

import android.os.Parcelable
import com.obvator.paylib.paylibnative.ui.common.ErrorType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code; only the two Boolean flags lack defaults.
 */
@Parcelize
internal data class PaymentSuccessFragmentParameters(
    val isInvoiceDetailsShouldBeShown: Boolean,
    val paymentReturnCode: ErrorType? = null,

    val paymentVisibleAmountLabel: String? = null,
    val isSubscription: Boolean,
    val additionalMessage: String? = null,
) : Parcelable
