/*
 * Sends purchase requests for the app's package and maps each reply to an API response type. Every
 * public method follows the same steps: log, build a path from PurchasesApi using the package name
 * from PaymentInfoProvider, and pass PurchasesContextProvider.info() to ApiNetworkClient. Put and
 * post calls also send a JSON body encoded by JsonFormatProvider, and every call hands over a
 * private parse function. Each parser decodes the body into its own JSON type and calls mapFromJs
 * with a RequestMeta built from the response's network id. createPurchase and getPurchases use the
 * same path, one with post and the other with get.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.purchases

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibpayment.api.network.entity.purchases.PurchaseState
import com.obvator.paylib.paylibpayment.api.network.purchases.PurchasesNetworkClient
import com.obvator.paylib.paylibpayment.api.network.response.RequestMeta
import com.obvator.paylib.paylibpayment.api.network.response.purchases.ConfirmPurchaseResponse
import com.obvator.paylib.paylibpayment.api.network.response.purchases.CreatePurchaseResponse
import com.obvator.paylib.paylibpayment.api.network.response.purchases.DeletePurchaseResponse
import com.obvator.paylib.paylibpayment.api.network.response.purchases.PurchaseInfoResponse
import com.obvator.paylib.paylibpayment.api.network.response.purchases.PurchasesResponse
import com.obvator.paylib.paylibpayment.impl.domain.info.PaymentInfoProvider
import com.obvator.paylib.paylibpayment.impl.domain.network.data.ApiNetworkClient
import com.obvator.paylib.paylibpayment.impl.domain.network.data.NetworkResponse
import com.obvator.paylib.paylibpayment.impl.domain.network.json.JsonFormatProvider
import com.obvator.paylib.paylibpayment.impl.domain.network.request.purchases.ConfirmPurchaseRequestJson
import com.obvator.paylib.paylibpayment.impl.domain.network.request.purchases.CreatePurchaseRequestJson
import com.obvator.paylib.paylibpayment.impl.domain.network.response.purchases.ConfirmPurchaseJson
import com.obvator.paylib.paylibpayment.impl.domain.network.response.purchases.CreatePurchaseJson
import com.obvator.paylib.paylibpayment.impl.domain.network.response.purchases.DeletePurchaseJson
import com.obvator.paylib.paylibpayment.impl.domain.network.response.purchases.GetPurchaseInfoJson
import com.obvator.paylib.paylibpayment.impl.domain.network.response.purchases.GetPurchasesJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import javax.inject.Inject

internal class PurchasesNetworkClientImpl @Inject constructor(
    private val purchasesUrlPathProvider: PurchasesApi,
    private val networkClient: ApiNetworkClient,
    private val infoProvider: PaymentInfoProvider,
    private val json: JsonFormatProvider,
    loggerFactory: PaylibLoggerFactory,
) : PurchasesNetworkClient {

    private val logger = loggerFactory.get("PurchasesNetworkClientImpl")

    /**
     * Decodes the body as ConfirmPurchaseJson and tags the result with the response's network id;
     * a mismatched body makes decodeFromString throw.
     */
    private fun parseConfirmPurchaseResponse(response: NetworkResponse): ConfirmPurchaseResponse {
        return json.decodeFromString<ConfirmPurchaseJson>(response.body)
            .mapFromJs(RequestMeta(response.info.networkInfo.networkId))
    }

    override suspend fun confirmPurchase(
        purchaseId: String,
        developerPayload: String,
    ): ConfirmPurchaseResponse {
        // Only purchaseId appears in the log; developerPayload is not written.
        logger.d { "confirmPurchase($purchaseId)" }

        // Confirmation is a put to the purchase's own path, and its body contains only
        // developerPayload, wrapped in ConfirmPurchaseRequestJson.
        return networkClient.put(
            purchasesUrlPathProvider.confirmPurchase(infoProvider.getPackageName(), purchaseId),
            PurchasesContextProvider.info(),
            json.encodeToString(ConfirmPurchaseRequestJson(developerPayload)),
            ::parseConfirmPurchaseResponse,
        )
    }

    /**
     * Same decode-and-tag pattern as the other parsers, using CreatePurchaseJson.
     */
    private fun parseCreatePurchaseResponse(response: NetworkResponse): CreatePurchaseResponse {
        return json.decodeFromString<CreatePurchaseJson>(response.body)
            .mapFromJs(RequestMeta(response.info.networkInfo.networkId))
    }

    override suspend fun createPurchase(
        productId: String,
        orderId: String,
        productQuantity: Int?,
        developerPayload: String
    ): CreatePurchaseResponse {
        // Unlike the other methods, this log line includes none of the arguments.
        logger.d { "createPurchase" }

        // Creation posts to the same path that getPurchases reads; productQuantity is nullable and
        // passed into the request object unchanged, so how a null is encoded depends on
        // CreatePurchaseRequestJson and the json settings.
        return networkClient.post(
            purchasesUrlPathProvider.getPurchases(infoProvider.getPackageName()),
            PurchasesContextProvider.info(),
            json.encodeToString(
                CreatePurchaseRequestJson(
                    productId,
                    orderId,
                    productQuantity,
                    developerPayload
                )
            ),
            ::parseCreatePurchaseResponse,
        )
    }

    /**
     * Same decode-and-tag pattern, using DeletePurchaseJson.
     */
    private fun parseDeletePurchaseResponse(response: NetworkResponse): DeletePurchaseResponse {
        return json.decodeFromString<DeletePurchaseJson>(response.body)
            .mapFromJs(RequestMeta(response.info.networkInfo.networkId))
    }

    override suspend fun deletePurchase(purchaseId: String): DeletePurchaseResponse {
        logger.d { "deletePurchase($purchaseId)" }

        // Deletion sends no extra body parameters; the null is given by name, and the parser
        // follows positionally.
        return networkClient.delete(
            purchasesUrlPathProvider.deletePurchase(infoProvider.getPackageName(), purchaseId),
            PurchasesContextProvider.info(),
            requestAdditionalBodyJsonParams = null,
            ::parseDeletePurchaseResponse,
        )
    }

    /**
     * Same decode-and-tag pattern, using GetPurchaseInfoJson.
     */
    private fun parsePurchaseInfoResponse(response: NetworkResponse): PurchaseInfoResponse {
        return json.decodeFromString<GetPurchaseInfoJson>(response.body)
            .mapFromJs(RequestMeta(response.info.networkInfo.networkId))
    }

    override suspend fun getPurchaseInfo(
        purchaseId: String,
        purchaseState: PurchaseState,
        waitSec: Int?
    ): PurchaseInfoResponse {
        // purchaseState and waitSec are not logged, only purchaseId.
        logger.d { "getPurchaseInfo($purchaseId)" }

        // waitSec is used twice: inside the path, and again, converted to Long, as the last
        // argument of get; for example waitSec = 30 gives 30L there, and a null waitSec passes
        // null to both.
        return networkClient.get(
            purchasesUrlPathProvider.getPurchaseInfo(
                infoProvider.getPackageName(),
                purchaseId,
                purchaseState,
                waitSec
            ),
            PurchasesContextProvider.info(),
            ::parsePurchaseInfoResponse,
            waitSec?.toLong()
        )
    }

    /**
     * Same decode-and-tag pattern, using GetPurchasesJson.
     */
    private fun parsePurchasesResponse(response: NetworkResponse): PurchasesResponse {
        return json.decodeFromString<GetPurchasesJson>(response.body)
            .mapFromJs(RequestMeta(response.info.networkInfo.networkId))
    }

    override suspend fun getPurchases(): PurchasesResponse {
        logger.d { "getPurchases" }

        // This is the path createPurchase posts to; here it is read with get and no extra
        // arguments.
        return networkClient.get(
            purchasesUrlPathProvider.getPurchases(infoProvider.getPackageName()),
            PurchasesContextProvider.info(),
            ::parsePurchasesResponse,
        )
    }
}
