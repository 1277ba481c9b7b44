/*
 * Exposes elapsed time by forwarding to the time data source, adding no logic of its own.
 */
package ru.rustore.sdk.billingclient.data.repository

import ru.rustore.sdk.billingclient.data.datasource.TimeDataSource

internal class TimeRepository(
    private val dataSource: TimeDataSource,
) {
    fun getElapsedTime() = dataSource.getElapsedTime()
}
