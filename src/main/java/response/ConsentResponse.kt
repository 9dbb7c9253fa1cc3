/*
 * The consent service's answer to a recorded consent: the consent (preference code) and the action
 * the service took on it for the member.
 */
package response

import com.google.gson.annotations.SerializedName

data class ConsentResponse(
    @SerializedName("memberId")
    val memberId: String? = null,
    @SerializedName("preferenceCode")
    val preferenceCode: String? = null,
    @SerializedName("actionCode")
    val actionCode: String? = null
)
