/*
 * Supplies Paylib with loggers. For each tag, it asks the app's ExternalPaymentLoggerFactory for a
 * logger and wraps that logger in InternalRuStorePaymentLogger.
 */
package ru.rustore.sdk.billingclient.provider.logger.internal

import com.obvator.paylib.payliblogging.api.logging.ExternalPaylibLogger
import com.obvator.paylib.payliblogging.api.logging.ExternalPaylibLoggerFactory

import ru.rustore.sdk.billingclient.provider.logger.ExternalPaymentLoggerFactory

/**
 * @suppress
 * (Его мы скрываем от разработчика)
 */
internal class InternalRuStorePaymentLoggerFactory(
    private val externalPaymentLoggerFactory: ExternalPaymentLoggerFactory
) : ExternalPaylibLoggerFactory {

    /**
     * A new wrapper is made on every call, and nothing is cached by tag here.
     */
    override fun create(tag: String): ExternalPaylibLogger {
        return InternalRuStorePaymentLogger(externalPaymentLoggerFactory.create(tag))
    }
}
