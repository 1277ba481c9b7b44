package com.obvator.paylib.paylibnative.ui.screens.webpayment.viewobjects

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How the web payment screen is opened to pay with a new card.
 */
@Parcelize
internal data class WebPaymentStartParams(
    val isSubscription: Boolean,
    val createInvestigationModal: Boolean,
) : Parcelable
