package request

/** The duplicate check's question: a mobile number (country code and number, digits only) or an e-mail address. */
data class DuplicateCheckRequest(
    val inputText: String
)
