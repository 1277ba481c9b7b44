/*
 * Debug log text written by DeeplinkResultViewModel.onViewPaused while a status poll is running.
 */
package com.obvator.paylib.paylibnative.ui.screens.deeplinkresult

internal val LongPollingActiveMessage
    get() = "onViewPaused() LongPooling активен - недожидаемся и переходим на ручное обновление"
