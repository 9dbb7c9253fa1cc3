/*
 * The partner accounts a member has consented to bind (their partner user ids), first the current.
 */
package response

import com.google.gson.annotations.SerializedName

data class ConsentListResult(
    @SerializedName("items")
    private val items: List<String>?
) {
    fun items(): List<String> = items.orEmpty()
}
