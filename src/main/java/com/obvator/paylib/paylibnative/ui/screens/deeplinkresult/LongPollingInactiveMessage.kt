/*
 * Debug log text written by DeeplinkResultViewModel.onViewPaused when no status poll is running.
 */
package com.obvator.paylib.paylibnative.ui.screens.deeplinkresult

internal val LongPollingInactiveMessage
    get() = "onViewPaused() LongPooling не активен"
