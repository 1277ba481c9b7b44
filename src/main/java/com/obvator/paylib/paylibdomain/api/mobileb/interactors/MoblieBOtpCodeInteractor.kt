package com.obvator.paylib.paylibdomain.api.mobileb.interactors

import com.obvator.paylib.paylibpayment.api.network.entity.invoice.SmsConfirmConstraints

/**
 * Second step of the phone payment, after startPayment has sent the first code by SMS.
 */
interface MoblieBOtpCodeInteractor {

    /**
     * Asks for a new SMS code.
     */
    suspend fun requestSmsWithVerifyCode(): Result<SmsConfirmConstraints>

    /**
     * Confirms the mobile payment with the SMS code; fails with SmsCodeVerificationException when
     * the code is wrong.
     */
    suspend fun verifyPhoneNumber(smsCode: String): Result<Unit>
}
