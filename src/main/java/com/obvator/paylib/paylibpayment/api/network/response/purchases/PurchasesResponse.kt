/*
 * Answers of the purchase calls, each in the ResponseWithCode envelope with only code lacking a
 * default. The list and info answers add their data, the create answer adds the new ids, and the
 * confirm and delete answers carry the envelope alone.
 */
package com.obvator.paylib.paylibpayment.api.network.response.purchases

import com.obvator.paylib.paylibpayment.api.network.entity.purchases.Purchase
import com.obvator.paylib.paylibpayment.api.network.response.DigitalShopGeneralError
import com.obvator.paylib.paylibpayment.api.network.response.RequestMeta
import com.obvator.paylib.paylibpayment.api.network.response.ResponseWithCode

/**
 * A missing purchases list defaults to an empty list, so callers can iterate without a null check.
 */
public data class PurchasesResponse(
    override val meta: RequestMeta? = null,
    override val code: Int,
    override val errorMessage: String? = null,
    override val errorDescription: String? = null,
    override val errors: List<DigitalShopGeneralError>? = null,
    val purchases: List<Purchase> = emptyList(),
) : ResponseWithCode

/**
 * The new purchase and the invoice to pay it with.
 */
public data class CreatePurchaseResponse(
    override val meta: RequestMeta? = null,
    override val code: Int,
    override val errorMessage: String? = null,
    override val errorDescription: String? = null,
    override val errors: List<DigitalShopGeneralError>? = null,
    val purchaseId: String? = null,
    val invoiceId: String? = null,
) : ResponseWithCode

/**
 * Confirm and delete answers carry no data of their own, so success is read from code 0 alone.
 */
public data class ConfirmPurchaseResponse(
    override val meta: RequestMeta? = null,
    override val code: Int,
    override val errorMessage: String? = null,
    override val errorDescription: String? = null,
    override val errors: List<DigitalShopGeneralError>? = null,
) : ResponseWithCode

public data class DeletePurchaseResponse(
    override val meta: RequestMeta? = null,
    override val code: Int,
    override val errorMessage: String? = null,
    override val errorDescription: String? = null,
    override val errors: List<DigitalShopGeneralError>? = null,
) : ResponseWithCode

/**
 * purchase defaults to null, so it is absent both on an error code and when the answer omits it;
 * check code before treating null as not found.
 */
public data class PurchaseInfoResponse(
    override val meta: RequestMeta? = null,
    override val code: Int,
    override val errorMessage: String? = null,
    override val errorDescription: String? = null,
    override val errors: List<DigitalShopGeneralError>? = null,
    val purchase: Purchase? = null,
) : ResponseWithCode
