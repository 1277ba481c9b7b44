/*
 * Outcome of a purchase availability check that can be passed through a Parcel. Available holds an
 * optional user id and Unavailable holds the cause. Each subclass writes its own fields, and its
 * CREATOR reads them back in the same order. toFeatureAvailabilityResult converts the outcome to
 * the core feature availability type.
 */
package ru.rustore.sdk.billingclient.model.availability

import android.os.Parcel
import android.os.Parcelable

import ru.rustore.sdk.core.exception.RuStoreException
import ru.rustore.sdk.core.feature.model.FeatureAvailabilityResult

sealed class PurchaseAvailabilityResult : Parcelable {

    data class Available(
        val userId: Long?
    ) : PurchaseAvailabilityResult() {

        override fun describeContents(): Int = 0

        /**
         * A marker int tells the reader whether a long follows. For example, userId 42 writes the
         * int 1 and then the long 42, while a null userId writes only the int 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (userId == null) {
                parcel.writeInt(VALUE_NULL)
            } else {
                parcel.writeInt(VALUE_EXISTS)
                parcel.writeLong(userId)
            }
        }

        companion object CREATOR : Parcelable.Creator<Available> {

            /**
             * Any marker other than VALUE_NULL makes the reader consume a long, so this order must
             * match writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): Available? {
                return Available(
                    userId = if (parcel.readInt() == VALUE_NULL) null else parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<Available?> = arrayOfNulls(size)

            /**
             * Marker values shared by writeToParcel and createFromParcel; changing one breaks
             * reading of parcels that the other wrote.
             */
            private const val VALUE_EXISTS = 1
            private const val VALUE_NULL = 0
        }
    }

    data class Unavailable(
        val cause: Throwable
    ) : PurchaseAvailabilityResult() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The cause goes through Java serialization, and CREATOR reads it back with
            // readSerializable.
            parcel.writeSerializable(cause)
        }

        companion object CREATOR : Parcelable.Creator<Unavailable> {
            override fun createFromParcel(parcel: Parcel): Unavailable? =
                Unavailable(
                    cause = parcel.readSerializable() as Throwable
                )

            override fun newArray(size: Int): Array<Unavailable?> = arrayOfNulls(size)
        }
    }

    /**
     * The user id held by Available is not carried into the feature result.
     */
    fun toFeatureAvailabilityResult(): FeatureAvailabilityResult =
        when (this) {
            is Available -> FeatureAvailabilityResult.Available
            // Causes that are not RuStore errors are rethrown as they are
            is Unavailable -> FeatureAvailabilityResult.Unavailable(cause as? RuStoreException ?: throw cause)
        }
}
