/*
 * One general error from a shop answer: name, code and description, each possibly null.
 */
package ru.rustore.sdk.billingclient.model.common

public data class DigitalShopGeneralError(
    val name: String?,
    val code: Int?,
    val description: String?,
)
