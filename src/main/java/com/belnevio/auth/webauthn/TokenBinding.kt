/*
 * Plain kotlinx-serializable value holding a status string and an optional id.
 */
package com.belnevio.auth.webauthn

import kotlinx.serialization.Serializable

/**
 * A null id encodes as null.
 */
@Serializable
class TokenBinding(val status: String, val id: String?)
