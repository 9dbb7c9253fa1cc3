/*
 * The state of one consent of a member: accepted or not.
 */
package response

import com.google.gson.annotations.SerializedName

data class ConsentResult(
    @SerializedName("accepted")
    private val accepted: Boolean?
) {
    fun isAccepted(): Boolean = accepted == true
}
