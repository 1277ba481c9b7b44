/*
 * Keeps the older singleton-style API on RuStoreBillingClient.Companion as deprecated extensions
 * that delegate to RuStoreBillingClientFactory. The full init hands its arguments to
 * RuStoreBillingClientFactory.init. The two shorter init overloads call the full init with logging
 * off. onNewIntent, products and purchases take no setup arguments and read
 * RuStoreBillingClientFactory.singleton instead. Every ReplaceWith points IDE quick fixes at
 * RuStoreBillingClientFactory.create.
 */
package ru.rustore.sdk.billingclient.utils.pub

import android.app.Application
import android.content.Intent

import ru.rustore.sdk.billingclient.RuStoreBillingClient
import ru.rustore.sdk.billingclient.RuStoreBillingClientFactory
import ru.rustore.sdk.billingclient.provider.logger.ExternalPaymentLoggerFactory
import ru.rustore.sdk.billingclient.usecase.ProductsUseCase
import ru.rustore.sdk.billingclient.usecase.PurchasesUseCase

/**
 * This deprecation text is shared by every declaration below. It tells callers to build the client
 * with create() instead of relying on the singleton.
 */
private const val DEPRECATED_MESSAGE =
    "Создавайте RuStoreBillingClient через create(), без необходимости использовать singleton."
/**
 * Listed in each ReplaceWith's imports so that an applied quick fix also adds the factory import.
 */
private const val IMPORT_FACTORY = "ru.rustore.sdk.billingclient.RuStoreBillingClientFactory"
/**
 * Prefix joined with a member name in the onNewIntent, products and purchases replacements, for
 * example "$REPLACE_WITH_FACTORY_CREATE.products". It inserts fixed literal arguments rather than
 * the caller's own values.
 */
private const val REPLACE_WITH_FACTORY_CREATE = "RuStoreBillingClientFactory" +
        ".create(context, \"consoleApplicationId\", \"deeplinkScheme\", { tag -> PaymentLogger(tag) }, true)"

/**
 * @param deeplinkScheme Параметр необходим для возвращения на приложение после авторизации в RuStore
 * @param externalPaymentLoggerFactory Фабрика логеров для отладки работоспособности и производительности библиотеки
 */
@Deprecated(
    message = DEPRECATED_MESSAGE,
    replaceWith = ReplaceWith(
        "RuStoreBillingClientFactory" +
                ".create(app, consoleApplicationId, deeplinkScheme, externalPaymentLoggerFactory, debugLogs)",
        imports = [IMPORT_FACTORY],
    ),
)
/**
 * The defaults here, a null logger factory and debugLogs false, match what the shorter overloads
 * pass explicitly. The result is whatever RuStoreBillingClientFactory.init returns.
 */
fun RuStoreBillingClient.Companion.init(
    application: Application,
    consoleApplicationId: String,
    deeplinkScheme: String,
    externalPaymentLoggerFactory: ExternalPaymentLoggerFactory? = null,
    debugLogs: Boolean = false,
) = RuStoreBillingClientFactory.init(
    application = application,
    consoleApplicationId = consoleApplicationId,
    deeplinkScheme = deeplinkScheme,
    externalPaymentLoggerFactory = externalPaymentLoggerFactory,
    debugLogs = debugLogs
)

/**
 * Добавляет возможность продолжения процесса оплаты в случае если активити переоткрылось не корректно
 */
@Deprecated(
    message = DEPRECATED_MESSAGE,
    replaceWith = ReplaceWith(
        "$REPLACE_WITH_FACTORY_CREATE.onNewIntent(intent)",
        imports = [IMPORT_FACTORY],
    ),
)
/**
 * Looks up RuStoreBillingClientFactory.singleton on every call instead of holding a client
 * reference.
 */
fun RuStoreBillingClient.Companion.onNewIntent(intent: Intent?) =
    RuStoreBillingClientFactory.singleton.onNewIntent(intent)

/**
 * Позволяет получить информацию об установленных в RuStore приложении продуктах
 */
@Deprecated(
    message = DEPRECATED_MESSAGE,
    replaceWith = ReplaceWith(
        "$REPLACE_WITH_FACTORY_CREATE.products",
        imports = [IMPORT_FACTORY],
    ),
)
/**
 * A getter, not a stored property: each read fetches products from whatever the singleton is at
 * that moment.
 */
val RuStoreBillingClient.Companion.products: ProductsUseCase
    get() = RuStoreBillingClientFactory.singleton.products

/**
 * @suppress
 * Позволяет работать с оплаченными потребляемыми покупками
 */
@Deprecated(
    message = DEPRECATED_MESSAGE,
    replaceWith = ReplaceWith(
        "$REPLACE_WITH_FACTORY_CREATE.purchases",
        imports = [IMPORT_FACTORY],
    ),
)
/**
 * Like products, this is resolved through the singleton on each access.
 */
val RuStoreBillingClient.Companion.purchases: PurchasesUseCase
    get() = RuStoreBillingClientFactory.singleton.purchases

/**
 * @param deeplinkScheme Параметр необходим для возвращения на приложение после авторизации в RuStore
 */
@Deprecated(
    message = DEPRECATED_MESSAGE,
    replaceWith = ReplaceWith(
        "RuStoreBillingClientFactory" +
                ".create(app, consoleApplicationId, deeplinkScheme, externalPaymentLoggerFactory, debugLogs)",
        imports = [IMPORT_FACTORY],
    ),
)
/**
 * Overload for callers without logging. A plain three-argument call resolves here rather than to
 * the defaulted version, because Kotlin prefers a candidate that uses no default values.
 */
fun RuStoreBillingClient.Companion.init(
    application: Application,
    consoleApplicationId: String,
    deeplinkScheme: String,
) = init(
    application = application,
    consoleApplicationId = consoleApplicationId,
    deeplinkScheme = deeplinkScheme,
    externalPaymentLoggerFactory = null,
    debugLogs = false
)

/**
 * @param deeplinkScheme Параметр необходим для возвращения на приложение после авторизации в RuStore
 */
@Deprecated(
    message = DEPRECATED_MESSAGE,
    replaceWith = ReplaceWith(
        "RuStoreBillingClientFactory" +
                ".create(app, consoleApplicationId, deeplinkScheme, externalPaymentLoggerFactory, debugLogs)",
        imports = [IMPORT_FACTORY],
    ),
)
/**
 * Same as the three-argument form, but the caller chooses the logger factory, which may be null;
 * debug logs stay off. The parameter is named factory, so named-argument calls must use that name.
 */
fun RuStoreBillingClient.Companion.init(
    application: Application,
    consoleApplicationId: String,
    deeplinkScheme: String,
    factory: ExternalPaymentLoggerFactory?
) = init(
    application = application,
    consoleApplicationId = consoleApplicationId,
    deeplinkScheme = deeplinkScheme,
    externalPaymentLoggerFactory = factory,
    debugLogs = false
)
