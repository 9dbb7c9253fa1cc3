package com.belnevio.auth.webauthn

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Class representing a Relying Party in WebAuthN. A relying party is
 * identified by a name and an optional id
 */
@Serializable
open class PublicKeyCredentialRpEntity
/**
 * Create a new PublicKeyCredentialRpEntity from the given name and id
 *
 * @param rpName: Human palatable name of the Relying Party
 * @param rpId: Identifier for the Relying Party, may be null
 */
(
    @SerialName("name") private val rpName: String,
    @SerialName("id") private val rpId: String?
) : PublicKeyCredentialEntity {

    /** Returns the human palatable name of the entity */
    override val name: String get() {
        // Serialized under the JSON key "name" rather than "rpName", so renaming the property
        // leaves the wire format unchanged.
        return rpName
    }

    /** Returns the RP ID, or null if none was given */
    fun getId(): String? {
        // Callers must handle null, since the constructor accepts a missing ID; it is serialized
        // under "id".
        return rpId
    }
}
