package com.obvator.paylib.paylibdomain.api.purchases.interactors

import com.obvator.paylib.paylibpayment.api.network.entity.purchases.Purchase

interface PurchasesInteractor {

    suspend fun getPurchases(): Result<List<Purchase>>
}
