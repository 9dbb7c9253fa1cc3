package loungepass

import model.LoungePass

/**
 * One lounge-pass programme's part of the lounge passes answer (Gson model): whether its passes may
 * be shared, the member's passes grouped by cabin (one summary each, with the unused passes), the
 * passes the member has shared and those already used.
 */
data class LoungePassDataModel(
    var isShareable: Boolean? = null,
    var loungePasses: List<LoungePassSummary>? = null,
    var sharedPasses: List<LoungePass>? = null,
    var usedPasses: List<LoungePass>? = null,
)
