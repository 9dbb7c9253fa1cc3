/*
 * Stand-in for the ForgeRock Android SDK (not served): picks one of several passkeys for a relying
 * party; DEFAULT takes the first.
 */
package org.forgerock.android.auth.webauthn

import androidx.fragment.app.FragmentManager

interface WebAuthnKeySelector {
    suspend fun select(fragmentManager: FragmentManager, sources: List<PublicKeyCredentialSource>): PublicKeyCredentialSource

    companion object {
        @JvmField
        val DEFAULT: WebAuthnKeySelector = object : WebAuthnKeySelector {
            override suspend fun select(fragmentManager: FragmentManager, sources: List<PublicKeyCredentialSource>) = sources.first()
        }
    }
}
