package com.obvator.paylib.paylibpayment.api.domain

/**
 * The payment component reads it to build its payment info.
 */
public interface PaylibClientInfoProvider {
    /**
     * The id the host application is registered under.
     */
    public val applicationId: String
}
