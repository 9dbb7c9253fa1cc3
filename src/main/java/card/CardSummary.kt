package card

/** A payment card of the member in a card list: the code of the bank that issued it. */
data class CardSummary(
    val cardIssuerCode: String? = null
)
