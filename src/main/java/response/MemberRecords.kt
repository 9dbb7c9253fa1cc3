/*
 * A member's records at a partner, as the member service returns them.
 */
package response

import com.google.gson.annotations.SerializedName

data class MemberRecords(
    @SerializedName("memberId")
    val memberId: String?,
    @SerializedName("partnerUserId")
    val partnerUserId: String?
)
