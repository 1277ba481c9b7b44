/*
 * Outcomes emitted while opening a bank app: idle, loading, success, or an error carrying its
 * throwable.
 */
package com.obvator.paylib.paylibnative.ui.core.interactors.sbp

@Suppress("KDocMissingDocumentation")
internal sealed class OpenBankAppResult {

    object Loading : OpenBankAppResult()
    object Idle : OpenBankAppResult()

    object Success : OpenBankAppResult()

    data class Error(val error: Throwable) : OpenBankAppResult()
}
