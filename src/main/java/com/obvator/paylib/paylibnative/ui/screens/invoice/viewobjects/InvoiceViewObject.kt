/*
 * Lets code refer to InvoiceVO as InvoiceViewObject; both names denote one type.
 */
package com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects

internal typealias InvoiceViewObject = InvoiceVO
