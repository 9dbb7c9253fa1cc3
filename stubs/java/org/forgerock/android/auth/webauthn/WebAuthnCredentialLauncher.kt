/*
 * Stand-in for the ForgeRock Android SDK (not served): runs the FIDO pending intent and returns the
 * credential. There is no authenticator here (a device stand-in), so it is refused with
 * NotAllowedError, as a device without a passkey refuses it.
 */
package org.forgerock.android.auth.webauthn

import android.app.PendingIntent
import com.google.android.gms.fido.fido2.api.common.ErrorCode
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import org.forgerock.android.auth.exception.WebAuthnResponseException

object WebAuthnCredentialLauncher {
    @Throws(WebAuthnResponseException::class)
    suspend fun launch(pendingIntent: PendingIntent): PublicKeyCredential =
        throw WebAuthnResponseException(ErrorCode.NOT_ALLOWED_ERR, "Did not get user selected credential")
}
