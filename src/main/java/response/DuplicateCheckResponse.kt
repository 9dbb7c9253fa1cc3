package response

/** The duplicate check's answer for a value that no member holds yet. */
data class DuplicateCheckResponse(
    val duplicate: Boolean? = null
)
