package com.obvator.paylib.paylibdomain.api.mobileb.interactors

import com.obvator.paylib.paylibpayment.api.network.entity.invoice.SmsConfirmConstraints

interface MobileBPaymentsInteractor {

    /**
     * The disclaimer text for paying by phone, or the failure, wrapped in a Result.
     */
    suspend fun getDisclaimer(): Result<String>

    /**
     * Starts paying the invoice from the phone's balance; the backend sends a code by SMS.
     */
    suspend fun startPayment(phoneNumber: String): Result<SmsConfirmConstraints>
}
