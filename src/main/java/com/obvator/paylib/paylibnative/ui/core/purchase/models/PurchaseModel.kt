/*
 * Binds the purchase start action and the common state holder to BaseModel, typed for
 * PurchaseDetails, and offers the result as PurchaseDetailsModel. With no body, all behavior comes
 * from BaseModel, and both parameters go straight to it.
 */
package com.obvator.paylib.paylibnative.ui.core.purchase.models

import com.obvator.paylib.paylibnative.ui.core.common.BaseModel
import com.obvator.paylib.paylibnative.ui.core.common.CommonStateHolder
import com.obvator.paylib.paylibnative.ui.core.purchase.actions.PurchaseStartAction
import com.obvator.paylib.paylibnative.ui.core.purchase.entity.PurchaseDetails
import javax.inject.Inject

internal class PurchaseModel @Inject constructor(
    action: PurchaseStartAction,
    gmarktRequestWrapper: CommonStateHolder,
) : BaseModel<PurchaseDetails, PurchaseStartAction>(action, gmarktRequestWrapper), PurchaseDetailsModel
