package com.obvator.paylib.paylibdomain.api.config

/**
 * Given by the host through PaylibDomainDependencies and handed to the payment model.
 */
interface PaylibDomainFeatureFlags {

    /**
     * When set, an invoice that is already executed is reported as paid instead of offered again.
     */
    val isCheckInvoiceExecutedStatusEnabled: Boolean
}
