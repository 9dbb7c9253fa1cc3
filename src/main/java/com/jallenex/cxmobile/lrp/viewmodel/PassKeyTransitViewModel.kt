/*
 * Backs a passkey upgrade ("transit") screen. It loads the localized copy for the main, success,
 * failure and remove-failed outcomes, passes cancel to a Delegate, and reports page views and
 * clicks to TealiumTracker. Two Compose state flags, one for success and one for the 006 failure,
 * are exposed through getters so the UI can both observe them and set them.
 * updateTransitedPasskeyList turns a JSON array of device records into TransitPasskey entries, and
 * getPasskeys then reads that list. Factory supplies the Application and the Delegate when a
 * ViewModelProvider creates the ViewModel.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.lrp.model.passkeyTransit.TransitPasskey
import com.jallenex.cxmobile.lrp.tealium.TealiumTracker
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.time.Instant

class PassKeyTransitViewModel(application: Application, private val delegate: Delegate) : BaseViewModel(application) {
    /**
     * Owned by the ViewModel and refilled in place on each update. getPasskeys returns this same
     * list, so a caller holding it sees later updates.
     */
    private val passkeys = mutableListOf<TransitPasskey>()
    /**
     * The getters return the MutableState holder itself rather than its value, so UI code can
     * write to .value and recompose on changes.
     */
    private var isTransitSuccess = mutableStateOf(false)
    private var isTransit006Failed = mutableStateOf(false)
    /**
     * The failure strings are read at construction, not in loadUiText, so they stay fixed for the
     * ViewModel's lifetime.
     */
    private var failTransitTitle = LocalizedStrings.get("ccsi.passkeyTransit.fail.header")
    private var failTransitDesc = LocalizedStrings.get("ccsi.passkeyTransit.fail.description")
    private var failTransitImageBgUrl = LocalizedStrings.get("ccsi.passkeyTransit.fail.image")
    private var failTransitCtaBtnText = LocalizedStrings.get("ccsi.passkeyTransit.fail.cta")
    private var successTransitFailRemovalDesc = LocalizedStrings.get("ccsi.passkeyTransit.createsuccess.removefail.description")

    override fun loadUiText() {
        setImage(LocalizedStrings.get("ccsi.onboarding.createPasskey.imageLS"))
        setIcon(LocalizedStrings.get("ccsi.onboarding.createPasskey.icon"))
        setTitle(LocalizedStrings.get("ccsi.passkeyTransit.header"))
        setDescription(LocalizedStrings.get("ccsi.passkeyTransit.description"))
        setCtaText(LocalizedStrings.get("ccsi.passkeyTransit.cta"))
        setSuccessImage(LocalizedStrings.get("ccsi.passkeyTransit.success.image"))
        setSuccessTitle(LocalizedStrings.get("ccsi.passkeyTransit.success.header"))
        setSuccessDescription(LocalizedStrings.get("ccsi.passkeyTransit.success.description"))
        setSuccessCtaText(LocalizedStrings.get("ccsi.onboarding.createPasskey.success.ctaLS"))
    }

    override fun onCancel() {
        delegate.onCancel()
    }

    override fun onPause() {}

    interface Delegate {
        fun onConfirm()
        fun onCancel()
    }

    /**
     * Resolves to "<region>/MEMBER/PASSKEY_TRANSIT/UPGRADE_NOW" using the region at construction
     * time.
     */
    private val pageName = String.format(
        "%s/%s/%s/UPGRADE_NOW",
        TealiumTracker.getInstance().region,
        "MEMBER",
        "PASSKEY_TRANSIT",
    )

    /**
     * This click is recorded against the CREATE_PASSKEY page, not against pageName.
     */
    override fun onUpgradeNowClicked(context: Context) {
        val region = TealiumTracker.getInstance().region
        TealiumTracker.getInstance().trackClick(
            String.format(
                "%s/MEMBER/CREATE_PASSKEY",
                region,
            ),
            "MEMBER",
            String.format("%s::UPGRADE_NOW_BTN", "PASSKEY_TRANSIT"),
        )
    }

    override fun onLearnMoreClicked(context: Context) {
        TealiumTracker.getInstance().trackClick(
            pageName,
            "MEMBER",
            String.format("%s::LEARN_MORE_LINK", "PASSKEY_TRANSIT"),
        )
    }

    override fun trackPageView(context: Context) {
        TealiumTracker.getInstance().trackView(
            context,
            String.format(
                pageName,
                TealiumTracker.getInstance().region,
            ),
            "MEMBER",
        )
    }

    /**
     * This tracker and the two below it build their page names at call time, so they use the
     * tracker's current region.
     */
    fun trackUpgradeSuccessRemoveFailed(context: Context) {
        TealiumTracker.getInstance().trackView(
            context,
            String.format(
                "%s/%s/%s/UPGRADE_SUCCESS_REMOVE_FAILED",
                TealiumTracker.getInstance().region,
                "MEMBER",
                "PASSKEY_TRANSIT",
            ),
            "MEMBER",
        )
    }

    fun trackUpgradeSuccess(context: Context) {
        TealiumTracker.getInstance().trackView(
            context,
            String.format(
                "%s/%s/%s/UPGRADE_SUCCESS",
                TealiumTracker.getInstance().region,
                "MEMBER",
                "PASSKEY_TRANSIT",
            ),
            "MEMBER",
        )
    }

    fun trackRemoveFailed(context: Context) {
        TealiumTracker.getInstance().trackView(
            context,
            String.format(
                "%s/%s/%s/REMOVEPASSKEY_FAILED",
                TealiumTracker.getInstance().region,
                "MEMBER",
                "PASSKEY_TRANSIT",
            ),
            "MEMBER",
        )
    }

    fun getPasskeys(): List<TransitPasskey> = passkeys

    fun updateTransitedPasskeyList(listJsonStr: String?) {
        // The list is cleared before any check, so null input or malformed JSON leaves it empty
        // instead of holding stale entries.
        passkeys.clear()
        listJsonStr ?: return
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // PasskeyDeviceFromMeta objects and not plain maps.
        val listType: Type = object : TypeToken<List<PasskeyDeviceFromMeta>>() {}.type
        // Malformed JSON leaves the list empty
        val passkeyDevices = try {
            Gson().fromJson<List<PasskeyDeviceFromMeta>>(listJsonStr, listType)
        } catch (_: JsonSyntaxException) {
            null
        }
        // This check covers both the caught syntax error and a null result returned by Gson.
        if (passkeyDevices != null) {
            passkeys.addAll(
                passkeyDevices.map {
                    // Both timestamps are epoch milliseconds, so 0 becomes 1970-01-01T00:00:00Z.
                    // deviceName is used twice: once to derive the platform through
                    // Platform.fromString and once kept as the raw label.
                    TransitPasskey(
                        Instant.ofEpochMilli(it.getCreatedDate()),
                        Instant.ofEpochMilli(it.getLastAccessDate()),
                        TransitPasskey.Platform.fromString(it.getDeviceName()),
                        it.getDeviceName(),
                    )
                },
            )
        }
    }

    fun getDelegate() = delegate
    fun getIsTransitSuccess() = isTransitSuccess
    fun getIsTransit006Failed() = isTransit006Failed
    fun getFailTransitTitle() = failTransitTitle
    fun getFailTransitDesc() = failTransitDesc
    fun getFailTransitImageBgUrl() = failTransitImageBgUrl
    fun getFailTransitCtaBtnText() = failTransitCtaBtnText
    fun getSuccessTransitFailRemovalDesc() = successTransitFailRemovalDesc

    /**
     * Gson fills these private fields by reflection, matching JSON keys to the SerializedName
     * values. Only the three getters expose them.
     */
    data class PasskeyDeviceFromMeta(
        @SerializedName("createdDate")
        private val createdDate: Long,
        @SerializedName("lastAccessDate")
        private val lastAccessDate: Long,
        @SerializedName("deviceName")
        private val deviceName: String,
        @SerializedName("uuid")
        private val uuid: String
    ) {
        fun getCreatedDate(): Long = createdDate
        fun getDeviceName(): String = deviceName
        fun getLastAccessDate(): Long = lastAccessDate
    }

    class Factory(
        private val application: Application,
        private val delegate: Delegate,
    ) : ViewModelProvider.Factory {
        /**
         * Returns a new instance with the captured Application and Delegate when the requested
         * class can hold this type. Otherwise it throws IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(PassKeyTransitViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return PassKeyTransitViewModel(application, delegate) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
