/*
 * Error log text written by DeeplinkResultViewModel when SbolPayCompleted arrives without state.
 */
package com.obvator.paylib.paylibnative.ui.screens.deeplinkresult

internal val InconsistentStateMessage
    get() = "Библиотека находится в неконсистентном состоянии"
