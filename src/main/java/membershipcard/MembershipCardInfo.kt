/*
 * What the welcome page's membership card shows: the member's embossed name, tier name and number,
 * and the tier code that picks the card's colours. Any part the account detail lacks is null.
 */
package membershipcard

data class MembershipCardInfo(
    val embossedName: String?,
    val tierName: String?,
    val memberNumber: String?,
    val tierCode: String?
)
