/*
 * Contract for opening a bank app for SBP payment and reading back the last bank scheme.
 */
package com.obvator.paylib.paylibnative.ui.core.interactors.sbp

import kotlinx.coroutines.flow.Flow

@Suppress("KDocMissingDocumentation")
internal interface OpenBankAppInteractor {
    fun getBankSchema(): String?
    fun openBankApp(bankSchema: String): Flow<OpenBankAppResult>
}
