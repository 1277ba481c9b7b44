/*
 * Converts signatures into lowercase hex SHA-256 fingerprints, one string per signature, kept in
 * input order.
 */
package ru.rustore.sdk.billingclient.data.mapper

import android.content.pm.Signature
import java.security.MessageDigest

internal class SignatureMapper {

    @Suppress("DEPRECATION")
    fun encrypt(signature: Array<Signature>): List<String> =
        signature.map { signatureBytes -> 
            val bytes = signatureBytes.toByteArray()

            val digest = MessageDigest.getInstance(SHA256)
            digest.update(bytes)
            val sha256 = digest.digest()

            bytesToHex(sha256)
        }

    private fun bytesToHex(bytes: ByteArray): String {
        val hexArray = "0123456789abcdef".toCharArray()
        val hexChars = CharArray(bytes.size * 2)
        for (j in bytes.indices) {
            // Masking with 0xFF turns a negative byte such as 0xA3 into 163, whose nibbles 10 and
            // 3 give "a3". A 32-byte digest becomes 64 characters.
            val v = bytes[j].toInt() and 0xFF
            val idx = j * 2
            hexChars[idx] = hexArray[v ushr 4]
            hexChars[idx + 1] = hexArray[v and 0x0F]
        }
        return String(hexChars)
    }

    private companion object {
        const val SHA256 = "SHA-256"
    }
}
