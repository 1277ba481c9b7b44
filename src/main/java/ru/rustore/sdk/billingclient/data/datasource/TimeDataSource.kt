/*
 * Gives milliseconds since boot, counting deep sleep, unaffected by wall-clock changes.
 */
package ru.rustore.sdk.billingclient.data.datasource

import android.os.SystemClock

internal class TimeDataSource {

    fun getElapsedTime() = SystemClock.elapsedRealtime()
}
