package model

/** A login service's encrypted reply: the session (tokens and member) as a compact JWE for the request's key. */
data class JweResponse(val jwe: String? = null)
