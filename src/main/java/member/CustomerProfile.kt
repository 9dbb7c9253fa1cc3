package member

/** The member's profile as the member service gives it: its customer record. */
data class CustomerProfile(
    val customerRecord: CustomerRecord? = null
)

/** The member's number, tier, birth date, mailing country, co-brand card and account balances. */
data class CustomerRecord(
    val memberNumber: String? = null,
    val tierCode: String? = null,
    val birthDate: String? = null,
    val countryCode: String? = null,
    val hasActiveCobrandCard: Boolean? = null,
    val account: CustomerAccount? = null
)

/** Miles available (as the service sends them, a number in text) and the status points. */
data class CustomerAccount(
    val totalMilesAvailable: String? = null,
    val mpoClubPts: ClubPoints? = null
)

data class ClubPoints(
    val mpoClubPtsBalance: Int? = null
)
