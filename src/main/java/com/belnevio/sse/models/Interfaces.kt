package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

/** An object of a payload, told apart by its type. */
interface IApplicationObject {
    var type: String
}

/** The data of an application object, told apart by its type. */
interface IAppObjectData {
    var type: String?
}

/** Metadata sent with every payload. */
data class Metadata(
    @SerializedName("sdkVersion") val sdkVersion: String,
    @SerializedName("deviceId") val deviceId: String?,
    @SerializedName("createdAt") val createdAt: Long
)

/** A local risk model the server sent. */
data class MLModel(
    val id: Int,
    val version: String,
    val eventType: String
)

/** A signature list: its version and the signatures (package name or file digests) it holds. */
data class SignatureData(
    val version: String,
    val signatures: List<String> = emptyList()
)
