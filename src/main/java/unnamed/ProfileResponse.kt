package unnamed

/** The profile server's answer to a personal profile change: the profile and its new status. */
data class ProfileResponse(
    val profileId: String? = null,
    val status: String? = null
)
