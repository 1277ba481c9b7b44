/*
 * Outcomes of a payment step, all extending one abstract base. Some carry the invoice, a deeplink
 * or a form URL to continue with, and others are bare singletons. Because the base is not sealed,
 * a when over it needs an else branch.
 */
package com.obvator.paylib.paylibpayment.api.domain.entity

/**
 * What a payment step led to.
 */
public abstract class PaymentAction

public data class PaymentMethodRequired(val invoice: Invoice) : PaymentAction()

public object PaymentCompleted : PaymentAction()

public object PaymentWithLoyaltyCompleted : PaymentAction()

public object MobileNumberVerificationInfoReceived : PaymentAction()

public data class SbolpayDeeplinkCreated(val deeplink: String) : PaymentAction()

public data class SbpUrlReceived(val formUrl: String) : PaymentAction()

public data class WebPaymentLinkCreated(val formUrl: String) : PaymentAction()
