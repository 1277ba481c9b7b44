package com.obvator.paylib.paylibnative.ui.core.longpolling

/**
 * How long each status request waits on the backend, and how often a timed-out wait is repeated.
 */
internal data class LongPollingConfig(
    val firstWaitSec: Long,
    val nextWaitSec: Long,
    val retriesLimit: Int,
)
