/*
 * Creates a logger for a tag; as a fun interface it accepts a lambda.
 */
package ru.rustore.sdk.billingclient.provider.logger

public fun interface ExternalPaymentLoggerFactory {
    public fun create(tag: String): ExternalPaymentLogger
}
