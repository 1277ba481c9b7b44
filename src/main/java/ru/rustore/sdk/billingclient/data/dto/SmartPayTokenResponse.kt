/*
 * Response envelope with code, message and timestamp strings around a SmartPayTokenDto body, which
 * SmartPayTokenMapper turns into a SmartPayToken.
 */
package ru.rustore.sdk.billingclient.data.dto

import com.google.gson.annotations.SerializedName

internal data class SmartPayTokenResponse(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("body")
    val body: SmartPayTokenDto,
    @SerializedName("timestamp")
    val timestamp: String
)
