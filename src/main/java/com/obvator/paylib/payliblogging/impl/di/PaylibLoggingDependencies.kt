/*
 * Host input to the logging module; the external logger factory may be null.
 */
package com.obvator.paylib.payliblogging.impl.di

import com.obvator.paylib.payliblogging.api.logging.ExternalPaylibLoggerFactory

public interface PaylibLoggingDependencies {
    public val externalLoggerFactory: ExternalPaylibLoggerFactory?
}
