/*
 * Builds one tagged logger per request by wrapping the external factory's output in the adapter.
 */
package com.obvator.paylib.payliblogging.impl.logging

import com.obvator.paylib.payliblogging.api.logging.ExternalPaylibLoggerFactory
import com.obvator.paylib.payliblogging.api.logging.PaylibLogger
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import javax.inject.Inject

public class PaylibLoggerFactoryImpl @Inject constructor(
    private val externalFactory: ExternalPaylibLoggerFactory?
) : PaylibLoggerFactory {

    /**
     * A null factory still yields an adapter, one that discards every message.
     */
    override fun get(tag: String): PaylibLogger =
        ExternalPaylibLoggerAdapter(externalFactory?.create(tag))
}
