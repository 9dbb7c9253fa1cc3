/*
 * One travel document's card on the travel documents page: its type, whether it is the member's
 * preferred document, its issuing region, its expiry line and its validity (expired, expiring soon
 * or valid), which the card marks.
 */
package profilecards

import com.jallenex.cxmobile.lrp_profile_aos.enums.TravelDocValidity

data class TravelDocCard(
    val displayType: String,
    val isPreferred: Boolean,
    val displayRegionOfIssuance: String,
    val expiryText: String,
    val validity: TravelDocValidity
)
