/*
 * Request body serialized by Gson that identifies the app by id, package name and signature
 * strings, along with a super-app token.
 */
package ru.rustore.sdk.billingclient.data.dto

import com.google.gson.annotations.SerializedName

internal data class SmartPayTokenBody(
    @SerializedName("appId")
    val appId: Long,
    @SerializedName("packageName")
    val packageName: String,
    @SerializedName("signature")
    val signatures: List<String>,
    @SerializedName("superAppToken")
    val superAppToken: String
)
