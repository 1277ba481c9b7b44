package ru.rustore.sdk.billingclient.data

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.ServiceSpecificException
import ru.rustore.sdk.core.exception.RuStoreUserUnauthorizedException

/**
 * Asks the RuStore pay-token service for a token as soon as it is connected; exactly one of the
 * callbacks gets the answer.
 */
internal class PayTokenProviderServiceConnection(
    private val isPromoCodeActivation: Boolean,
    private val applicationId: String,
    private val onGetPayToken: (String) -> Unit,
    private val onFail: (Throwable) -> Unit,
) : ServiceConnection {

    @Suppress("TooGenericExceptionCaught")
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // ServiceConnection callbacks run on the main thread, so this binder call blocks it until
        // the service answers.
        val token = try {
            IPayTokenProvider.Stub.asInterface(requireNotNull(service))
                .getPayToken(applicationId, isPromoCodeActivation)
        } catch (e: ServiceSpecificException) {
            // Only code 1 becomes the typed unauthorized exception. Any other service-specific
            // code is passed on as is.
            return onFail(
                if (e.errorCode == IPayTokenProvider.ERROR_USER_UNAUTHORIZED) RuStoreUserUnauthorizedException() else e
            )
        } catch (e: Exception) {
            return onFail(e)
        }
        onGetPayToken(token)
    }

    // The answer is given within onServiceConnected (a service dying during the call throws
    // there), so a later disconnect has nothing left to report.
    override fun onServiceDisconnected(name: ComponentName?) = Unit
}
