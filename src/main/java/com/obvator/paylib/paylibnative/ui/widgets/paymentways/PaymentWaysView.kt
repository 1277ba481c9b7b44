package com.obvator.paylib.paylibnative.ui.widgets.paymentways

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The column the payment way widgets are stacked in.
 */
internal class PaymentWaysView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    init {
        // Vertical, so the widgets stack one under another in the order they are added.
        orientation = VERTICAL
    }
}
