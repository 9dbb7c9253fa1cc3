/*
 * Nested Gson models of one account-detail answer. LrpMemberAccountDetail holds a Profile, which
 * joins the CustomerRecord with the lists of EmailRecord and MobileRecord entries. The
 * CustomerRecord in turn carries the member name, the tier period and the Account with its club
 * points. Every field is a nullable var with a null default, so a field the answer leaves out
 * stays null and each reader must allow for it. The only derived values are MobileRecord's two
 * number parts.
 */
package accountdetail

/**
 * The member account detail answer (Gson model): the profile with its customer record, e-mail and
 * mobile records, and the server's expiryTime (epoch milliseconds) after which a cached copy must
 * be fetched again.
 */
data class LrpMemberAccountDetail(
    var errors: List<Any>? = null,
    var profile: Profile? = null,
    var statusCode: String? = null,
    var expiryTime: Long? = null,
) {
    /**
     * Groups the customer record with the e-mail and mobile wrappers; each wrapper holds its list
     * of records one level further down.
     */
    data class Profile(
        var customerRecord: CustomerRecord? = null,
        var customerEmailAddressInfo: CustomerEmailAddressInfo? = null,
        var customerMobilePhoneInfo: CustomerMobilePhoneInfo? = null,
        var enterpriseAssociationID: String? = null,
        var hashKey: String? = null,
    )

    data class CustomerRecord(
        var tierCode: String? = null,
        var tierName: String? = null,
        var memberNumber: String? = null,
        var memberName: MemberName? = null,
        var cobrandCardHoldIef: Boolean? = null,
        var currentMembershipStatus: String? = null,
        var gender: String? = null,
        var currentTierPeriod: CurrentTierPeriod? = null,
        var joinDate: String? = null,
        var countryCode: String? = null,
        var account: Account? = null,
        var preferredWrittenLanguage: String? = null,
        var previousTierCode: String? = null,
        var custUsername: String? = null,
        var statusCode: String? = null,
        var birthDate: String? = null,
        var isAdult: Boolean? = null,
        var missingLoginEmailIndicator: Boolean? = null,
        var missingLoginMobileIndicator: Boolean? = null,
    )

    data class MemberName(
        var title: String? = null,
        var familyName: String? = null,
        var givenName: String? = null,
        var embossedName: String? = null,
        var namingConvention: String? = null,
    )

    data class CurrentTierPeriod(
        var currentTierStartDate: String? = null,
        var currentTierEndDate: String? = null,
    )

    /**
     * The member's balances: total miles as a Long, the club points figures, and a list of point
     * milestones with their messages.
     */
    data class Account(
        var totalMilesAvailable: Long? = null,
        var mpoClubPts: ClubPoints? = null,
        var clubPointsMap: List<ClubPointsMilestone>? = null,
    )

    data class ClubPoints(
        var mpoClubPtsRenewal: Int? = null,
        var mpoClubPtsNextTier: Int? = null,
        var mpoClubPtsBalance: Int? = null,
    )

    data class ClubPointsMilestone(
        var point: Int? = null,
        var message: String? = null,
    )

    data class CustomerEmailAddressInfo(
        var customerEmailAddressRecord: List<EmailRecord>? = null,
    )

    data class EmailRecord(
        var emailAddress: String? = null,
        var emailAddressType: String? = null,
        var preferredEmailIndicator: Boolean? = null,
        var loginEmailIndicator: Boolean? = null,
    )

    data class CustomerMobilePhoneInfo(
        var customerMobilePhoneRecord: List<MobileRecord>? = null,
    )

    /**
     * One mobile entry; its mobilePhoneNumber may hold a country code and a number joined by "--",
     * which the two getters split.
     */
    data class MobileRecord(
        var mobileType: String? = null,
        var mobilePhoneNumber: String? = null,
        var verifiedIndicator: Boolean? = null,
        var loginMobileIndicator: Boolean? = null,
    ) {
        // The number's two parts ("<country code>--<number>"), as the re-sign-in screen reads them.
        val pureCountryCode: String?
            get() = mobilePhoneNumber?.takeIf { it.contains("--") }?.substringBefore("--")
        /**
         * Worked example: "852--91234567" gives pureCountryCode "852" and purePhoneNumber
         * "91234567"; "91234567" without "--" gives null and the whole string, because
         * substringAfter returns its input when the delimiter is missing.
         */
        val purePhoneNumber: String?
            get() = mobilePhoneNumber?.substringAfter("--")
    }
}
