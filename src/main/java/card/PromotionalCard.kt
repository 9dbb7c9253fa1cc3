package card

/**
 * A promotional card of the member's home page, as cached per member, language and locale: its
 * id, its status, whether the member has read it and its category.
 */
data class PromotionalCard(
    val id: String? = null,
    val status: String? = null,
    val hasRead: Boolean = false,
    val category: String? = null
)
