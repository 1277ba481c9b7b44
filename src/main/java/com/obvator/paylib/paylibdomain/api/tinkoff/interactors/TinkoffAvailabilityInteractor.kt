/*
 * Read-only capability check reporting whether this payment option is supported.
 */
package com.obvator.paylib.paylibdomain.api.tinkoff.interactors

interface TinkoffAvailabilityInteractor {

    val isTinkoffSupported: Boolean
}
