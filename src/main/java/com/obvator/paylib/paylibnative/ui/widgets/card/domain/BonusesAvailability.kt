/*
 * Three exclusive outcomes: bonuses available, no bonuses, or loyalty not available.
 */
package com.obvator.paylib.paylibnative.ui.widgets.card.domain

internal enum class BonusesAvailability {
    BONUSES_AVAILABLE,
    NO_BONUSES,
    LOYALTY_NOT_AVAILABLE,
}
