/*
 * Reads the running app's signing certificates from the package manager and returns each one as a
 * lowercase hex SHA-256 fingerprint. invoke gets the certificate array from getSignatures, then
 * encryptSignatures digests each certificate and bytesToHex turns each 32-byte result into 64
 * characters, keeping the array's order.
 */
package ru.rustore.sdk.billingclient.domain.usecase

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build

import java.security.MessageDigest

internal class GenerateSignaturesUseCase {

    private companion object {
        const val SHA256 = "SHA-256"
    }

    operator fun invoke(context: Context): List<String> {
        val signatures = getSignatures(context)
        return encryptSignatures(signatures)
    }

    @Suppress("DEPRECATION")
    private fun getSignatures(context: Context): Array<Signature> {
        // From API 28 the fingerprints come from signingInfo; the deprecated signatures field is
        // read only on older devices.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName, PackageManager.GET_SIGNING_CERTIFICATES
            )
            val signingInfo = packageInfo.signingInfo

            // With several signers all current signers are returned; with one signer its rotation
            // history is returned instead, so a rotated key yields more than one fingerprint.
            if (signingInfo.hasMultipleSigners()) {
                signingInfo.apkContentsSigners
            } else {
                signingInfo.signingCertificateHistory
            }
        } else {
            context.packageManager.getPackageInfo(
                context.packageName, PackageManager.GET_SIGNATURES
            ).signatures
        }
    }

    private fun encryptSignatures(signatures: Array<Signature>) =
        signatures.map { signature ->
            val certificateBytes = signature.toByteArray()
            MessageDigest.getInstance(SHA256).apply {
                update(certificateBytes)
            }.digest()
                .let { bytes ->
                    bytesToHex(bytes)
                }
        }

    private fun bytesToHex(bytes: ByteArray): String {
        val hexArray = "0123456789abcdef".toCharArray()
        val hexChars = CharArray(bytes.size * 2)
        for (j in bytes.indices) {
            // Masking maps the signed byte into 0..255, e.g. -1 becomes 255, so both nibbles are
            // 15 and the pair is written as "ff".
            val v = bytes[j].toInt() and 0xFF
            hexChars[j * 2] = hexArray[v ushr 4]
            hexChars[j * 2 + 1] = hexArray[v and 0x0F]
        }
        return String(hexChars)
    }

}
