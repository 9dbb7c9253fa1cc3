package model

import com.google.gson.annotations.SerializedName

/**
 * One milestone on a tier's status-points track (Gson model, from the tier content): the icon key
 * it shows (a tier code, "lounge", "earn_miles", a reward or renewal key), an icon key that
 * replaces it when set, and the status points (as text) at which it is reached.
 */
class TierMilestone(
    @SerializedName("icon") private val iconKey: String = "",
    @SerializedName("overrideIcon") private val overrideIconKey: String? = null,
    @SerializedName("pointsThreshold") private val threshold: String = "",
) {
    fun icon(): String = iconKey

    fun overrideIcon(): String = overrideIconKey.orEmpty()

    fun isIconOverridden(): Boolean = !overrideIconKey.isNullOrEmpty()

    fun pointsThreshold(): String = threshold
}
