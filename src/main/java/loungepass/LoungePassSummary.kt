package loungepass

import model.LoungePass

/**
 * The member's unused passes of one cabin within a programme (Gson model): the cabin ("FCL" first,
 * "JCL" business), the earliest expiry among the passes (an ISO time stamp) and whether it falls
 * soon.
 */
data class LoungePassSummary(
    var cabinType: String? = null,
    var earliestUnusedPassExpiry: String? = null,
    var isUnusedPassExpireSoon: Boolean? = null,
    var unusedPasses: List<LoungePass>? = null,
)
