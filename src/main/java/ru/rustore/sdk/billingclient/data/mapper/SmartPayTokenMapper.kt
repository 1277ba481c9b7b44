/*
 * Converts SmartPay tokens between the network response, the stored DTO and the domain model.
 */
package ru.rustore.sdk.billingclient.data.mapper

import ru.rustore.sdk.billingclient.data.dto.SmartPayTokenDto
import ru.rustore.sdk.billingclient.data.dto.SmartPayTokenResponse
import ru.rustore.sdk.billingclient.domain.model.SmartPayToken
import ru.rustore.sdk.billingclient.domain.model.UserId

internal class SmartPayTokenMapper {

    /**
     * Builds the model from a new response and stamps it with the caller's receivingTime. If ttl
     * is missing, requireNotNull throws IllegalArgumentException.
     */
    fun mapToModel(response: SmartPayTokenResponse, receivingTime: Long) =
        SmartPayToken(
            tokenValue = response.body.encryptedToken,
            activeTime = requireNotNull(response.body.activeTime),
            receivingTime = receivingTime,
            userId = UserId(value = response.body.userId)
        )

    /**
     * Restores a stored DTO. Both activeTime and receivingTime must be present, or
     * IllegalArgumentException is thrown.
     */
    fun mapToModel(dto: SmartPayTokenDto) =
        SmartPayToken(
            tokenValue = dto.encryptedToken,
            activeTime = requireNotNull(dto.activeTime),
            receivingTime = requireNotNull(dto.receivingTime),
            userId = UserId(value = dto.userId)
        )

    /**
     * Copies receivingTime and activeTime into the DTO, the fields that mapToModel(dto) requires
     * when it reads the DTO back.
     */
    fun mapToDto(model: SmartPayToken) =
        SmartPayTokenDto(
            encryptedToken = model.tokenValue,
            activeTime = model.activeTime,
            userId = model.userId.value,
            receivingTime = model.receivingTime
        )
}
