/*
 * Stand-in for the ForgeRock Android SDK (not served): a passkey the device holds for a relying party.
 */
package org.forgerock.android.auth.webauthn

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PublicKeyCredentialSource(
    val id: ByteArray = ByteArray(0),
    val type: String = "public-key",
    val userHandle: ByteArray = ByteArray(0),
    val otherUI: String = "",
    val rpid: String = "",
    val created: Long = 0
) : Parcelable
