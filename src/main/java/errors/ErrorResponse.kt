package errors

/** An error body as the sign-in SDK reports it: its message and HTTP status code. */
data class ErrorResponse(
    val message: String? = null,
    val statusCode: Int? = null
)
