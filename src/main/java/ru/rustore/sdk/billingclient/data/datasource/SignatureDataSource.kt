/*
 * Reads the current app's signing certificates from PackageManager and picks the API by platform
 * level.
 */
package ru.rustore.sdk.billingclient.data.datasource

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build

internal class SignatureDataSource(private val context: Context) {

    fun get(): Array<Signature> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val info = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            ).signingInfo
            // With several signers, the current content signers are returned. With a single
            // signer, the whole certificate history is returned, so rotated-out certificates are
            // included.
            if (info.hasMultipleSigners()) {
                info.apkContentsSigners
            } else {
                @Suppress("DEPRECATION")
                info.signingCertificateHistory
            }
        } else {
            // Before Android P, the older GET_SIGNATURES flag and signatures field are used.
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            ).signatures
        }
    }

}
