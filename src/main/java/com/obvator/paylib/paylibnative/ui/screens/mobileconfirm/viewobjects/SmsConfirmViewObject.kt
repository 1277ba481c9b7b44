/*
 * Carries the phone number and SMS constraints to the code screen as a Parcelable argument.
 */
package com.obvator.paylib.paylibnative.ui.screens.mobileconfirm.viewobjects

import android.os.Parcel
import android.os.Parcelable
import com.obvator.paylib.paylibpayment.api.network.entity.invoice.SmsConfirmConstraints
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * The number the SMS code went to, and the code's length and resend timeout.
 */
@Parcelize
internal data class SmsConfirmViewObject(
    val phoneNumber: String,
    val constraints: SmsConfirmConstraints,
) : Parcelable {
    /**
     * The constraints are written as three separate ints rather than as an object.
     */
    private companion object : Parceler<SmsConfirmViewObject> {
        override fun SmsConfirmViewObject.write(parcel: Parcel, flags: Int) {
            parcel.writeString(phoneNumber)
            parcel.writeInt(constraints.smsCodeLength)
            parcel.writeInt(constraints.resendTimeoutSec)
            parcel.writeInt(constraints.attemptsLeft)
        }

        /**
         * Reads in write order: code length, resend timeout, attempts left. A null number becomes
         * an empty string.
         */
        override fun create(parcel: Parcel) =
            SmsConfirmViewObject(parcel.readString().orEmpty(), SmsConfirmConstraints(parcel.readInt(), parcel.readInt(), parcel.readInt()))
    }
}
