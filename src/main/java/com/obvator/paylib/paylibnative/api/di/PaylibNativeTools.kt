/*
 * The sheet module's public entry points: a router that opens the sheet and one that receives
 * payment apps' return deeplinks.
 */
package com.obvator.paylib.paylibnative.api.di

import com.obvator.paylib.paylibnative.api.presentation.PaylibNativeDeeplinkRouter
import com.obvator.paylib.paylibnative.api.presentation.PaylibNativeRouter

public interface PaylibNativeTools {
    public val paylibNativeRouter: PaylibNativeRouter
    public val paylibNativeDeeplinkRouter: PaylibNativeDeeplinkRouter
}
