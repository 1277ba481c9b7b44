/*
 * Gets a pay token string from the installed RuStore app and exposes it as a suspending call.
 * provide wraps getPayTokenInternal in a cancellable coroutine and turns its two callbacks into a
 * resume or a resumeWithException. getPayTokenInternal checks that RuStore is installed, finds the
 * service that handles ACTION, and binds a PayTokenProviderServiceConnection to it. The connection
 * reports the token or the error and then unbinds. Exceptions thrown before binding are logged and
 * also end the coroutine with that exception.
 */
package ru.rustore.sdk.billingclient.data

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.util.Log
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.rustore.sdk.core.exception.RuStoreNotInstalledException
import ru.rustore.sdk.core.exception.RuStoreOutdatedException
import ru.rustore.sdk.core.util.findRuStoreServiceComponentName
import ru.rustore.sdk.core.util.RuStoreUtils
import ru.rustore.sdk.core.util.unbindServiceSafely
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class RuStoreAppPayTokenProvider {

    /**
     * force is passed on as isPromoCodeActivation. The isActive checks stop a cancelled or already
     * finished continuation from being resumed again, since resuming twice throws.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun provide(context: Context, force: Boolean, applicationId: String) =
        suspendCancellableCoroutine<String> { continuation ->
            try {
                getPayTokenInternal(
                    context = context,
                    applicationId = applicationId,
                    isPromoCodeActivation = force,
                    onGetPayToken = { if (continuation.isActive) continuation.resume(it) },
                    onFail = { if (continuation.isActive) continuation.resumeWithException(it) },
                )
            } catch (ex: Exception) {
                // Only synchronous failures land here, such as the not-installed and outdated
                // exceptions or a failing bindService. Later errors come through onFail instead.
                Log.e("PayTokenRepository", "getPayToken", ex)
                if (continuation.isActive) continuation.resumeWithException(ex)
            }
        }

    private fun getPayTokenInternal(
        context: Context,
        applicationId: String,
        isPromoCodeActivation: Boolean,
        onGetPayToken: (String) -> Unit,
        onFail: (Throwable) -> Unit,
    ) {
        if (!RuStoreUtils.isRuStoreInstalled(context)) throw RuStoreNotInstalledException()

        val intent = Intent(ACTION)
        val resolveInfo = context.packageManager.queryIntentServices(intent, 0)

        val componentName = resolveInfo.findRuStoreServiceComponentName()
        // RuStore is installed, but no service for ACTION could be resolved, so the installed
        // version counts as outdated.
        if (componentName == null) throw RuStoreOutdatedException()
        intent.component = componentName

        // The connection unbinds itself once a result or an error arrives
        lateinit var serviceConnection: ServiceConnection
        // lateinit lets the callbacks refer to the connection that is still being built, so each
        // one can unbind it.
        serviceConnection = PayTokenProviderServiceConnection(
            isPromoCodeActivation = isPromoCodeActivation,
            applicationId = applicationId,
            onGetPayToken = {
                onGetPayToken(it)
                context.unbindServiceSafely(serviceConnection)
            },
            onFail = {
                onFail(it)
                context.unbindServiceSafely(serviceConnection)
            },
        )

        // Binding is asynchronous, so the token or error arrives later through the connection's
        // callbacks, not from this call.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    private companion object {
        @Deprecated("")
        const val ACTION = "ru.vk.store.provider.RemotePayTokenProvider"
    }
}
