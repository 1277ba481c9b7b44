package com.obvator.paylib.paylibdomain.api.sbol.interactors

interface SbolAvailabilityInteractor {

    /**
     * True when an installed app takes sbolpay links.
     */
    fun isSbolPayAvailable(): Boolean
}
