package com.obvator.paylib.paylibpayment.impl.domain.network.data

/**
 * A successful answer: its body and the id the backend gave the call.
 */
internal class NetworkResponse(val body: String, val info: Info) {
    class Info(val networkInfo: NetworkInfo)

    /**
     * Null when the answer carries no X-Request-Id header.
     */
    class NetworkInfo(val networkId: String?)
}
