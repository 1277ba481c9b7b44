/*
 * Gets a payment token from the remote source, caches it locally and serves it back from that
 * cache. create encrypts the signatures and requests the token with the super app's id and token
 * value. It stamps the result with the current elapsed time through the mapper, then stores the
 * DTO form before returning the model. get only reads the cache, so it returns null until a create
 * call has finished storing a token.
 */
package ru.rustore.sdk.billingclient.data.repository

import android.content.pm.Signature

import ru.rustore.sdk.billingclient.data.datasource.LocalSmartPayTokenDataSource
import ru.rustore.sdk.billingclient.data.datasource.RemoteSmartPayTokenDataSource
import ru.rustore.sdk.billingclient.data.datasource.TimeDataSource
import ru.rustore.sdk.billingclient.data.mapper.SignatureMapper
import ru.rustore.sdk.billingclient.data.mapper.SmartPayTokenMapper
import ru.rustore.sdk.billingclient.domain.model.SmartPayToken
import ru.rustore.sdk.billingclient.domain.model.SuperAppToken

internal class SmartPayTokenRepository(
    private val remoteSmartPayTokenDataSource: RemoteSmartPayTokenDataSource,
    private val localSmartPayTokenDataSource: LocalSmartPayTokenDataSource,
    private val timeDataSource: TimeDataSource,
    private val smartPayTokenMapper: SmartPayTokenMapper,
    private val signatureMapper: SignatureMapper,
) {

    @Suppress("DEPRECATION")
    suspend fun create(superAppToken: SuperAppToken, packageName: String, signature: Array<Signature>): SmartPayToken {
        val superAppId = superAppToken.appId
        val superAppTokenValue = superAppToken.tokenValue

        // The remote source gets the mapper's encrypted form of the signature array rather than
        // the raw array.
        val encryptedSignature = signatureMapper.encrypt(signature)

        val remoteToken = remoteSmartPayTokenDataSource.get(
            appId = superAppId,
            superAppToken = superAppTokenValue,
            packageName = packageName,
            signatures = encryptedSignature,
        )

        val smartPayToken = smartPayTokenMapper.mapToModel(
            remoteToken,
            timeDataSource.getElapsedTime(),
        )

        // Storing comes after the remote call and mapping. If either throws, nothing is written
        // and any token already cached stays in place.
        localSmartPayTokenDataSource.set(smartPayTokenMapper.mapToDto(smartPayToken))

        return smartPayToken
    }

    fun get(): SmartPayToken? {
        return localSmartPayTokenDataSource.get()?.let { smartPayTokenDto ->
            smartPayTokenMapper.mapToModel(dto = smartPayTokenDto)
        }
    }
}
