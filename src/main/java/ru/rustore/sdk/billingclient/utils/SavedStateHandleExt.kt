/*
 * Typed read of a saved String; null when the key holds nothing.
 */
package ru.rustore.sdk.billingclient.utils

import androidx.lifecycle.SavedStateHandle

internal fun SavedStateHandle.getString(key: String): String? = get<String>(key)
