/*
 * Binds PurchaseStateAction to the shared state holder. getPurchaseInfo is load under another
 * name, so each collection asks the backend again and emits Loading, then Content or Error.
 */
package com.obvator.paylib.paylibnative.ui.core.purchase.models

import com.obvator.paylib.paylibnative.ui.core.common.BaseModel
import com.obvator.paylib.paylibnative.ui.core.common.CommonStateHolder
import com.obvator.paylib.paylibnative.ui.core.purchase.actions.PurchaseStateAction
import com.obvator.paylib.paylibnative.ui.core.purchase.entity.PurchaseResult

internal class PurchaseStateModel(
    action: PurchaseStateAction,
    stateHolder: CommonStateHolder,
) : BaseModel<PurchaseResult, PurchaseStateAction>(action, stateHolder) {
    fun getPurchaseInfo() = load()
}
