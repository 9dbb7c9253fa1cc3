/*
 * Looks up a member's records at a partner: the partner's user id, the partner code and the
 * member number the records are tied to.
 */
package request

import com.google.gson.annotations.SerializedName

data class MemberQuery(
    @SerializedName("partnerUserId")
    val partnerUserId: String,
    @SerializedName("partnerCode")
    val partnerCode: String,
    @SerializedName("memberId")
    val memberId: String?
)
