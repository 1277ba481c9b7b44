/*
 * Start parameters for the web payment screen, packed into a Parcel by hand: two flags written as
 * ints, then the nullable URL. CREATOR reads them back in that same order.
 */
package com.obvator.paylib.paylibnative.ui.screens.webpayment.viewobjects

import android.os.Parcel
import android.os.Parcelable
import com.obvator.paylib.paylibnative.ui.common.startparams.StartParams

internal data class WebScreenStartParams(
    val isCardShouldBeSaved : Boolean,
    val isBackEnabled : Boolean,
    val paymentUrl: String? = null
) : StartParams {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebScreenStartParams> =
            object : Parcelable.Creator<WebScreenStartParams> {
                // The read order must match writeToParcel exactly; any nonzero int reads as true.
                override fun createFromParcel(parcel: Parcel): WebScreenStartParams =
                    WebScreenStartParams(
                        isCardShouldBeSaved = parcel.readInt() != 0,
                        isBackEnabled = parcel.readInt() != 0,
                        paymentUrl = parcel.readString()
                    )

                override fun newArray(size: Int): Array<WebScreenStartParams?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0, e.g. isCardShouldBeSaved = true writes 1.
        parcel.writeInt(if (isCardShouldBeSaved) 1 else 0)
        parcel.writeInt(if (isBackEnabled) 1 else 0)
        parcel.writeString(paymentUrl)
    }
}
