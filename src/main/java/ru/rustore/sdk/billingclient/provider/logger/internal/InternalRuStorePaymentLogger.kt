/*
 * Adapts the public ExternalPaymentLogger to Paylib's ExternalPaylibLogger interface, so that the
 * library's log calls at every level reach the app's logger. Each level forwards the throwable and
 * the lazy message lambda unchanged. The lambda is never called here, so the message text is built
 * only if the wrapped logger invokes it.
 */
package ru.rustore.sdk.billingclient.provider.logger.internal

import com.obvator.paylib.payliblogging.api.logging.ExternalPaylibLogger

import ru.rustore.sdk.billingclient.provider.logger.ExternalPaymentLogger

/**
 * @suppress
 * (Его мы скрываем от разработчика)
 * Реализация внутреннего интерфейса [ExternalPaylibLogger]
 */
internal class InternalRuStorePaymentLogger(
    private val externalPaymentLogger: ExternalPaymentLogger
) : ExternalPaylibLogger {

    override fun v(e: Throwable?, message: () -> String) {
        externalPaymentLogger.v(e, message)
    }

    override fun d(e: Throwable?, message: () -> String) {
        externalPaymentLogger.d(e, message)
    }

    override fun i(e: Throwable?, message: () -> String) {
        externalPaymentLogger.i(e, message)
    }

    override fun w(e: Throwable?, message: () -> String) {
        externalPaymentLogger.w(e, message)
    }

    override fun e(e: Throwable?, message: () -> String) {
        externalPaymentLogger.e(e, message)
    }

}
