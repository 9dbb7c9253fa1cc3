/*
 * Asks the member service for the state of one consent of a member (for example the dining
 * binding consent "AM_DIN").
 */
package request

import com.google.gson.annotations.SerializedName

data class ConsentRequest(
    @SerializedName("memberId")
    val memberId: String?,
    @SerializedName("consentType")
    val consentType: String
)
