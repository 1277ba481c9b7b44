/*
 * Fetches products by id through the payment library's interactor and converts them to the billing
 * client's model on an IO-dispatched coroutine.
 */
package ru.rustore.sdk.billingclient.usecase

import com.obvator.paylib.paylibdomain.api.products.interactors.ProductsInteractor
import ru.rustore.sdk.billingclient.model.product.Product
import ru.rustore.sdk.billingclient.model.product.converter.toInternal
import ru.rustore.sdk.core.tasks.Task

public class ProductsUseCase internal constructor(
    private val interactor: ProductsInteractor,
) {
    public fun getProducts(productIds: List<String>): Task<List<Product>> =
        runTask { interactor.getProducts(productIds).toInternal() }
}
