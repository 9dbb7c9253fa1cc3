/*
 * Runs one named authentication journey as a state machine. start opens it, and each node that
 * arrives in f becomes a CxNode that is either answered automatically (device profile, passkey and
 * PingOne callbacks) or published through the state flow for the UI. submitChoice fills the node's
 * callbacks and calls its d with this journey as the m0_2 listener. Results reach end, either from
 * onSuccess after an optional token refresh or from a, which turns exceptions into localized
 * failures. currentNode, currentCxNode and the one-off handler are shared mutable state, so
 * submitChoice only works after f has stored a node and before end clears it.
 */
package com.jallenex.centricloginauth.journey

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption

import com.jallenex.centricloginauth.config.ConfigManager
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.journey.constants.MessageType
import com.jallenex.centricloginauth.journey.constants.OtpOperation
import com.jallenex.centricloginauth.journey.constants.StageType
import com.jallenex.centricloginauth.journey.constants.ErrorCode
import com.jallenex.centricloginauth.journey.exception.CCSIClientException
import com.jallenex.centricloginauth.journey.exception.NodeCallbackNotFoundException
import com.jallenex.centricloginauth.journey.interceptor.AuthInterceptor
import com.jallenex.centricloginauth.util.CCSILoggerHelper
import com.jallenex.mobile.core.utils.AppSettingUtils
import com.jallenex.mobile.core.utils.ApiFailure
import com.jallenex.mobile.core.utils.ApiResult
import com.jallenex.mobile.core.utils.ApiSuccess
import com.google.android.gms.fido.Fido
import com.google.android.gms.fido.common.Transport
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement
import com.google.android.gms.fido.fido2.api.common.ErrorCode as FidoErrorCode
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

import java.util.Base64

import model.CxNode
import model.ErrorItem
import model.ErrorResponse
import model.JourneyFailure
import model.JourneyMessage
import model.JourneyState
import model.JourneySuccess
import stage.parse

import org.forgerock.android.auth.Request
import org.forgerock.android.auth.RequestInterceptorRegistry
import org.forgerock.android.auth.Logger
import org.forgerock.android.auth.FRListener
import org.forgerock.android.auth.PingOneProtectEvaluationCallback
import org.forgerock.android.auth.PingOneProtectInitializeCallback
import org.forgerock.android.auth.FRRequestInterceptor
import org.forgerock.android.auth.FRSession
import org.forgerock.android.auth.AccessToken
import org.forgerock.android.auth.Action
import org.forgerock.android.auth.Node
import org.forgerock.android.auth.NodeListener
import org.forgerock.android.auth.webauthn.WebAuthnDataRepository
import org.forgerock.android.auth.callback.ChoiceCallback
import org.forgerock.android.auth.callback.ConfirmationCallback
import org.forgerock.android.auth.callback.DeviceProfileCallback
import org.forgerock.android.auth.callback.MetadataCallback
import org.forgerock.android.auth.callback.PasswordCallback
import org.forgerock.android.auth.callback.StringAttributeInputCallback
import org.forgerock.android.auth.callback.TextInputCallback
import org.forgerock.android.auth.callback.WebAuthnAuthenticationCallback
import org.forgerock.android.auth.callback.WebAuthnRegistrationCallback
import org.forgerock.android.auth.callback.Callback
import org.forgerock.android.auth.exception.WebAuthnResponseException
import org.forgerock.android.auth.webauthn.WebAuthnCredentialLauncher
import org.forgerock.android.auth.webauthn.WebAuthnKeySelector

import org.json.JSONArray
import org.json.JSONObject

import localization.LocalizedStrings

/**
 * Open base for a named journey that implements m0_2<V_2> through its f, onSuccess and a
 * overrides. webAuthNKeySelector is passed unchanged to passkey authentication, and a non-null
 * journeyCallback is wired to every state emission from init.
 */
open class CxJourney(
    private val journeyName: String,
    private val context: Application,
    protected val scope: CoroutineScope,
    private val journeyCallback: JourneyCallback? = null,
    protected val webAuthNKeySelector: WebAuthnKeySelector = WebAuthnKeySelector.DEFAULT
) : NodeListener<FRSession> {
    protected val application: Application
        get() = context
    /**
     * Node last delivered to f, and the one that submitChoice and the passkey handlers act on.
     * start and end set it to null, after which submitChoice returns false.
     */
    protected var currentNode: Node? = null
        private set
    /**
     * f assigns this before any updateState call publishes it. end copies it into the failure
     * state before clearing it, so a failed journey still carries the last page.
     */
    protected var currentCxNode: CxNode? = null
        private set
    /**
     * Makes start a no-op while a journey runs; only end and restart reset it.
     */
    private var isJourneyStarted: Boolean = false
    /**
     * Keeps the last non-null stage type seen in any emitted state. end does not clear it, and the
     * success state carries no cxNode, so after success it still names the last page shown.
     */
    var latestPageStage: StageType? = null
        private set
    /**
     * When true, onSuccess refreshes the token before emitting success.
     */
    protected open var shouldRefreshTokenOnSuccess: Boolean = false
        set(value) {
            field = value
        }
    /**
     * Every change replaces the whole JourneyState, by copy in updateState or by a fresh value in
     * start and end, so observers always see a consistent snapshot.
     */
    protected val state: MutableStateFlow<JourneyState> = MutableStateFlow(JourneyState())
    val currentState: StateFlow<JourneyState> = state.asStateFlow()

    /**
     * Set by the last submitChoice and run by f on the next CxNode only, then reset to the
     * default. A true result means the caller has taken that node over, so f neither auto-handles
     * nor publishes it.
     */
    private var oneOffNodeUpdateHandler: (node: CxNode) -> Boolean = { false }
    /**
     * Appended to matching requests by appendQueryParameters. start copies caller values in and
     * always sets ui_locale (when the locale is non-empty) and client_id.
     */
    protected open val queryParams: MutableMap<String, String> = mutableMapOf()
    /**
     * Per-action filter checked by appendQueryParameters; the default appends to every action.
     */
    protected open var shouldAppendQuery: (action: Action) -> Boolean = { true }
    /**
     * Holds the result of the last checkPasskeyAuthentication run.
     */
    protected var hasPasskey = true
        private set
    protected val hasDevicePasskey: Boolean
        get() = hasDevicePasskeyForPasskeyRegistrationFlow

    /**
     * Outcome of the probe in handlePasskeyRegistration. It is true when the probe returned a
     * credential or failed with a cancellation-like NotAllowedError, and false on any other
     * failure.
     */
    private var hasDevicePasskeyForPasskeyRegistrationFlow = true

    /**
     * True only when both flags are true. Both start true, and this class itself only sets them to
     * true, so clearing them is left to subclasses through the setters.
     */
    protected open val isPasskeyAuthWithoutSilentCheck: Boolean
        get() = flagProceedPasskeyAuthWithoutSilentCheckCx && flagProceedPasskeyAuthWithoutSilentCheckOpeniam

    private var flagProceedPasskeyAuthWithoutSilentCheckOpeniam: Boolean = true
    private var flagProceedPasskeyAuthWithoutSilentCheckCx: Boolean = true
    /**
     * Compared in handleWebAuthnAuthentication with the rpId of the node's passkey request to
     * decide which of the two flags to set.
     */
    protected val relyingPartyIdToTransient: String = ConfigManager.getString("relyingPartyId", "airline.example")

    companion object {
        private const val CHOICE_OTP = "otp"
        const val CHOICE_BACK = "Back"
        const val INPUT_DATA_KEY_PASSWORD = "input_data_key_password"
        const val INPUT_DATA_KEY_OTP = "input_data_key_otp"
        const val META_DATA_KEY_MASKED_MOBILE = "maskedMobile"
        const val META_DATA_KEY_MASKED_EMAIL = "maskedEmail"
        const val META_DATA_KEY_CONSENT_TYPE = "consentType"
        const val META_DATA_KEY_DATA = "data"
        const val META_DATA_KEY_ERROR = "error"
        const val OUTPUT_UI_KEY_OTP_CHANNEL = "uiOtpChannel"
        const val OUTPUT_UI_KEY_CONSENT_TYPE = "uiConsentType"

        // Produces display text. An explicit i18nKey wins and is used even if it localizes to an
        // empty string. Otherwise a key is derived from errorCode, falling back to the generic key
        // when there is no code or the derived key localizes to empty.
        fun resolveErrorMessage(context: Context, errorCode: String? = null, i18nKey: String? = null): String {
            val rawMessage = when {
                i18nKey != null -> LocalizedStrings.localize(i18nKey)
                else -> {
                    // replace runs on the whole key, so errorCode "AB_12" gives
                    // "cxmobileLrpErrorAB12", and a null code uses "cxmobileLrpErrorGeneric".
                    val cxI18nKey = if (errorCode == null) "cxmobileLrpErrorGeneric" else "cxmobileLrpError$errorCode".replace("_", "")
                    LocalizedStrings.localize(cxI18nKey).takeIf { it.isNotEmpty() } ?: LocalizedStrings.localize("cxmobileLrpErrorGeneric")
                }
            }

            // The {{UUID}} placeholder is always filled with the short UUID, matched
            // case-insensitively.
            return rawMessage
                .replace("{{UUID}}", AppSettingUtils.getShortUuid(context), ignoreCase = true)
                .let { msg ->
                    if (!errorCode.isNullOrEmpty())
                        msg.replace("{{Error Code}}", errorCode, ignoreCase = true)
                    else {
                        // With no code, the placeholder and an optional surrounding pair of
                        // parentheses are removed. For example, "Try later ({{Error Code}})"
                        // becomes "Try later ".
                        msg.replace(Regex("(\\()?\\{\\{Error Code\\}\\}(\\))?", RegexOption.IGNORE_CASE), "")
                    }
                }
        }
    }

    /**
     * Uses the user-set device name when present and falls back to Build.MODEL, for example "Pixel
     * 8" gives "Pixel 8(Android)". The value is passed to passkey registration.
     */
    private val deviceName
        get() = Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME).takeIf { !it.isNullOrEmpty() }?.let {
            "$it(Android)"
        } ?: "${Build.MODEL}(Android)"

    init {
        // Keep track of the stage of the latest page shown
        scope.launch { state.collect { journeyState -> journeyState.cxNode?.type?.let { latestPageStage = it } } }
        // Registers an AuthInterceptor and a lambda that sends every request and action through
        // appendQueryParameters, which reads queryParams at call time.
        RequestInterceptorRegistry.getInstance().register(AuthInterceptor(), FRRequestInterceptor<Action> { request, action ->
            appendQueryParameters(request, action)
        })

        // The Job returned by observeState is not kept here, so this observer lives as long as
        // scope.
        if (journeyCallback != null) {
            observeState(scope, journeyCallback)
        }
    }

    /**
     * First choice across all ChoiceCallbacks of the current node that contains "otp" in any case,
     * for example "SendOTP". It is null when there is no node or no such choice.
     */
    val otpChoice
        get() = currentNode?.callbacks?.filterIsInstance<ChoiceCallback>()
            ?.flatMap { it.choices }
            ?.firstOrNull { it.contains(CHOICE_OTP, ignoreCase = true) }

    /**
     * Selects the Verify choice and puts the code into the node's first TextInputCallback, through
     * the INPUT_DATA_KEY_OTP branch of submitChoice.
     */
    fun verifyOtp(otp: String) = submitChoice(
        OtpOperation.Verify.backendValue,
        mutableMapOf(
            INPUT_DATA_KEY_OTP to otp
        )
    )

    /**
     * Reads a registration node's excluded credentials either as a ready JSONArray under
     * "_excludeCredentials" or as script-like text under "excludeCredentials". An absent or blank
     * value gives an empty list.
     */
    private fun parseExcludeCredentials(value: JSONObject): List<PublicKeyCredentialDescriptor> {
        val excludeCredentials = if (value.has("_excludeCredentials")) {
            value.getJSONArray("_excludeCredentials")

        } else if (value.has("excludeCredentials")) {
            val jsonString = value.getString("excludeCredentials")
            // Strips the prefix, the "new Int8Array(" wrappers and ").buffer " (with its trailing
            // space). For example, {"type":"public-key","id":new Int8Array([1,2]).buffer } becomes
            // {"type":"public-key","id":[1,2]}, which JSONArray can parse.
            val cleaned = jsonString.replace(Regex("(excludeCredentials: |new Int8Array\\(|\\).buffer )"), "")
            if (cleaned.trim().isNotEmpty()) {
                JSONArray(cleaned)
            } else {
                JSONArray()
            }
        } else {
            JSONArray()
        }

        return toCredentialDescriptors(excludeCredentials)
    }
    /**
     * Applies the same two sources and cleaning as parseExcludeCredentials to allowCredentials,
     * but returns the raw array. optJSONArray yields null if "_allowCredentials" is not an array.
     */
    private fun parseAllowCredentials(value: JSONObject): JSONArray {
        return if (value.has("_allowCredentials")) {
            value.optJSONArray("_allowCredentials")

        } else if (value.has("allowCredentials")) {
            val jsonString = value.getString("allowCredentials")
            val cleaned = jsonString
                .replace(Regex("(allowCredentials: |new Int8Array\\(|\\).buffer )"), "")
                .trim()
            if (cleaned.isNotEmpty()) JSONArray(cleaned) else JSONArray()
        } else {
            JSONArray()
        }
    }

    private fun countAllowCredentials(value: JSONObject): Int = parseAllowCredentials(value).length()
    /**
     * Each entry needs a "type" string and an "id" array of integers, otherwise org.json throws.
     * Every descriptor is tagged with the internal transport only.
     */
    private fun toCredentialDescriptors(credentials: JSONArray): List<PublicKeyCredentialDescriptor> {
        return (0 until credentials.length()).map { index ->
            val credential = credentials.getJSONObject(index)
            val typeStr = credential.getString("type")
            val idArray = credential.getJSONArray("id")
            // Each integer is narrowed with toByte, so 200 becomes -56; values from an Int8Array
            // already fit.
            val idBytes = ByteArray(idArray.length()) { i -> idArray.getInt(i).toByte() }
            PublicKeyCredentialDescriptor(
                PublicKeyCredentialType.fromString(typeStr).toString(),
                idBytes,
                listOf(Transport.INTERNAL)
            )
        }
    }

    /**
     * Builds the allowCredentials array for the Credential Manager JSON request, in which ids must
     * be base64url strings rather than number arrays.
     */
    private fun toPasskeyCredentialJson(credentials: JSONArray): JSONArray {
        val result = JSONArray()
        for (i in 0 until credentials.length()) {
            val credential = credentials.getJSONObject(i)
            val type = credential.getString("type")
            val idArray = credential.getJSONArray("id")
            val idBytes = ByteArray(idArray.length()) { idArray.getInt(it).toByte() }
            // URL-safe alphabet without padding, so bytes [1,2,3] encode as "AQID".
            val encodedId = Base64.getUrlEncoder().withoutPadding().encodeToString(idBytes)
            val entry = JSONObject()
            entry.put("type", type)
            entry.put("id", encodedId)
            result.put(entry)
        }
        return result
    }

    /**
     * Shows loading, then passes the application context and a listener to the callback's m. A
     * failure goes to this journey's a, which ends it, and success resubmits the current node with
     * no choice. Returning true stops f from publishing the node.
     */
    private fun handleDeviceProfileCallback(callback: DeviceProfileCallback, node: Node): Boolean {
        updateState(true)
        callback.execute(context, object : FRListener<Void> {
            override fun onException(e: Exception) {
                this@CxJourney.onException(e)
            }

            override fun onSuccess(result: Void?) {
                submitChoice()
            }

        })
        return true
    }

    /**
     * Runs only for the GetPasskeyAuth stage of registration. It sets
     * hasDevicePasskeyForPasskeyRegistrationFlow and always answers the node with the same
     * NotAllowedError string, so the caller's submitChoice continues whatever the probe found.
     */
    private suspend fun handlePasskeyRegistration(nodeCallback: WebAuthnRegistrationCallback, node: Node) {
        // Checks whether the device already holds a passkey for the relying party
        try {
            val rpId = nodeCallback.getRelyingPartyId(nodeCallback.value)
            val allowCredentials = parseExcludeCredentials(nodeCallback.value)

            // The node's exclude list becomes the allow list, so only passkeys already registered
            // for rpId can satisfy the request. The fixed challenge and 60-second timeout are used
            // only for this probe.
            val request = PublicKeyCredentialRequestOptions.Builder()
                .setAllowList(allowCredentials)
                .setRpId(rpId)
                .setChallenge("test_passkey_exist".toByteArray())
                .setTimeoutSeconds(60.0)
                .build()

            val fido2ApiClient = Fido.getFido2ApiClient(context)
            val pendingIntent = fido2ApiClient.getSignPendingIntent(request).await()
            val credential = WebAuthnCredentialLauncher.launch(pendingIntent = pendingIntent) as PublicKeyCredential
            credential.response

            // assume has passkey when exception is not encountered
            hasDevicePasskeyForPasskeyRegistrationFlow = true
        } catch (e: WebAuthnResponseException) {
            Logger.debug("CxJourney", "handlePasskeyAuthInRegistrationNode exception: ${e.message}, code: ${e.errorCode}")
            // A NotAllowedError whose message looks like a user cancellation still counts as
            // having a passkey. Any other WebAuthn error code counts as none.
            hasDevicePasskeyForPasskeyRegistrationFlow = e.errorCode == FidoErrorCode.NOT_ALLOWED_ERR && this.isPasskeyCancelledError(e.message)
        } catch (e: Exception) {
            hasDevicePasskeyForPasskeyRegistrationFlow = false
        } finally {
            // Runs on success and on both failure paths alike.
            nodeCallback.setHiddenCallbackValue(node, "ERROR::NotAllowedError:Did not get user selected credential.")
        }
    }

    /**
     * Handles a PingOne evaluation callback in the background.
     *
     * @param callback the PingOne evaluation callback.
     * @return `true` indicating the callback has been handled.
     */
    private fun handlePingOneEvaluation(callback: PingOneProtectEvaluationCallback): Boolean {
        scope.launch {
            try {
                callback.getData(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs even if getData threw, so a failed evaluation never stalls the journey.
            submitChoice()
        }
        return true
    }

    /**
     * Handles a PingOne initialization callback in the background.
     *
     * @param callback the PingOne initialization callback.
     * @return `true` indicating the callback has been handled.
     */
    private fun handlePingOneInitialize(callback: PingOneProtectInitializeCallback): Boolean {
        this.scope.launch {
            try {
                callback.start(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs even if start threw, so initialization failures do not block the node.
            submitChoice()
        }
        return true
    }

    /**
     * Treats a message as a cancellation if it contains the literal "[16]", contains "cancel" in
     * any case, or exactly equals the fixed text. A null message is never a cancellation.
     */
    private fun isPasskeyCancelledError(message: String?): Boolean {
        return message?.contains("[16]") == true ||
                message?.contains("Cancel", ignoreCase = true) == true ||
                message == "Did not get user selected credential"
    }

    /**
     * Leaves the request untouched when there is nothing to add or shouldAppendQuery rejects the
     * action.
     */
    private fun appendQueryParameters(request: Request, action: Action): Request {
        if (queryParams.isEmpty() || !this.shouldAppendQuery(action)) {
            return request
        }
        val url = request.url().toString()
        val builder = Uri.parse(url).buildUpon()
        // appendQueryParameter adds entries even if the URL already has the same name. For
        // example, "…/path?a=1" with ui_locale=en becomes "…/path?a=1&ui_locale=en".
        queryParams.forEach { entry -> builder.appendQueryParameter(entry.key, entry.value) }
        // Falls back to the original request if rebuilding yields null.
        return request.newBuilder().url(builder.toString()).build() ?: request
    }

    private fun isGetPasskeyAuthStage(node: Node): Boolean {
        return node.stage?.parse() == StageType.GetPasskeyAuth
    }

    /**
     * Defaults keep the current loading flag and node, so updateState(true) only toggles the
     * spinner.
     */
    protected open fun updateState(isLoading: Boolean = state.value.isLoading, cxNode: CxNode? = this.currentCxNode) {
        this.currentCxNode = cxNode
        state.update { state -> state.copy(isLoading = isLoading, cxNode = this.currentCxNode) }
        // Errors are logged only when a page is actually shown (not loading), and only the first
        // ERROR message is logged; a missing text or code is logged as an empty string.
        val errorMsg = if (!isLoading) currentCxNode?.messages?.firstOrNull { it.type == MessageType.ERROR } else null
        if (errorMsg != null) {
            CCSILoggerHelper.generateCCSILogging(context, journeyName, scope, CCSILoggerHelper.CCSIEventType.JOURNEY_ERROR, journeyErrorMsg=errorMsg.text ?: "", journeyErrorCode=errorMsg.code ?: "")
        }
    }

    /**
     * Pre-Android 14 check. It is true when the key list returned by the o1_2 chain for rpId is
     * non-empty or the request names at least one allowed credential.
     */
    protected fun canUsePasskey(callback: WebAuthnAuthenticationCallback): Boolean {
        try {
            val rpId = callback.getRelyingPartyId(callback.value)
            // check saved passkey created & any allowed credentials
            val allowCredential = countAllowCredentials(callback.value)
            val keys = WebAuthnDataRepository.builder()
                .context(context)
                .build()
                .getPublicKeyCredentialSource(rpId)
            return keys.isNotEmpty() || allowCredential > 0
        } catch (e: Exception) {}
        // Any exception above falls through to here, so a failed check assumes a passkey is
        // usable.
        return true
    }
    /**
     * Android 14 and later query Credential Manager; older versions use canUsePasskey. Both store
     * their answer in hasPasskey.
     */
    private suspend fun checkPasskeyAuthentication(callback: WebAuthnAuthenticationCallback): Boolean {
        this.hasPasskey = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            canUsePasskey(callback)
        } else {
            checkCredentialManagerPasskeyExists(callback)
        }

        // Reduces to: false only when the SDK is at least Android 14,
        // isPasskeyAuthWithoutSilentCheck is false and no passkey was found. For example, SDK 34
        // with the flag false and no passkey gives false, while any run with the flag true gives
        // true.
        return !((Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE || this.isPasskeyAuthWithoutSilentCheck) && !this.hasPasskey && !this.isPasskeyAuthWithoutSilentCheck)
    }

    /**
     * Asks Credential Manager silently for an assertion limited to the node's allowed credentials.
     * It returns whether the response is of the public-key credential type.
     */
    suspend fun checkCredentialManagerPasskeyExists(callback: WebAuthnAuthenticationCallback): Boolean {
        val rpId = callback.getRelyingPartyId(callback.value)
        val allowCredentialArray = parseAllowCredentials(callback.value)
        val allowCredentials = toPasskeyCredentialJson(allowCredentialArray)
        // The request JSON uses a short timeout and discouraged user verification;
        // allowCredentials looks like [{"type":"public-key","id":"AQID"}].
        val credentialManager = CredentialManager.create(context)
        // Create a getAssertion options payload with the allowed credentials.
        val publicKeyOptionsJson = """
            {
              "challenge": "test_passkey_exist",
              "allowCredentials": $allowCredentials,
              "timeout": 500,
              "userVerification": "discouraged",
              "rpId": "$rpId"
            }
        """.trimIndent()
        // Ask the credential manager for a public key credential matching the options.
        try {
            val options = GetPublicKeyCredentialOption(publicKeyOptionsJson)
            val getCredentialRequest = GetCredentialRequest(
                listOf(options),
                null,
                false,
                null,
                true
            )
            val credential = credentialManager.getCredential(context, getCredentialRequest)
            return credential.credential.type == "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL"
        } catch (e: Exception) {
            Logger.error("CxJourney", e, "checkCredentialManagerPasskeyExists")
            // Any failure, including a no-credential result from Credential Manager, is logged and
            // answered with true.
            return true
        }
    }

    /**
    Handles API errors and converts them into a standardized [JourneyFailure] object.
    Defaults to SYSTEM_ERROR unless the error matches a specific session timeout condition.
    Logs the error with providing error code and message.
     */
    override fun onException(e: Exception) {
        val systemError = "ccsi.common.genericErrorPopup.description"

        // The exception message is tried as an ErrorResponse JSON body; a null message, or one
        // that Gson rejects with JsonSyntaxException, leaves this null.
        val errorResponse = e.message?.let { message ->
            try {
                Gson().fromJson<ErrorResponse>(message, object : TypeToken<ErrorResponse>() {}.type)
            } catch (ex: JsonSyntaxException) {
                null
            }
        }

        // For example, code 401 with the session-timeout message gives the timeout code and popup
        // text. Code 500 gives SYSTEM_ERROR with "500" filled into {{Error Code}}. An unparsable
        // message gives SYSTEM_ERROR with the placeholder stripped.
        val errorResult = errorResponse?.let { resp ->
            when {
                // Check if it's a session timeout violation
                resp.code == 401 && resp.error?.message == ErrorCode.SYSTEM_ERROR_SESSION_TIMEOUT.backendValue -> {
                    Pair(
                        ErrorCode.SYSTEM_ERROR_SESSION_TIMEOUT.backendValue,
                        resolveErrorMessage(context, ErrorCode.SYSTEM_ERROR_SESSION_TIMEOUT.backendValue, "ccsi.common.sessionTimeoutPopup.description")
                    )
                }
                // Default to generic system error for all other cases
                else -> {
                    // The HTTP code fills the {{Error Code}} placeholder, but the failure itself
                    // always carries SYSTEM_ERROR as its code.
                    Pair(
                        ErrorCode.SYSTEM_ERROR.backendValue,
                        resolveErrorMessage(context, resp.code.toString(), systemError)
                    )
                }
            }
        } ?: Pair(ErrorCode.SYSTEM_ERROR.backendValue, resolveErrorMessage(context, null, systemError))

        val errorCode = errorResult.first
        val errorMessage = errorResult.second

        // The raw exception message is kept as the message detail alongside the localized text.
        end(
            fail = JourneyFailure(
                message = JourneyMessage(
                    MessageType.ERROR,
                    errorMessage,
                    errorCode,
                    e.message
                ), exception = e
            )
        )
    }

    /**
     * Returns true at once so f leaves the state loading; the coroutine later answers the node and
     * resubmits it on every path.
     */
    protected open fun handleWebAuthnAuthentication(callback: WebAuthnAuthenticationCallback, node: Node): Boolean {
        scope.launch {
            val canUsePasskey = this@CxJourney.checkPasskeyAuthentication(callback)
            val rpId = callback.getRelyingPartyId(callback.value)
            // Picks a flag by comparing with relyingPartyIdToTransient. This happens after
            // checkPasskeyAuthentication, so it affects the next check, not this one.
            if (rpId == relyingPartyIdToTransient) {
                this@CxJourney.setFlagProceedCx(true)
            } else {
                this@CxJourney.setFlagProceedOpeniam(true)
            }

            // Without a usable passkey, the node gets the NotAllowedError string and moves on
            // without prompting the user.
            if (!canUsePasskey) {
                callback.setHiddenCallbackValue(node, "ERROR::NotAllowedError:Did not get user selected credential.")
                this@CxJourney.submitChoice()
                return@launch
            }

            updateState(true)
            try {
                callback.authenticate(
                    application,
                    node,
                    webAuthNKeySelector
                )
                // The subclass hook runs only after the callback's n returned without throwing,
                // and before the node is resubmitted.
                this@CxJourney.onPasskeyAuthRequired(node, rpId)
                this@CxJourney.submitChoice()
            } catch (error: Exception) {
                // Errors are swallowed and the node is still submitted, leaving the outcome to the
                // next node.
                error.printStackTrace()
                this@CxJourney.submitChoice()
            }
        }
        return true
    }

    /**
     * At the GetPasskeyAuth stage, only the existence probe runs. Otherwise a resident key is
     * requested, the callback's p is given the device name, and the hook receives the rpId. Either
     * way the node is then resubmitted.
     */
    protected open fun handlePasskeyRegistrationCallback(nodeCallback: WebAuthnRegistrationCallback, node: Node): Boolean {
        scope.launch {
            try {
                updateState(true)
                if (this@CxJourney.isGetPasskeyAuthStage(node)) {
                    handlePasskeyRegistration(nodeCallback, node)
                } else {
                    nodeCallback.residentKeyRequirement = ResidentKeyRequirement.RESIDENT_KEY_PREFERRED
                    nodeCallback.register(
                        application,
                        deviceName,
                        node
                    )
                    this@CxJourney.onPasskeyRegistrationRequired(node, nodeCallback.getRelyingPartyId(nodeCallback.value))
                }
                this@CxJourney.submitChoice()
            } catch (error: WebAuthnResponseException) {
                // INVALID_STATE_ERR ends the journey with the one-passkey-per-device error instead
                // of resubmitting; other failures resubmit.
                if (error.errorCode == FidoErrorCode.INVALID_STATE_ERR) {
                    this@CxJourney.showPasskeyLimitError()
                } else {
                    this@CxJourney.submitChoice()
                }
            } catch (error: Exception) {
                this@CxJourney.submitChoice()
            }
        }
        return true
    }

    /**
     * Open so subclasses can widen the set of codes that end the journey in handleCurrentCxNode.
     */
    open fun isPingOneCannotProceed(code: String?) = listOf(ErrorCode.PingOneProtectCannotProceed.backendValue).contains(code)

    /**
     * Entry point for every new node. Its order matters: state fields are stored first, the
     * one-off handler is consumed and reset, then automatic handling runs, and only an unhandled
     * node is published with loading off.
     */
    override fun onCallbackReceived(node: Node) {
        this.currentNode = node
        val cxNode = this.generateCxNode(node)
        this.currentCxNode = cxNode
        val isHandled = cxNode?.let { this.oneOffNodeUpdateHandler.invoke(it) } ?: false
        // Reset before the result is used, so a handler that itself calls submitChoice can install
        // the next one-off handler.
        this.oneOffNodeUpdateHandler = { false }
        if (isHandled) return
        // Automatically handled nodes keep the loading state; they resubmit or end on their own.
        if (this.handleCurrentCxNode(node)) return
        updateState(false)
    }

    protected open fun handleCurrentCxNode(node: Node): Boolean {
        // A PingOne-cannot-proceed message ends the journey with that very message before any
        // callbacks are handled.
        this.currentCxNode?.messages?.firstOrNull { isPingOneCannotProceed(it.code) }?.let {
            this.end(
                fail = JourneyFailure(it)
            )
            return true
        }
        return handleCallbacks(node)
    }

    /**
     * Fills the current node's callbacks and submits it, returning false when there is no node, a
     * choice is missing or the submit throws. The default onChoiceNotFound routes a
     * NodeCallbackNotFoundException to a, which ends the journey.
     */
    open fun submitChoice(choice: String = "", inputData: MutableMap<String, String> = mutableMapOf<String, String>(), confirmationChoice: String = "", onChoiceNotFound: (node: Node) -> Unit = { node -> onException(NodeCallbackNotFoundException("ChoiceCallback: $choice", node.stage)) }, onNodeUpdate: (node: CxNode) -> Boolean = { false }): Boolean {
        return this.currentNode?.let { node ->
            if (choice.isNotEmpty()) {
                // Matching is exact. For example, "otp" among choices ["Back","otp"] selects index
                // 1, while "OTP" does not match and invokes onChoiceNotFound.
                node.callbacks.filterIsInstance<ChoiceCallback>().firstOrNull { cb -> cb.choices.contains(choice) }?.let { cb ->
                    cb.setSelectedIndex(cb.choices.indexOf(choice))
                } ?: onChoiceNotFound.invoke(node).run {
                    return false
                }
            }
            // The password key goes to the first PasswordCallback and the OTP key to the first
            // TextInputCallback. Other keys go to the StringAttributeInputCallback with that name,
            // and an empty key goes to the first one. Keys without a matching callback are
            // silently skipped.
            inputData.forEach { (key, value) ->
                when (key) {
                    INPUT_DATA_KEY_PASSWORD -> node.callbacks.filterIsInstance<PasswordCallback>().firstOrNull()?.setPassword(value.toCharArray())
                    INPUT_DATA_KEY_OTP -> node.callbacks.filterIsInstance<TextInputCallback>().firstOrNull()?.setValue(value)
                    else -> node.callbacks.filterIsInstance<StringAttributeInputCallback>().firstOrNull { cb -> cb.name == key || key.isEmpty() }?.setValue(value)
                }
            }
            // Matched exactly against the first ConfirmationCallback that offers it. A missing
            // option aborts the submit in the same way as a missing choice.
            if (confirmationChoice.isNotEmpty()) {
                node.callbacks.filterIsInstance<ConfirmationCallback>().firstOrNull { cb -> cb.options.contains(confirmationChoice) }?.let { cb ->
                    cb.setSelectedIndex(cb.options.indexOf(confirmationChoice))
                } ?: onChoiceNotFound(node).run {
                    return false
                }
            }
            this.updateState(true)
            // Installed before the submit so the node that f receives next is offered to
            // onNodeUpdate first.
            this.oneOffNodeUpdateHandler = onNodeUpdate
            try {
                // Passes this journey as the m0_2 listener; a throw here is reported through a.
                node.next(this.context, this)
                return@let true
            } catch (error: Exception) {
                this.onException(error)
                return false
            }
        } ?: return false
    }

    protected open fun onPasskeyAuthRequired(node: Node, rpId: String) {}
    protected open fun onPasskeyRegistrationRequired(node: Node, rpId: String) {}

    /**
     * Runs in scope so the optional refresh can suspend. end(JourneySuccess()) clears the current
     * node and logs the journey end.
     */
    override fun onSuccess(result: FRSession?) {
        scope.launch {
            // If a refresh fails, the session is reset, the error ends the journey through a, and
            // success is not emitted.
            if (shouldRefreshTokenOnSuccess) {
                try {
                    refreshToken()
                    if (state.value.failure != null) return@launch
                } catch (e: Exception) {
                    SessionHandler.reset()
                    onException(e)
                    return@launch
                }
            }

            end(JourneySuccess())
        }
    }


    /**
     * Submits the "Back" choice. When the node has none, the default ends the journey with a
     * manual-end failure instead of reporting an error.
     */
    fun goBack(onBackUnavailable: (Node) -> Unit = { end() }): Boolean = submitChoice(CHOICE_BACK, onChoiceNotFound = onBackUnavailable)

    /**
     * Two-step voice OTP. After the VoiceOtp choice, the next node must be VoiceOtpChoice; the
     * user is asked to confirm a call to the uiOtpChannel value, and only then is the node
     * resubmitted with onOtpSent handling the following node.
     */
    fun sendVoiceOtp(confirmToCall: suspend (String) -> Boolean, onOtpSent: (CxNode) -> Boolean) {
        submitChoice(OtpOperation.VoiceOtp.backendValue, onNodeUpdate = { node ->
            if (node.type == StageType.VoiceOtpChoice) {
                scope.launch {
                    if (confirmToCall(node.data[OUTPUT_UI_KEY_OTP_CHANNEL].orEmpty())) {
                        submitChoice(onNodeUpdate = onOtpSent)
                    } else {
                        // A declined call shows the VoiceOtpChoice node by turning loading off.
                        updateState(false)
                    }
                }
                true
            } else {
                false
            }
        })
    }

    /**
     * Collects until the returned Job or its scope is cancelled; callers own cancellation.
     */
    fun observeState(scope: CoroutineScope, callback: JourneyCallback): Job = scope.launch {
        state.collect { journeyState -> callback.onStateChanged(journeyState) }
    }

    /**
     * Failure does not throw. The session is reset, a ends the journey with a failure, and the
     * result is ApiFailure.
     */
    open suspend fun refreshToken(): ApiResult<AccessToken, out Exception> {
        return try {
            val tokenInfo = SessionHandler.refresh()
            ApiSuccess(tokenInfo)
        } catch (e: Exception) {
            SessionHandler.reset()
            onException(e)
            ApiFailure(e)
        }
    }

    fun resendOtp(onOtpSent: (CxNode) -> Boolean) {
        submitChoice(OtpOperation.Resend.backendValue, onNodeUpdate = { onOtpSent(it) })
    }

    /**
     * Restarts the journey by resetting the start flag and re-starting with the previous query parameters.
     */
    fun restart() {
        // Clearing the flag first lets start run again. start then uses the stored queryParams, so
        // earlier parameters are reused, with ui_locale and client_id set afresh.
        isJourneyStarted = false
        start()
    }

    /**
     * Ends the journey and updates the state with success or failure information.
     * Clears the current node references afterwards.
     * 
     * @param success Success data if journey completed successfully
     * @param fail Failure data if journey was terminated with an error
     */
    open fun end(success: JourneySuccess? = null, fail: JourneyFailure? = null) {
        val newState = if (success != null) {
            JourneyState(success = success)
        } else {
            // Calling end with neither argument records a manual end: type NONE, empty text and
            // the JOURNEY_ENDED_MANUALLY code.
            val f = fail ?: JourneyFailure(
                JourneyMessage(
                    type = MessageType.NONE,
                    text = "",
                    code = ErrorCode.JOURNEY_ENDED_MANUALLY.backendValue
                )
            )
            // The failure keeps the last CxNode so the UI can still show the page the failure came
            // from.
            JourneyState(cxNode = currentCxNode, failure = f)
        }
        state.value = newState

        // Cleared after the new state is emitted, since that state reads currentCxNode.
        isJourneyStarted = false
        currentNode = null
        currentCxNode = null

        if (success != null) {
            CCSILoggerHelper.generateCCSILogging(context, journeyName, scope, CCSILoggerHelper.CCSIEventType.JOURNEY_END)
        }

        // Only failures that carry an exception are logged here. Message-only failures are logged
        // as errors earlier, by updateState, if they were ever shown.
        fail?.exception?.let { logEx ->
            if (logEx is CCSIClientException) {
                val errorResponse = logEx.message?.let { message ->
                    try {
                        Gson().fromJson<ErrorResponse>(message, object : TypeToken<ErrorResponse>() {}.type)
                    } catch (ex: JsonSyntaxException) {
                        null
                    }
                }
                // Prefers the parsed body's message and code, falling back to the exception
                // message and the exception class's simple name.
                val errMsg = errorResponse?.message ?: logEx.message ?: ""
                val errCode = errorResponse?.code?.toString() ?: logEx::class.java.simpleName
                
                CCSILoggerHelper.generateCCSILogging(context, journeyName, scope, CCSILoggerHelper.CCSIEventType.JOURNEY_ERROR, journeyErrorMsg=errMsg, journeyErrorCode=errCode)
            } else {
                CCSILoggerHelper.generateCCSILogging(context, journeyName, scope, CCSILoggerHelper.CCSIEventType.FR_SDK_ERROR, exception = logEx)
            }
        }
    }

    /**
     * Does nothing without a current node. A node with no OTP-like choice ends the journey through
     * a with a NodeCallbackNotFoundException.
     */
    fun sendOtp(onOtpSent: (CxNode) -> Boolean = { false }) {
        val node = currentNode
        if (node == null) return

        val choice = otpChoice
        if (choice == null) {
            onException(NodeCallbackNotFoundException("ChoiceCallback: otp", node.stage))
            return
        }

        submitChoice(choice, onNodeUpdate = { onOtpSent(it) })
    }


    /**
     * Ends the journey with the registration-limit code and localized text in which {{UUID}} is
     * filled the same way as in resolveErrorMessage.
     */
    protected fun showPasskeyLimitError() {
        this.end(
            fail=
                JourneyFailure(
                    JourneyMessage(
                        type = MessageType.ERROR,
                        text = LocalizedStrings.localize("ccsi.common.alreadyCreated.error.message").replace("{{UUID}}", AppSettingUtils.getShortUuid(context), ignoreCase = true),
                        code = ErrorCode.PASSKEY_REGISTRATION_LIMIT_ONE_PER_DEVICE.backendValue
                    )
                )
        )
    }
    
    protected fun setFlagProceedCx(flag: Boolean) {
        this.flagProceedPasskeyAuthWithoutSilentCheckCx = flag
    }
    
    protected fun setFlagProceedOpeniam(flag: Boolean) {
        this.flagProceedPasskeyAuthWithoutSilentCheckOpeniam = flag
    }
    /**
     * Flattens the "data" object of every metadata callback into one string map. Fallback is on,
     * so callbacks without a "data" key contribute their whole value. Later callbacks win on
     * duplicate keys, and nested values become their JSON text.
     */
    protected open fun getNodeData(node: Node): Map<String, String> {
        val data = collectMetadataJson(node.callbacks, META_DATA_KEY_DATA, true).flatMap { json ->
            json.keys().asSequence().map { key ->
                key to json.get(key).toString()
            }.toList()
        }.toMap().toMutableMap()

        // uiOtpChannel takes a non-empty maskedMobile first, otherwise a non-empty maskedEmail; if
        // both are empty or missing it is not set.
        data[META_DATA_KEY_MASKED_MOBILE]?.takeIf { it.isNotEmpty() }?.let { phone ->
            data[OUTPUT_UI_KEY_OTP_CHANNEL] = phone
        } ?: data[META_DATA_KEY_MASKED_EMAIL]?.takeIf { it.isNotEmpty() }?.let { email ->
            data[OUTPUT_UI_KEY_OTP_CHANNEL] = email
        }

        // Copies a non-empty consentType to uiConsentType for the UI.
        data[META_DATA_KEY_CONSENT_TYPE]?.takeIf { it.isNotEmpty() }?.let { consentType ->
            data[OUTPUT_UI_KEY_CONSENT_TYPE] = consentType
        }

        return data
    }

    /**
     * Transforms metadata callbacks containing error information into structured journey messages.
     * 
     *  @param node The authentication node containing error metadata callbacks. 
     *  @param useFallbackReturnValue Whether a metadata value without an error entry is used as a whole.
     */
    protected open fun extractMessages(
        node: Node,
        useFallbackReturnValue: Boolean = false
    ): MutableList<JourneyMessage> {
        // Each error object is parsed as an ErrorItem; objects Gson rejects are dropped rather
        // than failing the node.
        return collectMetadataJson(node.callbacks, META_DATA_KEY_ERROR, useFallbackReturnValue).mapNotNull { json ->
            val errorItem = try {
                Gson().fromJson<ErrorItem>(json.toString(), object : TypeToken<ErrorItem>() {}.type)
            } catch (ex: JsonSyntaxException) {
                null
            }
            errorItem?.let { resp: ErrorItem ->
                JourneyMessage(
                    type = when (resp.code) {
                        // The no-registered-passkey code becomes a warning and the
                        // password-updated code a plain message; every other code, including a
                        // null one, is an error.
                        ErrorCode.NO_REGISTERED_PASSKEY.backendValue -> MessageType.WARN
                        ErrorCode.PasswordUpdatedSuccess.backendValue -> MessageType.NONE
                        else -> MessageType.ERROR
                    },
                    text = resolveErrorMessage(context, resp.code),
                    code = resp.code,
                    resp.detail
                )
            }
        }.toMutableList()
    }

    /**
     * No-op while a journey is running. It resets node state, emits a loading state, and merges
     * parameters before starting.
     */
    open fun start(queryParams: Map<String, String> = this.queryParams) {
        if (isJourneyStarted) return
        isJourneyStarted = true
        currentNode = null
        currentCxNode = null
        state.value = JourneyState(isLoading = true)

        // Skipping the copy when the argument equals the stored map matters: when the default
        // this.queryParams is passed, clear() would otherwise empty the very map about to be
        // copied.
        if (queryParams != this.queryParams) {
            this.queryParams.clear()
            this.queryParams.putAll(queryParams)
        }
        
        val currentLocale = AppSettingUtils.getLocale(context)
        if (currentLocale.isNotEmpty()) {
            this.queryParams["ui_locale"] = currentLocale
        }
        
        // Set on every start, overwriting any client_id the caller passed.
        this.queryParams["client_id"] = ConfigManager.getInstance(context).config().clientId

        // Drops any handler left from an earlier journey, so the first node of this run is handled
        // normally.
        this.oneOffNodeUpdateHandler = { false }
        // Passes the journey name and this journey as the m0_2 listener.
        FRSession.authenticate(context, journeyName, this)
        CCSILoggerHelper.generateCCSILogging(context, journeyName, scope, CCSILoggerHelper.CCSIEventType.JOURNEY_START)
    }

    /**
     * The stage type comes from node.c() via parse, and the choices are the union of all
     * ChoiceCallbacks. messages and data default to extractMessages and getNodeData, so subclasses
     * can override either source.
     */
    protected open fun generateCxNode(node: Node, messages: List<JourneyMessage> = extractMessages(node), data: Map<String, String> = getNodeData(node)): CxNode? = CxNode(
        type = node.stage?.parse(),
        data = data,
        messages = messages,
        node.callbacks?.filterIsInstance<ChoiceCallback>()?.flatMap { cb -> cb.choices } ?: emptyList()
    )

    private fun handleCallbacks(node: Node): Boolean {
        // any stops at the first callback whose handler returns true. Every listed handler returns
        // true, so only the first automatically handled callback in the node's order is acted on.
        return node.callbacks.any { callback ->
            when (callback) {
                is DeviceProfileCallback -> handleDeviceProfileCallback(callback, node)
                is WebAuthnAuthenticationCallback -> handleWebAuthnAuthentication(callback, node)
                is WebAuthnRegistrationCallback -> handlePasskeyRegistrationCallback(callback, node)
                is PingOneProtectEvaluationCallback -> handlePingOneEvaluation(callback)
                is PingOneProtectInitializeCallback -> handlePingOneInitialize(callback)
                else -> false
            }
        }
    }

    protected fun collectMetadataJson(
        callbacks: List<Callback>?,
        key: String,
        useFallbackReturnValue: Boolean
    ): List<JSONObject> {
        return callbacks?.mapNotNull { callback ->
            if (callback !is MetadataCallback) return@mapNotNull null

            // Only MetadataCallbacks are considered, and those whose e() is non-null are skipped.
            // getJSONObject throws a JSONException when the entry under key is not an object.
            when {
                callback.derivedCallback != null -> null
                callback.value?.has(key) == true -> callback.value.getJSONObject(key)
                // With fallback on, a callback whose value lacks the key contributes that whole
                // value.
                useFallbackReturnValue -> callback.value
                else -> null
            }
        } ?: emptyList()
    }
}
