/*
 * Stand-in for the ForgeRock Android SDK (not served): the passkeys the SDK has stored on this
 * device, by relying party. This stand-in stores none (there is no authenticator here).
 */
package org.forgerock.android.auth.webauthn

import android.content.Context

class WebAuthnDataRepository private constructor(private val context: Context?) {

    fun getPublicKeyCredentialSource(rpId: String): List<PublicKeyCredentialSource> = emptyList()

    class Builder {
        private var context: Context? = null

        fun context(context: Context): Builder = apply { this.context = context }

        fun build(): WebAuthnDataRepository = WebAuthnDataRepository(context)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
