/*
 * Builds the payment button for whichever payment way the selector currently holds, choosing its
 * action and its style in two separate when blocks. MOBILE and CARD reuse the caller's action,
 * while BISTRO, SBOLPAY and TINKOFF get fixed pay-with text resources. WEBPAY's action depends on
 * a feature flag. When no way is selected the method returns null, which the view state carries as
 * no button.
 */
package com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects

import com.obvator.paylib.paylibdesign.R as DesignR
import com.obvator.paylib.paylibnative.ui.R
import com.obvator.paylib.paylibnative.ui.common.view.ButtonStyle
import com.obvator.paylib.paylibnative.ui.common.view.ErrorViewModel
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWayItems.PaymentWayType
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaySelector

import javax.inject.Inject

internal class PaymentButtonFactory @Inject constructor(
    private val config: FeatureFlags,
    private val paymentWaySelector: PaymentWaySelector
) {
    fun createPaymentButton(
        paymentAction: ErrorViewModel
    ): InvoiceDetailsViewState.PaymentButton? {
        // The selector's value may be null; with nothing selected there is no button, so callers
        // must handle a null result.
        val paymentWayType = paymentWaySelector.selectedPaymentWay().value ?: return null

        // Both when blocks list every PaymentWayType with no else branch, so a new type will not
        // compile until each block handles it.
        val action = when (paymentWayType) {
            PaymentWayType.MOBILE, PaymentWayType.CARD -> paymentAction
            PaymentWayType.BISTRO, PaymentWayType.SBOLPAY -> ErrorViewModel.PaymentActionText(R.string.paylib_native_pay_with)
            PaymentWayType.WEBPAY -> {
                // With the add-card-with-profile flag on, WEBPAY gets an empty button state
                // instead of the caller's action; with it off, WEBPAY acts like CARD.
                if (config.isPaylibAddCardFlowWithProfileEnabled()) {
                    ErrorViewModel.EmptyButtonState
                } else {
                    paymentAction
                }
            }
            PaymentWayType.TINKOFF -> ErrorViewModel.PaymentActionText(R.string.paylib_native_pay_with_tinkoff)
        }

        // The style is chosen independently of the action. SBOLPAY mixes a design-library colour
        // with theme attributes, while TINKOFF and BISTRO use this module's attributes and
        // drawables.
        val style = when (paymentWayType) {
            PaymentWayType.SBOLPAY -> ButtonStyle(
                backgroundColor = DesignR.color.paylib_design_color_solid_brand_dark,
                foregroundColor = R.attr.paylib_native_button_text_primary_color,
                icon = R.attr.paylib_native_sbolpay_payment_icon
            )

            PaymentWayType.TINKOFF -> ButtonStyle(
                backgroundColor = R.attr.paylib_native_button_tinkoff_background_color,
                foregroundColor = R.attr.paylib_native_button_tinkoff_foreground_color,
                icon = R.drawable.paylib_native_ic_tinkoff_btn
            )

            PaymentWayType.BISTRO -> ButtonStyle(
                backgroundColor = R.attr.paylib_native_button_bistro_background_color,
                foregroundColor = R.attr.paylib_native_button_bistro_foreground_color,
                icon = R.drawable.paylib_native_ic_sbp_bistro_btn
            )

            // These three share the default style, so WEBPAY looks like CARD even when its action
            // is the empty state.
            PaymentWayType.WEBPAY, PaymentWayType.MOBILE, PaymentWayType.CARD -> ButtonStyle.defaultStyle()
        }

        return InvoiceDetailsViewState.PaymentButton(action, style)
    }
}
