package loungepass

import model.LoungePass

/**
 * One lounge-pass programme's part of the lounge passes answer (Gson model): the cabin the passes
 * admit to, whether they may be shared, the member's unused, used and shared passes, the earliest
 * expiry among the unused ones and whether that falls soon.
 */
data class LoungePassDataModel(
    var cabinType: String? = null,
    var isShareable: Boolean? = null,
    var earliestUnusedPassExpiry: String? = null,
    var isUnusedPassExpireSoon: Boolean? = null,
    var unusedPasses: List<LoungePass>? = null,
    var usedPasses: List<LoungePass>? = null,
    var sharedPasses: List<LoungePass>? = null,
) {
    /** Every pass of the programme that can still be shown as a card: unused, then shared. */
    val loungePasses: List<LoungePass>
        get() = unusedPasses.orEmpty() + sharedPasses.orEmpty()
}

/** The summary the screens show is the programme's part itself. */
typealias LoungePassSummary = LoungePassDataModel
