// Stand-in for the billing backend the payment library calls (products, purchases, invoices, cards): a local HTTP server on loopback that keeps everything in memory and answers unpaid unless a test lets it accept payments.
package com.obvator.paylib.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.random.Random
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Calls and answers follow the payment library's wire format: the store's calls under
 * "products/{package}" and "purchases/{package}[/{purchaseId}]" answer {"code", "message", ...};
 * the payment calls under "smartpay/v1/cards/" and "smartpay/v1/invoices/{invoiceId}" answer
 * {"error": {"code", "message"}, ...}. Every call needs an Authorization header.
 */
class BillingBackendStandIn {

    private class Product(
        val id: String,
        val type: String,
        val price: Int,
        val title: String,
        val description: String,
    )

    private class Purchase(
        val id: String,
        val packageName: String,
        val product: Product,
        val invoiceId: String,
        val orderId: String?,
        val quantity: Int,
        val developerPayload: String?,
        val time: String,
        @Volatile var state: String,
    )

    private class Invoice(val id: String, val purchaseId: String, val amount: Int, val title: String, val quantity: Int) {
        @Volatile var status = "created"
        @Volatile var smsCode: String? = null
        @Volatile var smsAttemptsLeft = 3
        @Volatile var cardNumber: String? = null
    }

    private val executor: ExecutorService = Executors.newCachedThreadPool()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val products = ConcurrentHashMap<String, Product>()
    private val purchases = ConcurrentHashMap<String, Purchase>()
    private val invoices = ConcurrentHashMap<String, Invoice>()
    private val cards = ConcurrentHashMap<String, String>()

    /** Until a test sets this, every payment is declined and nothing becomes paid. */
    @Volatile
    var acceptPayments = false

    /** The one token accepted (403 for others); null accepts any non-blank token. */
    @Volatile
    var acceptedToken: String? = null

    @Volatile
    private var nextFailure: Int? = null

    val baseUrl: String
        get() = "http://${server.address.address.hostAddress}:${server.address.port}/"

    init {
        addProduct("full_game_version", "NON_CONSUMABLE", 19900, "Full game version", "The whole game, without time limits")
        server.executor = executor
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
    }

    fun start(): BillingBackendStandIn = apply { server.start() }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    fun addProduct(productId: String, type: String, price: Int, title: String, description: String) {
        products[productId] = Product(productId, type, price, title, description)
    }

    /** The next call is answered with this HTTP status, as a failing backend would. */
    fun failNextCall(httpStatus: Int) {
        nextFailure = httpStatus
    }

    /** A saved card, as the card form of the bank's page leaves it; gives its id. */
    fun saveCard(): String = UUID.randomUUID().toString().also { cards[it] = "•••• " + Random.nextInt(1000, 10000) }

    /** The code "sent by SMS" for the mobile payment of an invoice. */
    fun smsCode(invoiceId: String): String? = invoices[invoiceId]?.smsCode

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = exchange.requestBody.readBytes().decodeToString()
            .let { if (it.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(it).jsonObject }
        if (path.firstOrNull() == "pay") {
            // The page a payment or a new card is finished on; it only tells the state.
            val invoice = invoices[path.getOrNull(1)]
            val text = if (invoice != null) "Invoice ${invoice.id}: ${invoice.status}" else "Card ${path.getOrNull(1)} saved"
            respond(exchange, 200, "<html><body>$text</body></html>", "text/html")
            return
        }
        val token = exchange.requestHeaders.getFirst("Authorization")
        val failure = nextFailure.also { nextFailure = null }
        when {
            token.isNullOrBlank() -> respond(exchange, 401, shop(401, "No authorization token"))
            acceptedToken.let { it != null && it != token } -> respond(exchange, 403, shop(403, "Token refused"))
            failure != null -> respond(exchange, failure, shop(failure, "Backend failure"))
            path.firstOrNull() == "products" && path.size == 2 -> respond(exchange, 200, products(query))
            path.firstOrNull() == "purchases" && path.size in 2..3 -> purchases(exchange, path, query, body)
            path.take(3) == listOf("smartpay", "v1", "cards") -> cards(exchange, path.getOrNull(3), body)
            path.take(3) == listOf("smartpay", "v1", "invoices") && path.size >= 4 ->
                invoices(exchange, invoices[path[3]], path.drop(4), query, body)
            else -> respond(exchange, 404, shop(404, "Unknown call"))
        }
    }

    private fun products(query: Map<String, String>): JsonObject {
        val ids = query["productIds"].orEmpty().split(',')
        return shop(0, null) {
            putJsonArray("products") { ids.mapNotNull { products[it] }.forEach { add(it.json()) } }
        }
    }

    private fun purchases(exchange: HttpExchange, path: List<String>, query: Map<String, String>, body: JsonObject) {
        val packageName = path[1]
        val method = exchange.requestMethod
        if (path.size == 2) {
            when (method) {
                "GET" -> respond(exchange, 200, shop(0, null) {
                    putJsonArray("purchases") { purchases.values.filter { it.packageName == packageName }.forEach { add(it.json()) } }
                })
                "POST" -> createPurchase(exchange, packageName, body)
                else -> respond(exchange, 405, shop(405, "Method not allowed"))
            }
            return
        }
        val purchase = purchases[path[2]]?.takeIf { it.packageName == packageName }
            ?: return respond(exchange, 404, shop(404, "Purchase not found"))
        when (method) {
            "GET" -> {
                val state = query["state"]
                waitFor(query["waitSec"]) { purchase.state == state }
                respond(exchange, 200, shop(0, null) { put("purchase", purchase.json()) })
            }
            // A paid purchase is confirmed; a consumable one is used up by it.
            "PUT" -> if (purchase.state != "PAID") {
                respond(exchange, 200, shop(409, "Purchase is ${purchase.state}, not PAID"))
            } else {
                purchase.state = if (purchase.product.type == "CONSUMABLE") "CONSUMED" else "CONFIRMED"
                respond(exchange, 200, shop(0, null))
            }
            // Only a purchase not paid yet can be deleted; its invoice is cancelled with it.
            "DELETE" -> if (purchase.state != "CREATED" && purchase.state != "INVOICE_CREATED") {
                respond(exchange, 200, shop(409, "Purchase is ${purchase.state}"))
            } else {
                purchases.remove(purchase.id)
                invoices[purchase.invoiceId]?.status = "cancelled"
                respond(exchange, 200, shop(0, null))
            }
            else -> respond(exchange, 405, shop(405, "Method not allowed"))
        }
    }

    private fun createPurchase(exchange: HttpExchange, packageName: String, body: JsonObject) {
        val product = products[body.string("productId")]
            ?: return respond(exchange, 200, shop(404, "Product not found"))
        val quantity = body["quantity"]?.jsonPrimitive?.intOrNull ?: 1
        val purchase = Purchase(
            id = UUID.randomUUID().toString(),
            packageName = packageName,
            product = product,
            invoiceId = UUID.randomUUID().toString(),
            orderId = body.string("orderId"),
            quantity = quantity,
            developerPayload = body.string("developerPayload"),
            time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(Date()),
            state = "INVOICE_CREATED",
        )
        invoices[purchase.invoiceId] = Invoice(purchase.invoiceId, purchase.id, product.price * quantity, product.title, quantity)
        purchases[purchase.id] = purchase
        respond(exchange, 200, shop(0, null) {
            put("purchaseId", purchase.id)
            put("invoiceId", purchase.invoiceId)
        })
    }

    private fun cards(exchange: HttpExchange, cardId: String?, body: JsonObject) {
        when {
            exchange.requestMethod == "GET" -> respond(exchange, 200, smartPay(0, null) { putCards() })
            exchange.requestMethod == "POST" -> {
                val id = saveCard()
                // A card added for an invoice pays it on the same page, once payments are accepted.
                body.string("orderId")?.let(invoices::get)?.takeIf { acceptPayments && it.status == "created" }?.let { execute(it, cards[id]) }
                respond(exchange, 200, smartPay(0, null) {
                    if (body.string("returnDeeplink") != null) put("sbolPayDeepLink", "sbolpay://cards/$id") else put("formUrl", "${baseUrl}pay/$id")
                })
            }
            exchange.requestMethod == "DELETE" && cards.remove(cardId) != null -> respond(exchange, 200, smartPay(0, null))
            else -> respond(exchange, 404, smartPay(404, "Card not found"))
        }
    }

    private fun invoices(exchange: HttpExchange, invoice: Invoice?, rest: List<String>, query: Map<String, String>, body: JsonObject) {
        if (invoice == null) return respond(exchange, 404, smartPay(404, "Invoice not found"))
        when {
            exchange.requestMethod == "GET" && (rest.isEmpty() || rest == listOf("full")) -> {
                val status = query["status"]
                val reached = waitFor(query["waitSec"]) { invoice.status == status }
                respond(exchange, 200, smartPay(0, null) { putInvoice(invoice, status != null && !reached) })
            }
            exchange.requestMethod != "POST" -> respond(exchange, 405, smartPay(405, "Method not allowed"))
            invoice.status != "created" -> respond(exchange, 200, smartPay(409, "Invoice is ${invoice.status}"))
            rest.isEmpty() -> pay(exchange, invoice, body)
            rest == listOf("sms") && invoice.smsCode != null -> {
                invoice.smsCode = newSmsCode()
                respond(exchange, 200, smartPay(0, null) { putSmsConstraints(invoice) })
            }
            rest == listOf("sms", "verify") && invoice.smsCode != null -> when {
                body.string("code") != invoice.smsCode -> {
                    invoice.smsAttemptsLeft--
                    respond(exchange, 200, smartPay(5402, "Wrong code") { putSmsConstraints(invoice) })
                }
                !acceptPayments -> respond(exchange, 200, smartPay(5001, "Payment declined"))
                else -> {
                    execute(invoice, null)
                    respond(exchange, 200, smartPay(0, null))
                }
            }
            else -> respond(exchange, 409, smartPay(409, "No mobile payment started"))
        }
    }

    private fun pay(exchange: HttpExchange, invoice: Invoice, body: JsonObject) {
        val cardId = body.string("cardId")
        when (body.string("paymentWay")) {
            "CARD" -> when {
                cardId != null && cards[cardId] == null -> respond(exchange, 200, smartPay(404, "Card not found"))
                !acceptPayments -> respond(exchange, 200, smartPay(5001, "Payment declined"))
                else -> {
                    execute(invoice, cards[cardId])
                    respond(exchange, 200, smartPay(0, null))
                }
            }
            "MOBILE" -> {
                invoice.smsCode = newSmsCode()
                respond(exchange, 200, smartPay(0, null) { putSmsConstraints(invoice) })
            }
            // The bank's page or app takes the payment; here it goes through only when accepted.
            "NEW", "SBP", "TINKOFFPAY", "SBOLPAY" -> {
                if (acceptPayments) execute(invoice, null)
                respond(exchange, 200, smartPay(0, null) {
                    if (body.string("paymentWay") == "SBOLPAY") put("sbolPayDeepLink", "sbolpay://invoices/${invoice.id}") else put("formUrl", "${baseUrl}pay/${invoice.id}")
                })
            }
            else -> respond(exchange, 200, smartPay(400, "Unknown payment way"))
        }
    }

    private fun execute(invoice: Invoice, cardNumber: String?) {
        invoice.cardNumber = cardNumber
        invoice.status = "executed"
        // A paid non-consumable is the buyer's at once; other purchases wait for the app to confirm them.
        purchases[invoice.purchaseId]?.let { it.state = if (it.product.type == "NON_CONSUMABLE") "CONFIRMED" else "PAID" }
    }

    private fun newSmsCode() = Random.nextInt(1000, 10000).toString()

    /** Holds a long poll until the condition holds or waitSec has passed; tells whether it holds. */
    private fun waitFor(waitSec: String?, condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + (waitSec?.toLongOrNull() ?: 0) * 1000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        return condition()
    }

    private fun Product.json() = buildJsonObject {
        put("productId", id)
        put("productType", type)
        put("productStatus", "ACTIVE")
        put("priceLabel", "${price / 100} ₽")
        put("price", price)
        put("currency", "RUB")
        put("language", "ru-RU")
        put("title", title)
        put("description", description)
    }

    private fun Purchase.json() = buildJsonObject {
        put("purchaseId", id)
        put("productId", product.id)
        put("productType", product.type)
        put("invoiceId", invoiceId)
        put("description", product.description)
        put("language", "ru-RU")
        put("purchaseTime", time)
        put("orderId", orderId)
        put("amountLabel", "${product.price * quantity / 100} ₽")
        put("amount", product.price * quantity)
        put("currency", "RUB")
        put("quantity", quantity)
        put("purchaseState", state)
        put("developerPayload", developerPayload)
    }

    private fun JsonObjectBuilder.putCards() = putJsonArray("cards") {
        cards.forEach { (id, info) ->
            add(buildJsonObject {
                put("id", id)
                put("info", info)
                put("paymentWay", "CARD")
            })
        }
    }

    private fun JsonObjectBuilder.putInvoice(invoice: Invoice, timedOut: Boolean) {
        put("invoiceId", invoice.id)
        put("invoiceStatus", invoice.status)
        put("title", invoice.title)
        put("visibleAmount", "${invoice.amount / 100} ₽")
        putJsonObject("quantity") {
            put("value", invoice.quantity)
            put("measure", "pcs")
        }
        put("cardNumber", invoice.cardNumber)
        putCards()
        put("paymentWays", buildJsonArray {
            (listOf("NEW", "SBP", "MOBILE", "TINKOFFPAY", "SBOLPAY") + if (cards.isEmpty()) emptyList() else listOf("CARD")).forEach {
                add(buildJsonObject {
                    put("type", it)
                    put("actionTitle", "Pay")
                })
            }
        })
        put("isLongPollingTimedOut", timedOut)
    }

    private fun JsonObjectBuilder.putSmsConstraints(invoice: Invoice) = putJsonObject("smsConfirmConstraints") {
        put("smsCodeLength", 4)
        put("resendTimeoutSec", 60)
        put("attemptsLeft", invoice.smsAttemptsLeft)
    }

    private fun shop(code: Int, message: String?, payload: JsonObjectBuilder.() -> Unit = {}) = buildJsonObject {
        put("code", code)
        put("message", message)
        payload()
    }

    private fun smartPay(code: Int, message: String?, payload: JsonObjectBuilder.() -> Unit = {}) = buildJsonObject {
        putJsonObject("error") {
            put("code", code)
            put("message", message)
        }
        payload()
    }

    private fun JsonObject.string(key: String) = this[key]?.jsonPrimitive?.contentOrNull

    private fun respond(exchange: HttpExchange, status: Int, body: JsonObject) =
        respond(exchange, status, body.toString(), "application/json")

    private fun respond(exchange: HttpExchange, status: Int, body: String, contentType: String) {
        val bytes = body.encodeToByteArray()
        val traceId = exchange.requestHeaders.getFirst("b3")?.substringBefore('-')
        exchange.responseHeaders.add("Content-Type", "$contentType; charset=utf-8")
        exchange.responseHeaders.add("X-Request-Id", traceId ?: UUID.randomUUID().toString())
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
