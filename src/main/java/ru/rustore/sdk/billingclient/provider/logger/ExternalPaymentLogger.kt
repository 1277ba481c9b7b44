/*
 * Leveled logging hook: each method takes an optional throwable and a lambda producing the message
 * on demand.
 */
package ru.rustore.sdk.billingclient.provider.logger

public interface ExternalPaymentLogger {
    public fun v(e: Throwable?, message: () -> String)
    public fun d(e: Throwable?, message: () -> String)
    public fun i(e: Throwable?, message: () -> String)
    public fun w(e: Throwable?, message: () -> String)
    public fun e(e: Throwable?, message: () -> String)
}
