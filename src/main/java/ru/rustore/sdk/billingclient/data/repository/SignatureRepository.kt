/*
 * Supplies the app's signing signatures by passing every call straight to the signature data
 * source.
 */
package ru.rustore.sdk.billingclient.data.repository

import android.content.pm.Signature

import ru.rustore.sdk.billingclient.data.datasource.SignatureDataSource

internal class SignatureRepository(
    private val dataSource: SignatureDataSource
) {
    @Suppress("DEPRECATION")
    fun get(): Array<Signature> = dataSource.get()
}
