package cobrandcard

/**
 * The co-brand card answer (Gson model): the member's co-brand credit cards, each with its issuer,
 * name, image, status (UNLOCKED, APPLICABLE or UNAVAILABLE) and the benefits it brings.
 */
data class CobrandCardResponseDataModel(
    var cards: List<Card>? = null,
) {
    data class Card(
        var cardId: String? = null,
        var issuer: String? = null,
        var cardName: String? = null,
        var imageUrl: String? = null,
        var status: String? = null,
        var benefits: List<String>? = null,
    )
}
