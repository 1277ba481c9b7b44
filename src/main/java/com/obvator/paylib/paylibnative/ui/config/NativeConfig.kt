/*
 * Answers each FeatureFlags query from the map that configProvider.get() returns, using the key
 * "paylib_native_" plus a short name. A boolean counts only when its text is exactly "true" or
 * "false"; any other text or a missing key gives the default written at that call. The
 * long-polling numbers and the theme are parsed from the same map, each with its own fallback. The
 * map is fetched again on every query, so a changed config shows up in the next call.
 */
package com.obvator.paylib.paylibnative.ui.config

import com.obvator.paylib.paylibnative.api.config.PaylibNativeFeatureFlags
import com.obvator.paylib.paylibnative.ui.common.theme.ThemeMode
import com.obvator.paylib.paylibnative.ui.core.longpolling.LongPollingConfig
import com.obvator.paylib.paylibpayment.api.config.InternalConfigProvider

/**
 * The sheet's switches: each is read from the internal config by its name, with a default when the
 * config does not set it.
 */
internal class NativeConfig(
    flags: PaylibNativeFeatureFlags,
    private val configProvider: InternalConfigProvider,
) : FeatureFlags {

    /**
     * Returns null when the prefixed key is missing. For example, name "sbp_enabled" reads the key
     * "paylib_native_sbp_enabled".
     */
    private fun value(name: String): String? = configProvider.get()["paylib_native_$name"]

    /**
     * toBooleanStrictOrNull accepts only lowercase "true" and "false", so "TRUE", "1" or "" fall
     * back to default.
     */
    private fun flag(name: String, default: Boolean): Boolean = value(name)?.toBooleanStrictOrNull() ?: default

    override fun isPaylibBankAppEnabled() = flag("bank_app_enabled", true)

    override fun isPaylibLongPollingEnabled() = flag("long_polling_enabled", true)

    override fun isPaylibWebViewEnabled() = flag("web_view_enabled", false)

    override fun isPaylibBottomSheetEnabled() = flag("bottom_sheet_enabled", true)

    override fun isPaylibUseSaveCardFlowEnabled() = flag("save_card_flow_enabled", false)

    override fun isPaylibAddCardFlowWithProfileEnabled() = flag("add_card_flow_with_profile_enabled", false)

    override fun isPaylibSbpEnabled() = flag("sbp_enabled", true)

    override fun isPaylibMobileEnabled() = flag("mobile_enabled", true)

    override fun isPaylibTinkoffPayEnabled() = flag("tinkoff_pay_enabled", true)

    override fun isSbolPayInExecutedStatusAvailable() = flag("sbolpay_in_executed_status_available", true)

    override fun isPaylibSbpAllBanksEnabled() = flag("sbp_all_banks_enabled", false)

    override fun isSbolPayEnabled() = flag("sbolpay_enabled", true)

    /**
     * Each field falls back on its own. If only the first wait is set, to "5", the result is 5, 20
     * and 3. Text that is not a number also takes the default.
     */
    override fun getLongPollingConfig() = LongPollingConfig(
        firstWaitSec = value("long_polling_first_wait_sec")?.toLongOrNull() ?: 10L,
        nextWaitSec = value("long_polling_next_wait_sec")?.toLongOrNull() ?: 20L,
        retriesLimit = value("long_polling_retries_limit")?.toIntOrNull() ?: 3,
    )

    /**
     * Only the exact value "light" selects LIGHT. A missing key or any other text, "Light"
     * included, gives DEFAULT_DARK.
     */
    override fun getThemeConfig() = if (value("theme") == "light") ThemeMode.LIGHT else ThemeMode.DEFAULT_DARK

    override fun getUseSheetHandle() = flag("use_sheet_handle", false)

    override fun getStartExpanded() = flag("start_expanded", true)
}
