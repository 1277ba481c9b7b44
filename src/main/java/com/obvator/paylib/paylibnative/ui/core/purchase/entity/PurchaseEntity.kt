package com.obvator.paylib.paylibnative.ui.core.purchase.entity

/**
 * What the launch asks to buy.
 */
internal sealed interface PurchaseEntity
