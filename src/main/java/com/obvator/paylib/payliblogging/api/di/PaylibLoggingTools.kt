/*
 * Exposes the logging module's logger factory to modules that depend on it.
 */
package com.obvator.paylib.payliblogging.api.di

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory

public interface PaylibLoggingTools {
    public val loggerFactory: PaylibLoggerFactory
}
