package com.belnevio.auth.webauthn

/** A WebAuthn entity (relying party or user), known by its name. */
interface PublicKeyCredentialEntity {
    val name: String
}
