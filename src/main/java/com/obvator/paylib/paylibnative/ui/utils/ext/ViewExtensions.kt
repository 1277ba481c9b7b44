/*
 * Extension helpers for views: running a no-argument action on click, showing or hiding the soft
 * keyboard, measuring a view's screen rectangle, and filling a payment source header from an
 * invoice or from theme attributes.
 */
package com.obvator.paylib.paylibnative.ui.utils.ext

import android.app.Activity
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.obvator.paylib.paylibnative.ui.R
import com.obvator.paylib.paylibnative.ui.databinding.PaymentSourceBinding
import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.InvoiceVO

internal fun View.setOnClickAction(listener: () -> Unit) {
    setOnClickListener(
        ViewClickListener(
            invokeListener(listener)
        )
    )
}

internal fun View.hideKeyboard() {

    val inputMethodManager = context.applicationContext.getSystemService(
        Activity.INPUT_METHOD_SERVICE
    ) as InputMethodManager

    // Passes this view's window token with no flags.
    inputMethodManager.hideSoftInputFromWindow(
        windowToken, 0
    )
}

internal fun View.showKeyboard() {
    // Focus is requested first so that this view is the target of the soft input shown below.
    requestFocus()

    val inputMethodManager = context.applicationContext.getSystemService(
        Activity.INPUT_METHOD_SERVICE
    ) as InputMethodManager

    inputMethodManager.showSoftInput(
        this, InputMethodManager.SHOW_FORCED
    )
}

/**
 * Adapts a no-argument action to the (View) -> Unit shape and ignores the clicked view.
 */
private fun invokeListener(listener: () -> Unit): ((View) -> Unit) {
    return {
        listener.invoke()
    }
}

/**
 * Adds the view's size to its screen position, so a 100x50 view at (10, 20) gives Rect(10, 20,
 * 110, 70).
 */
internal fun View.getBoundsOnScreen(): Rect {
    val boundsRect = Rect()
    val twoIntArray = intArrayOf(0, 0)
    this.getLocationOnScreen(twoIntArray)
    boundsRect.left = twoIntArray[0]
    boundsRect.top = twoIntArray[1]
    boundsRect.right = boundsRect.left + this.width
    boundsRect.bottom = boundsRect.top + this.height
    return boundsRect
}

internal fun PaymentSourceBinding.bindInvoiceHeader(
    glide: RequestManager,
    invoice: InvoiceVO?,
    needToLoadBrandInfo: Boolean
) = with(this) {
    // The remote icon loads only when brand info is wanted and the icon is non-blank; otherwise
    // the theme's invoice icon attribute supplies the drawable.
    if (needToLoadBrandInfo && !invoice?.icon.isNullOrBlank()) {
        glide.load(invoice?.icon)
            .priority(Priority.HIGH)
            .into(ivPaymentSource)
    } else {
        val typedValue = TypedValue()
        root.context
            .theme
            .resolveAttribute(
                R.attr.paylib_native_invoice_icon,
                typedValue,
                true
            )
        ivPaymentSource.setImageResource(typedValue.resourceId)
    }

    // With brand info the title comes from the invoice and may be null; otherwise it is the
    // theme's header title string.
    val title = if (needToLoadBrandInfo) {
        invoice?.title
    } else {
        val typedValue = TypedValue()
        root.context
            .theme
            .resolveAttribute(
                R.attr.paylib_native_header_title,
                typedValue,
                true
            )
        root.context.getString(
            typedValue.resourceId
        )
    }

    tvTitle.text = title
    // The amount is set in both branches.
    tvPaymentAmount.text = invoice?.visibleAmount
}
