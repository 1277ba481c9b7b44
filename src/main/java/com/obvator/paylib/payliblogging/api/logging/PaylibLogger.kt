/*
 * Defines the logger the library's own code calls, as in logger.d { ... }. The throwable defaults
 * to null, and the factory returns a logger for a given tag.
 */
package com.obvator.paylib.payliblogging.api.logging

public interface PaylibLogger {
    public fun e(e: Throwable? = null, message: () -> String)
    public fun d(e: Throwable? = null, message: () -> String)
    public fun i(e: Throwable? = null, message: () -> String)
    public fun v(e: Throwable? = null, message: () -> String)
    public fun w(e: Throwable? = null, message: () -> String)
}

public interface PaylibLoggerFactory {
    public fun get(tag: String): PaylibLogger
}
