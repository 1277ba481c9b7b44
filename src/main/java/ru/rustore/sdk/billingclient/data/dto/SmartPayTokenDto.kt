/*
 * Token record parsed from the server JSON. receivingTime has no SerializedName, so Gson reads and
 * writes it under its own field name.
 */
package ru.rustore.sdk.billingclient.data.dto

import com.google.gson.annotations.SerializedName

internal data class SmartPayTokenDto(
    @SerializedName("jwe")
    val encryptedToken: String,
    @SerializedName("ttl")
    val activeTime: Int? = null,
    @SerializedName("userId")
    val userId: Long,
    val receivingTime: Long? = null,
)
