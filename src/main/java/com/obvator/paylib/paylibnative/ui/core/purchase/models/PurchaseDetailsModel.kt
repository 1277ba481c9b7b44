/*
 * Narrows the shared model contract to PurchaseDetails without adding members, so implementations
 * supply everything through ModelContract.
 */
package com.obvator.paylib.paylibnative.ui.core.purchase.models

import com.obvator.paylib.paylibnative.ui.core.common.ModelContract
import com.obvator.paylib.paylibnative.ui.core.purchase.entity.PurchaseDetails

internal interface PurchaseDetailsModel : ModelContract<PurchaseDetails>
