package model

/**
 * One lounge pass (Gson model): its id, cabin class ("FCL" first, "JCL" business), expiry date,
 * status and, once shared, with whom.
 */
data class LoungePass(
    var id: String? = null,
    var classType: String? = null,
    var expiryDate: String? = null,
    var status: String? = null,
    var sharedWith: String? = null,
)
