package request

/**
 * A change to the member's personal profile (PUT profile/{version}/member/personal-info): the
 * language of the request, the profile it changes, and the names it sets (the main name, the name
 * in another language) or the region of residence; what is left null stays as it is.
 */
data class ProfileRequest(
    val languageCode: String,
    val profileId: String,
    val profileName: NameData? = null,
    val subProfileName: NameData? = null,
    /** The member's country or region of residence (its 2-letter code), when it changes. */
    val countryOfResidence: String? = null
)
