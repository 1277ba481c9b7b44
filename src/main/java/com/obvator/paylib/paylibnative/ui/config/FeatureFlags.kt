/*
 * Declares the read-only switches and settings an implementation must answer on each call, with
 * twelve boolean checks plus getters for long-polling config, theme mode and two sheet-related
 * booleans, and no state of its own.
 */
package com.obvator.paylib.paylibnative.ui.config

import com.obvator.paylib.paylibnative.ui.common.theme.ThemeMode
import com.obvator.paylib.paylibnative.ui.core.longpolling.LongPollingConfig

/**
 * Интерфейс для переключение "фича" флагов
 */
internal interface FeatureFlags {

    /**
     * Because the interface is internal, these public modifiers do not expose it outside the
     * module.
     */
    public fun isPaylibBankAppEnabled(): Boolean

    public fun isPaylibLongPollingEnabled(): Boolean

    public fun isPaylibWebViewEnabled(): Boolean

    public fun isPaylibBottomSheetEnabled(): Boolean

    public fun isPaylibUseSaveCardFlowEnabled(): Boolean

    public fun isPaylibAddCardFlowWithProfileEnabled(): Boolean

    public fun isPaylibSbpEnabled(): Boolean

    public fun isPaylibMobileEnabled(): Boolean

    public fun isPaylibTinkoffPayEnabled(): Boolean

    public fun isSbolPayInExecutedStatusAvailable(): Boolean

    public fun isPaylibSbpAllBanksEnabled(): Boolean

    public fun isSbolPayEnabled(): Boolean

    /**
     * The get-prefixed members return settings rather than on/off switches, though the last two
     * still return booleans.
     */
    public fun getLongPollingConfig(): LongPollingConfig

    public fun getThemeConfig(): ThemeMode

    public fun getUseSheetHandle(): Boolean

    public fun getStartExpanded(): Boolean
}
