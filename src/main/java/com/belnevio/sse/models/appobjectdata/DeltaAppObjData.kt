package com.belnevio.sse.models.appobjectdata

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IAppObjectData

/**
 * Delta object.
 *
 * @property type [String] object type
 * @property fromVersion [String] version this delta is from
 * @property toVersion [String] default [null] version this delta is to
 */
data class DeltaAppObjData internal constructor(
    override var type: String?,
    @SerializedName("from_version") val fromVersion: String,
    @SerializedName("to_version") val toVersion: String? = null
) : IAppObjectData
