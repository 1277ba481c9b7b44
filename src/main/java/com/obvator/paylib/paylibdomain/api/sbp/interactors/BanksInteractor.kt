package com.obvator.paylib.paylibdomain.api.sbp.interactors

/**
 * Its implementation is built with the context, the shared Json and the coroutine dispatchers.
 */
interface BanksInteractor {

    /**
     * The known SBP bank apps, in the order of the known list.
     */
    suspend fun getBankApps(): List<BankApp>
}

/**
 * label is the app's name on the device, null when the app is not installed.
 */
data class BankApp(val packageName: String, val label: String?)
