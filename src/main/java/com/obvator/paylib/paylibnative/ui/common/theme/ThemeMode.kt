/*
 * Lists two theme choices, and the dark one is named as the default.
 */
package com.obvator.paylib.paylibnative.ui.common.theme

internal enum class ThemeMode {
  DEFAULT_DARK,
  LIGHT,
}
