package loungepass

/** The lounge passes answer: the Lion Rock passes and the Business Plus passes. */
data class LoungePassesResponse(
    var lionRockLoungePasses: LoungePassDataModel? = null,
    var businessPlusLoungePasses: LoungePassDataModel? = null,
)
