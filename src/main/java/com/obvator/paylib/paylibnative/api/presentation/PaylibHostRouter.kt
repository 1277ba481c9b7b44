package com.obvator.paylib.paylibnative.api.presentation

/**
 * A host that shows the payment sheet itself; without one the library opens its own activity.
 */
public interface PaylibHostRouter
