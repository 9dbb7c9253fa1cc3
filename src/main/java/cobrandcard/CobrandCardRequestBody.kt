package cobrandcard

/** The co-brand card request body: whose cards, and in which language the texts come. */
data class CobrandCardRequestBody(
    var memberNumber: String? = null,
    var locale: String? = null,
)
