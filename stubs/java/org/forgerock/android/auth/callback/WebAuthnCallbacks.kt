/*
 * Stand-in for the ForgeRock Android SDK (not served): the passkey (WebAuthn) callbacks. There is
 * no authenticator here (a device stand-in), so each ceremony is refused with NotAllowedError, as a
 * device without a passkey refuses it; the node then carries that error to the journey service.
 */
package org.forgerock.android.auth.callback

import android.content.Context
import com.google.android.gms.fido.fido2.api.common.ErrorCode
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement
import org.forgerock.android.auth.Node
import org.forgerock.android.auth.exception.WebAuthnResponseException
import org.forgerock.android.auth.webauthn.WebAuthnKeySelector
import org.json.JSONObject

abstract class WebAuthnCallback(content: JSONObject) : MetadataCallback(content) {
    /** The relying party of the ceremony, from the node's data. */
    fun getRelyingPartyId(value: JSONObject = getValue()): String =
        value.optString("_relyingPartyId", value.optString("relyingPartyId")).removePrefix("rpId: ").trim('"', '\'')

    /** Answers the node through its hidden value input, as the SDK does for a refused ceremony. */
    fun setHiddenCallbackValue(node: Node, value: String) {
        node.callbacks.filterIsInstance<HiddenValueCallback>().firstOrNull()?.setValue(value)
            ?: setInputValue(value)
    }
}

class WebAuthnAuthenticationCallback(content: JSONObject) : WebAuthnCallback(content) {
    @Throws(WebAuthnResponseException::class)
    suspend fun authenticate(context: Context, node: Node, selector: WebAuthnKeySelector = WebAuthnKeySelector.DEFAULT) {
        throw WebAuthnResponseException(ErrorCode.NOT_ALLOWED_ERR, "Did not get user selected credential")
    }
}

class WebAuthnRegistrationCallback(content: JSONObject) : WebAuthnCallback(content) {
    var residentKeyRequirement: ResidentKeyRequirement? = null

    @Throws(WebAuthnResponseException::class)
    suspend fun register(context: Context, deviceName: String?, node: Node) {
        throw WebAuthnResponseException(ErrorCode.NOT_ALLOWED_ERR, "Did not get user selected credential")
    }
}

/** The hidden input that WebAuthn answers travel in. */
class HiddenValueCallback(content: JSONObject) : AbstractCallback(content) {
    fun setValue(value: String) = setInputValue(value)
}
