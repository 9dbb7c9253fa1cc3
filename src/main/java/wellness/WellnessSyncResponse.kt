/*
 * The device-sync part of the wellness health status: when the member's fitness data was last synced
 * and from which source, and whether that sync succeeded.
 */
package wellness

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class WellnessSyncResponse(
    @SerializedName("lastSyncTime") val lastSyncTime: String?,
    @SerializedName("source") val source: String?,
    @SerializedName("success") val success: Boolean?
) : Serializable
