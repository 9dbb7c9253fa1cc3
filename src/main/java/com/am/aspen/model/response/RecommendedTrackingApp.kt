/*
 * Holds one tracking app's listing and connection state as read from JSON by Gson, with each
 * property bound to its key through SerializedName. The class is Serializable, so an instance can
 * be passed whole wherever Java serialization is used. Its hash is built by hand so that absent
 * optional values leave it unchanged.
 */
package com.am.aspen.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keep stops the Android shrinker from removing or renaming this class, which Gson fills by
 * reflection. The lastSyncDate default of "never" applies only when a Kotlin caller leaves out
 * that argument.
 */
@Keep
data class RecommendedTrackingApp (
    @SerializedName("appUrl")
    val appUrl: String?,
    @SerializedName("categories")
    val categories: List<String>,
    @SerializedName("clientId")
    val clientId: String?,
    @SerializedName("companyName")
    val companyName: String,

    @SerializedName("companyUrl")
    val companyUrl: String,

    @SerializedName("connected")
    val connected: Boolean?,

    @SerializedName("description")
    val description: String,

    @SerializedName("displayName")
    val displayName: String,

    @SerializedName("hasRemoteSync")
    val hasRemoteSync: Boolean,

    @SerializedName("iconUrl")
    val iconUrl: String?,

    @SerializedName("lastSyncDate")
    val lastSyncDate: String = "never",

    @SerializedName("loginUrl")
    val loginUrl: String?,
    @SerializedName("logoUrl")
    val logoUrl: String?,

    @SerializedName("name")
    val name: String,

    @SerializedName("note")
    val note: Any?,
    @SerializedName("notifyDisconnected")
    val notifyDisconnected: String,

    @SerializedName("remoteSyncDeviceId")
    val remoteSyncDeviceId: String?,

    @SerializedName("syncedData")
    val syncedData: List<String>?,

    @SerializedName("syncingDataTypes")
    val syncingDataTypes: List<Any>?,

    @SerializedName("troubleshootUrl")
    val troubleshootUrl: String?,

    @SerializedName("vendor")
    val vendor: String,

    @SerializedName("vendorId")
    val vendorId: Int
): Serializable {

    // Null or empty optional values are left out of the hash; vendorId is mixed in first and last.
    override fun hashCode(): Int {
        // Int.hashCode is the value itself, so a vendorId of 5 seeds result at 5. Each later value
        // multiplies the running total by 31 and adds its own hash, and Int overflow wraps
        // silently.
        var result = vendorId.hashCode()
        // A null appUrl and an empty one both skip this step and give the same hash, so such
        // instances collide while the generated equals still tells them apart. The same holds for
        // every guarded value below.
        if (!appUrl.isNullOrEmpty()) {
            result = result * 31 + appUrl.hashCode()
        }
        if (categories.isNotEmpty()) {
            result = result * 31 + categories.hashCode()
        }
        if (!clientId.isNullOrEmpty()) {
            result = result * 31 + clientId.hashCode()
        }
        // Non-null properties are always mixed in, in declaration order, and reordering these
        // steps changes every hash.
        result = result * 31 + companyName.hashCode()
        result = result * 31 + companyUrl.hashCode()
        if (connected != null) {
            result = result * 31 + connected.hashCode()
        }
        result = result * 31 + description.hashCode()
        result = result * 31 + displayName.hashCode()
        result = result * 31 + hasRemoteSync.hashCode()
        if (!iconUrl.isNullOrEmpty()) {
            result = result * 31 + iconUrl.hashCode()
        }
        result = result * 31 + lastSyncDate.hashCode()
        if (!loginUrl.isNullOrEmpty()) {
            result = result * 31 + loginUrl.hashCode()
        }
        if (!logoUrl.isNullOrEmpty()) {
            result = result * 31 + logoUrl.hashCode()
        }
        result = result * 31 + name.hashCode()
        if (note != null) {
            result = result * 31 + note.hashCode()
        }
        result = result * 31 + notifyDisconnected.hashCode()
        if (!remoteSyncDeviceId.isNullOrEmpty()) {
            result = result * 31 + remoteSyncDeviceId.hashCode()
        }
        if (!syncedData.isNullOrEmpty()) {
            result = result * 31 + syncedData.hashCode()
        }
        if (!syncingDataTypes.isNullOrEmpty()) {
            result = result * 31 + syncingDataTypes.hashCode()
        }
        if (!troubleshootUrl.isNullOrEmpty()) {
            result = result * 31 + troubleshootUrl.hashCode()
        }
        result = result * 31 + vendor.hashCode()
        // vendorId is mixed in a second time here, so it counts at both ends of the chain.
        result = result * 31 + vendorId.hashCode()
        return result
    }

    companion object {
        /**
         * Java serialization checks this number, and changing it makes instances serialized before
         * the change fail to read back.
         */
        private const val serialVersionUID = 3201907169077966072
    }
}
