// Stand-in for the RuStore app's pay-token service (another program, package ru.vk.store, bound with action ru.vk.store.provider.RemotePayTokenProvider): issues a pay token to the signed-in user.
package ru.vk.store.provider

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.ServiceSpecificException
import java.util.UUID
import ru.rustore.sdk.billingclient.data.IPayTokenProvider

/**
 * The user signed in to the store app; nobody until a sign-in sets it.
 */
object StoreAccount {
    @Volatile
    var userId: Long? = null
}

class PayTokenProviderService : Service() {
    override fun onBind(intent: Intent): IBinder = object : IPayTokenProvider.Stub() {
        // Each call issues a new token; signed out, the store answers that no user is signed in.
        override fun getPayToken(applicationId: String, isPromoCodeActivation: Boolean): String {
            StoreAccount.userId
                ?: throw ServiceSpecificException(IPayTokenProvider.ERROR_USER_UNAUTHORIZED, "No user is signed in")
            return UUID.randomUUID().toString()
        }
    }
}
