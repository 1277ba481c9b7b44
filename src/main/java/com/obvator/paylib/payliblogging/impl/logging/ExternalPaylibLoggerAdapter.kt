/*
 * Adapts a nullable external logger to the PaylibLogger interface, passing each level's throwable
 * and lazy message through unchanged.
 */
package com.obvator.paylib.payliblogging.impl.logging

import com.obvator.paylib.payliblogging.api.logging.ExternalPaylibLogger
import com.obvator.paylib.payliblogging.api.logging.PaylibLogger

public class ExternalPaylibLoggerAdapter(
    private val externalLogger: ExternalPaylibLogger?
) : PaylibLogger {

    /**
     * With no external logger, every call does nothing and the message lambda is never invoked.
     */
    override fun e(e: Throwable?, message: () -> String) {
        externalLogger?.e(e, message)
    }

    override fun d(e: Throwable?, message: () -> String) {
        externalLogger?.d(e, message)
    }

    override fun i(e: Throwable?, message: () -> String) {
        externalLogger?.i(e, message)
    }

    override fun v(e: Throwable?, message: () -> String) {
        externalLogger?.v(e, message)
    }

    override fun w(e: Throwable?, message: () -> String) {
        externalLogger?.w(e, message)
    }
}
