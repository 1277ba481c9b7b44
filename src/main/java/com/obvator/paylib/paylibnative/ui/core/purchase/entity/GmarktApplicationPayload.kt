/*
 * Purchase target for an application: a required application id with an optional developer
 * payload.
 */
package com.obvator.paylib.paylibnative.ui.core.purchase.entity

internal data class GmarktApplicationPayload(
    val applicationId: String,
    val developerPayload: String?,
) : PurchaseEntity
