/*
 * Defines the logger a host plugs in, with one method per level. Each method takes a nullable
 * throwable and a message lambda with no defaults, so the host must implement all five.
 */
package com.obvator.paylib.payliblogging.api.logging

public interface ExternalPaylibLogger {
    public fun e(e: Throwable?, message: () -> String)
    public fun d(e: Throwable?, message: () -> String)
    public fun i(e: Throwable?, message: () -> String)
    public fun v(e: Throwable?, message: () -> String)
    public fun w(e: Throwable?, message: () -> String)
}

public interface ExternalPaylibLoggerFactory {
    public fun create(tag: String): ExternalPaylibLogger
}
