package ru.rustore.sdk.billingclient.data

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

/**
 * Must match the service side exactly, since enforceInterface and queryLocalInterface both compare
 * it.
 */
private const val DESCRIPTOR = "ru.vk.store.provider.IPayTokenProvider"
/**
 * The only method. AIDL numbers methods from FIRST_CALL_TRANSACTION in declaration order.
 */
private const val TRANSACTION_GET_PAY_TOKEN = IBinder.FIRST_CALL_TRANSACTION

/**
 * Binder interface of the RuStore app's pay-token service, laid out as AIDL lays it out.
 */
internal interface IPayTokenProvider : IInterface {

    /**
     * Throws ServiceSpecificException with ERROR_USER_UNAUTHORIZED when no user is signed in to
     * RuStore.
     */
    fun getPayToken(applicationId: String, isPromoCodeActivation: Boolean): String

    /**
     * The service side: answers calls from other processes and, in its own process, is called
     * directly.
     */
    abstract class Stub : Binder(), IPayTokenProvider {
        /**
         * Lets queryLocalInterface return this stub itself when the caller is in the same process.
         */
        init {
            attachInterface(this, DESCRIPTOR)
        }

        override fun asBinder(): IBinder = this

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // Unknown codes go to Binder, which answers the system codes such as
            // INTERFACE_TRANSACTION.
            if (code != TRANSACTION_GET_PAY_TOKEN) return super.onTransact(code, data, reply, flags)
            // A parcel written for another interface is rejected here with SecurityException.
            data.enforceInterface(DESCRIPTOR)
            val token = try {
                // The read order must match the order Proxy writes in: the string first, then the
                // boolean as an int of 0 or 1. A null application id throws and is returned as an
                // error.
                getPayToken(requireNotNull(data.readString()), data.readInt() != 0)
            } catch (e: RuntimeException) {
                // The exception goes back through the reply, and the caller's readException
                // rethrows it.
                reply?.writeException(e)
                return true
            }
            reply?.writeNoException()
            reply?.writeString(token)
            return true
        }

        companion object {
            /**
             * In the same process this returns the stub and calls it directly. Otherwise every
             * call goes through Proxy.
             */
            fun asInterface(binder: IBinder): IPayTokenProvider =
                binder.queryLocalInterface(DESCRIPTOR) as? IPayTokenProvider ?: Proxy(binder)
        }
    }

    companion object {
        /**
         * Sent as the ServiceSpecificException error code.
         */
        const val ERROR_USER_UNAUTHORIZED = 1
    }
}

/**
 * The client side of a service in another process: the call and its answer cross as parcels.
 */
private class Proxy(private val remote: IBinder) : IPayTokenProvider {

    override fun asBinder(): IBinder = remote

    override fun getPayToken(applicationId: String, isPromoCodeActivation: Boolean): String {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken(DESCRIPTOR)
            data.writeString(applicationId)
            data.writeInt(if (isPromoCodeActivation) 1 else 0)
            // Flags of 0 make this a blocking two-way call, so reply is filled in when transact
            // returns.
            remote.transact(TRANSACTION_GET_PAY_TOKEN, data, reply, 0)
            // Rethrows an exception the service wrote, ServiceSpecificException among them.
            reply.readException()
            // A null token throws instead of being returned as a String.
            return requireNotNull(reply.readString())
        } finally {
            data.recycle()
            reply.recycle()
        }
    }
}
