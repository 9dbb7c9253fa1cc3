package model

/** One lounge pass (Gson model): its id, cabin, expiry date, status and, once shared, with whom. */
data class LoungePass(
    var id: String? = null,
    var cabinType: String? = null,
    var expiryDate: String? = null,
    var status: String? = null,
    var sharedWith: String? = null,
)
