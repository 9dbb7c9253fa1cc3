/*
 * A request payload that carries aggregated log data, keyed by name, and Gson serializes it to
 * snake_case JSON keys through the SerializedName annotations. It defaults its type tag to
 * "aggregate_log". Its equals, hashCode and toString are written out by hand, and they cover the
 * same ten properties in the same order.
 */
package com.belnevio.sse.models.appobjects

import com.google.gson.annotations.SerializedName
import com.belnevio.MLScoringLog
import com.belnevio.sse.models.IApplicationObject

/**
 * type and mobileRiskResults are var, so changing either one alters equality and the hash of an
 * instance that is already stored in a hashed collection.
 */
data class LogsApplicationObject(
    override var type: String = "aggregate_log",
    val data: Map<String, List<Any>>,

    @SerializedName("perm_id")
    @Deprecated(message = "We hardcode this to empty string, server does not require it so we should remove it")
    val permId: String = "",

    @SerializedName("device_pid")
    @Deprecated(message = "We hardcode this to empty string, server does not require it so we should remove it")
    val devicePid: String = "",

    @SerializedName("transaction_id")
    val transactionId: String? = null,


    @SerializedName("checked_at")
    val checkedAt: String? = null,

    @SerializedName("sdk_version")
    val sdkVersion: String,

    @SerializedName("ia_id_3")
    val iaId3: String? = null,

    @SerializedName("log_collection_time_seconds")
    val logCollectionTime: Float,

    @SerializedName("mobile_risk_model_result")
    var mobileRiskResults: MLScoringLog? = null
) : IApplicationObject {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogsApplicationObject) return false

        if (type != other.type) return false
        if (data != other.data) return false
        if (permId != other.permId) return false
        if (devicePid != other.devicePid) return false
        if (transactionId != other.transactionId) return false
        if (checkedAt != other.checkedAt) return false
        if (sdkVersion != other.sdkVersion) return false
        if (iaId3 != other.iaId3) return false
        if (logCollectionTime.compareTo(other.logCollectionTime) != 0) return false
        if (mobileRiskResults != other.mobileRiskResults) return false

        return true
    }

    /**
     * This folds each property with the multiplier 31, in the order equals checks them. A null
     * nullable field adds 0.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + permId.hashCode()
        result = 31 * result + devicePid.hashCode()
        result = 31 * result + (transactionId?.hashCode() ?: 0)
        result = 31 * result + (checkedAt?.hashCode() ?: 0)
        result = 31 * result + sdkVersion.hashCode()
        result = 31 * result + (iaId3?.hashCode() ?: 0)
        result = 31 * result + logCollectionTime.hashCode()
        result = 31 * result + (mobileRiskResults?.hashCode() ?: 0)
        return result
    }

    /**
     * This prints every property, including the full data map.
     */
    override fun toString(): String {
        return "LogsApplicationObject(type=$type, data=$data, permId=$permId, devicePid=$devicePid, " +
                "transactionId=$transactionId, checkedAt=$checkedAt, sdkVersion=$sdkVersion, " +
                "iaId3=$iaId3, logCollectionTime=$logCollectionTime, mobileRiskResults=$mobileRiskResults)"
    }
}
