/*
 * Wraps the ORConnect SDK for dining features: it injects the login manager and the SDK, registers
 * analytics listeners, and exposes payment, QR decoding, card management, token refresh and logout
 * calls. Callback-style SDK calls become RxJava Observables or coroutine Flows, and SDK failures
 * become the nested exception types. The consent and member-id checks chain AmsV2Api calls with
 * the SDK user profile, and report through a caller-supplied callback where null means success.
 * Every SDK request first sets the SDK language from the stored preference. A companion helper
 * shows the consent bottom sheet, and top-level classes adapt SDK callbacks and tracking events.
 */
package com.am.amlmobile.norvitix

import com.am.amlmobile.router.AppRouter
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import com.am.amlmobile.AMLApplication
import com.am.amlmobile.api.amsv2.AmsV2Api
import com.am.amlmobile.api.meta.FeatureToggles
import com.am.amlmobile.core.constant.TealiumConstants.TealiumErrorScenery
import com.am.amlmobile.core.constant.TealiumConstants.TealiumErrorType
import com.am.amlmobile.core.util.AnalyticsTracker
import com.am.amlmobile.mlc2.LoginManager
import com.am.amlmobile.mlc2.runLoggedIn
import com.am.amlmobile.pushnotification.LocalReminderReceiver
import com.am.amlmobile.router.model.ORBookingConsentBean
import com.am.amlmobile.router.model.RoutingDependenciesBean
import com.am.amlmobile.router.type.LSRouterType
import com.am.amlmobile.util.CertPins
import com.am.amlmobile.util.preferences.PreferencesUtils
import com.am.amlmobile.util.preferences.SharePreferenceUtils
import com.jallenex.lsMobile.lsUicomponent.util.DimensionUtils
import com.jallenex.mobile.core.utils.QuantumMetrics
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheet
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import com.google.gson.JsonObject
import com.norvitix.android.orconnect.ORConnect
import com.norvitix.android.orconnect.callback.IAccountBindingHandler
import com.norvitix.android.orconnect.callback.IResponseHandler
import com.norvitix.android.orconnect.callback.NorviTixErrorCode
import com.norvitix.android.orconnect.models.LanguageEnum
import com.norvitix.android.orconnect.models.OAuthLightModel
import com.norvitix.android.orconnect.models.SimpleErrorModel
import com.norvitix.android.orconnect.models.UserProfileModel
import com.norvitix.android.orconnect.models.payment.PaymentResultCode
import com.norvitix.android.orconnect.models.payment.PaymentResultListener
import com.norvitix.android.orconnect.models.track.OREventTrackListener
import com.norvitix.android.orconnect.models.track.ORScreenTrackListener
import io.reactivex.Observable
import javax.inject.Inject
import analytics.Analytics
import analytics.EventParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlin.jvm.JvmStatic
import reminder.ReminderItem as ReminderExtra
import consent.ConsentFragment
import request.ConsentRequest
import request.MemberQuery
import response.ConsentListResult
import result.ApiResult

/**
 *  Open Rice Manager
 */
class NorviTixManager(val context: Context) {

    /**
     * Base for the payment-result errors raised by decodeQrCode. Each subclass looks up its
     * message with FeatureToggles.getString when it is constructed, so the text reflects the
     * toggle values at the moment the error happens. resultCode holds the SDK code, or null when
     * the failure did not come from the SDK.
     */
    open class PaymentResultException(private val resultCode: Int? = null, message: String) : Throwable(message)

    // PaymentResultCode.Cancel
    class ScannerDropException(
        resultCode: Int
    ) : PaymentResultException(resultCode, "Scanner page (drop)")

    // PaymentResultCode.Failed
    class PaymentFailedException(
        resultCode: Int
    ) : PaymentResultException(
        resultCode,
        FeatureToggles.getString("dining_instant_payment_error_failed")
    )

    // PaymentResultCode.NetworkError
    class PaymentNetworkErrorException(
        resultCode: Int
    ) : PaymentResultException(
        resultCode,
        FeatureToggles.getString("dining_instant_payment_error_network_error")
    )

    // PaymentResultCode.QRNotFound
    class QrNotFoundException(
        resultCode: Int
    ) : PaymentResultException(
        resultCode,
        FeatureToggles.getString("dining_instant_payment_error_qr_code_not_found")
    )

    // PaymentResultCode.QRInUse
    class QrInUseException(
        resultCode: Int
    ) : PaymentResultException(
        resultCode,
        FeatureToggles.getString("dining_instant_payment_error_qr_code_in_use")
    )

    // PaymentResultCode.QRExpired
    class QrExpiredException(
        resultCode: Int
    ) : PaymentResultException(
        resultCode,
        FeatureToggles.getString("dining_instant_payment_error_qr_code_expired")
    )

    // PaymentResultCode.QRNotActive
    class QrNotActiveException(
        resultCode: Int
    ) : PaymentResultException(
        resultCode,
        FeatureToggles.getString("dining_instant_payment_error_qr_service_not_active")
    )

    // PaymentResultCode.MerchantDiscountNotApplied
    class MerchantDiscountNotAppliedException(
        resultCode: Int
    ) : PaymentResultException(
        resultCode,
        FeatureToggles.getString("dining_instant_payment_error_merchant_discount_not_applied")
    )

    // Unknown scan code error
    class UnknownPaymentException(
        resultCode: Int? = null
    ) : PaymentResultException(resultCode, FeatureToggles.getString("dining_instant_payment_error_unknown_error"))


    /**
     * Raised when the profile callback reports the Canceled reason code, so callers can tell a
     * user cancel apart from other API failures by type.
     */
    class CanceledApiException(simpleErrorModel: SimpleErrorModel) : Throwable(simpleErrorModel.message)

    /**
     * Raised for every other SDK failure, keeping the SDK message as the throwable message.
     */
    class ApiErrorException(simpleErrorModel: SimpleErrorModel) : Throwable(simpleErrorModel.message)

    /**
     * Raised by checkMemberConsent when the SDK profile user id differs from the id recorded in
     * AMS.
     */
    class AccountMismatchException : Throwable("Current NorviTix bound account not match")

    /**
     * Raised by observeMemberId when the member-records call returns an error.
     */
    class BlankMemberIdException : Throwable("Blank Member ID")

    /**
     * Raised by checkMemberConsent when AMS has no consent items or the SDK profile flow fails.
     */
    class NoBindingRecordException : Throwable("No NorviTix account binding record in Asia Miles")

    /**
     * Raised by checkMemberConsent when the binding result reports the consent as not accepted.
     */
    class ConsentNotAcceptedException : Throwable("Dining Instant Consent not accepted")

    /**
     * Filled by injection in init; memberId, sessionToken and accessToken are read at call time,
     * so each request uses the current login.
     */
    @Inject
    lateinit var loginManager: LoginManager

    /**
     * Filled by injection in init and used by every public call; touching it before injection
     * would throw because it is lateinit.
     */
    @Inject
    lateinit var oRConnect: ORConnect

    // region Life Cycle
    init {
        (this.context.applicationContext as AMLApplication).appComponent().inject(this)

        // These three calls must follow inject(this), because oRConnect is only assigned by
        // injection.
        oRConnect.setCertPins(CertPins.certPins())
        // Each construction adds another pair of listeners to the injected ORConnect instance.
        oRConnect.addScreenTrackingListener(ScreenTrackListener())
        oRConnect.addEvenTrackingListener(EventTrackListener())
    }
    // endregion

    // region Private Function
    private fun currentLanguage() =
        if (PreferencesUtils.getLanguage().code == "en") LanguageEnum.English else LanguageEnum.TraditionalChineseHK

    /**
     * Emits the SDK profile for the current member. The flow stays open after a profile is sent,
     * until the collector is cancelled or UserProfileCallback cancels the producer on failure.
     */
    private fun userProfileFlowOf(): Flow<UserProfileModel> = callbackFlow {
        val memberId = loginManager.memberId
        oRConnect.language = currentLanguage()
        oRConnect.getUserProfile(memberId, UserProfileCallback(this))
        awaitClose()
    }

    /**
     *  Cancel all the local notifications that set and clean the local list cache.
     */
    private fun cancelReminders(context: Context) {

        // Cancel all the notification if the list is not empty
        val reminderList: List<ReminderExtra>? = SharePreferenceUtils.getNorviTixReminderList(context)

        // Request code and intent have to match the ones used when the reminder was scheduled.
        // PendingIntent matching compares the component and categories but not extras, so the
        // booking id used as the request code decides which alarm is hit.
        reminderList?.let {
            for (it in reminderList) {
                // On Android 12 and later, creating a PendingIntent requires an explicit
                // mutability flag, so each API range builds it with its own flags before
                // cancelling.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val pendingIntent =
                        PendingIntent.getBroadcast(
                            context,
                            it.bookingId(),
                            buildReminderIntent(it),
                            PendingIntent.FLAG_MUTABLE
                        )
                    pendingIntent.cancel()
                } else {
                    val pendingIntent =
                        PendingIntent.getBroadcast(
                            context,
                            it.bookingId(),
                            buildReminderIntent(it),
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    pendingIntent.cancel()
                }
            }
        }

        // Clean the local cache regardless whether the intent is pending or not
        SharePreferenceUtils.clearNorviTixReminderList()
    }

    /**
     * Rebuilds the reminder broadcast. The receiver class and the category take part in
     * PendingIntent matching, so changing either stops cancelReminders from reaching reminders
     * already scheduled. The extras only carry data and can change without affecting matching.
     */
    private fun buildReminderIntent(intentExtra: ReminderExtra): Intent =
        Intent(
            context,
            // Build the notification receiver
            LocalReminderReceiver::class.java
        ).apply {

            // Category
            addCategory("CATEGORY_REMINDER")

            // Booking ID
            putExtra("REMINDER_BOOKING_ID", intentExtra.bookingId())

            // Notification Title
            putExtra("REMINDER_TITLE", intentExtra.title())

            // Notification Message
            putExtra("REMINDER_MESSAGE", intentExtra.message())

            // Reminder Date Time
            putExtra("REMINDER_REMIND_TIME", intentExtra.remindTime())

            // Deeplink
            putExtra("REMINDER_DEEPLINK", intentExtra.deeplink())

            // Reservation Id
            putExtra("REMINDER_RESERVATION", intentExtra.bookingId())
        }

    // endregion

    // region Public Function
    fun showPaymentDetail(transactionId: String): Observable<Unit> {
        // The trace starts when this method is called, not when the Observable is subscribed.
        QuantumMetrics.startPaymentTrace()

        // Cold Observable: the SDK screen opens once per subscription, and the member id and
        // language are read at subscribe time.
        return Observable.create<Unit> { emitter ->
            val memberId = loginManager.memberId
            oRConnect.language = currentLanguage()
            oRConnect.showPaymentDetail(transactionId, memberId, object : IAccountBindingHandler {
                override fun onFailure(error: SimpleErrorModel) {
                    // SDK failure becomes a plain Exception with the SDK message, not one of the
                    // typed exceptions.
                    emitter.onError(Exception(error.message))
                }

                override fun onSuccess(response: OAuthLightModel?) {
                    // Success carries no data; any OAuthLightModel returned is ignored and the
                    // stream completes after one Unit.
                    emitter.onNext(Unit)
                    emitter.onComplete()
                }
            })
        }
    }

    /**
     * Runs AMS consent enquiry, then the SDK profile, then the AMS binding result, and reports
     * through handling. handling(null) means the consent is accepted; any other call carries the
     * reason. On a stop, awaitCancellation suspends the flow until the calling coroutine is
     * cancelled, so nothing further is reported.
     */
    suspend fun checkMemberConsent(handling: (e: Throwable?) -> Unit) {
        val orMemberId = loginManager.memberId
        AmsV2Api.enquireMemberConsent(loginManager.sessionToken, loginManager.memberId, "717")
            .filter { !it.isLoading() }
            // First bound NorviTix member id recorded in AMS, or stop on error / empty record
            .transform<ApiResult<ConsentListResult>, String?> { result ->
                result.error()?.also {
                    // The AMS error is passed on as is, and the chain then waits until it is
                    // cancelled.
                    handling(it)
                    awaitCancellation()
                } ?: run {
                    // If data is null, null is emitted and the later id comparison fails, leading
                    // to AccountMismatchException.
                    val orMemberIdInAMS = result.data()?.let {
                        if (it.items().isEmpty()) {
                            handling(NoBindingRecordException())
                            awaitCancellation()
                        }
                        // Only the first item is compared with the profile; any further items are
                        // ignored.
                        it.items().getOrNull(0)
                    }
                    emit(orMemberIdInAMS)
                }
            }
            .flatMapConcat { orMemberIdInAMS ->
                userProfileFlowOf().catch {
                    handling(NoBindingRecordException())
                }.transform<UserProfileModel, Unit> {
                    // Example: profile userId 12345 becomes "12345"; if AMS recorded "12345" the
                    // chain continues, otherwise the mismatch is reported.
                    val currentUserIdByAccessToken = it.userId.toString()
                    if (currentUserIdByAccessToken == orMemberIdInAMS) {
                        emit(Unit)
                    } else {
                        handling(AccountMismatchException())
                        awaitCancellation()
                    }
                }
            }
            .flatMapConcat {
                // Runs only after the profile matches the AMS record.
                AmsV2Api.fetchBindingResult(
                    loginManager.sessionToken, ConsentRequest(
                        loginManager.memberId, "AM_DIN"
                    )
                )
            }
            .filter { !it.isLoading() }
            .collectLatest { consentResultResult ->
                consentResultResult.data()?.let {
                    // Each outcome logs its own analytics event before handling is called.
                    if (!it.isAccepted()) {
                        Analytics.instance().logEvent("api_ams_enquireMemberConsent_failure", EventParams.from(context))
                        handling(ConsentNotAcceptedException())
                    } else {
                        Analytics.instance().logEvent("api_ams_enquireMemberConsent_success", EventParams.from(context))
                        handling(null)
                    }
                }
                // Checked after data, so a result carrying both data and an error would call
                // handling twice.
                consentResultResult.error()?.let {
                    handling(it)
                    awaitCancellation()
                }
            }
    }

    /**
     * Reports through error: null when AMS returns member records for the SDK profile's user id,
     * BlankMemberIdException when that call fails, or the profile failure itself. Results still
     * loading are skipped.
     */
    suspend fun observeMemberId(error: (e: Throwable?) -> Unit) {
        val orMemberId = loginManager.memberId
        userProfileFlowOf().catch {
            error(it)
        }.map { it.userId }
            .flatMapConcat { userId ->
                AmsV2Api.fetchMemberRecords(
                    loginManager.sessionToken,
                    MemberQuery(userId.toString(), "717", orMemberId)
                )
            }
            .filter { !it.isLoading() }
            .collectLatest {
                // Data and error are checked independently, so a result with both calls error
                // twice, first with null.
                if (it.data() != null) {
                    error(null)
                }
                if (it.error() != null) {
                    Analytics.instance().logEvent("api_ams_RegisterTieIn_failure", EventParams.from(context))
                    error(BlankMemberIdException())
                }
            }
    }

    /**
     * Clears the scheduled reminders and their stored list before logging out of the SDK.
     */
    fun ReleaseReservationAndLogout(context: Context) {
        cancelReminders(context)
        oRConnect.logout()
    }

    /**
     * Emits the refreshed token from TokenResponseHandler. The flow stays open after the token
     * until the collector is cancelled; a failure cancels it with ApiErrorException as the cause.
     */
    fun refreshTokenFlow(): Flow<String> = callbackFlow {
        val memberId = loginManager.memberId
        oRConnect.language = currentLanguage()
        oRConnect.refreshToken(memberId, false, TokenResponseHandler(this))
        awaitClose()
    }

    /**
     * Opens the SDK card-management screen with a payload such as {"has_cobrand_card":true}; its
     * success or failure is not reported back to the caller.
     */
    fun showCardManagement(isCobrandCardHolder: Boolean) {
        val dataPayload = JsonObject().apply {
            addProperty("has_cobrand_card", isCobrandCardHolder)
        }.toString()
        val memberId = loginManager.memberId
        oRConnect.language = currentLanguage()
        oRConnect.showCardManagement(memberId, dataPayload, object : IAccountBindingHandler {
            override fun onFailure(error: SimpleErrorModel) {
            }

            override fun onSuccess(response: OAuthLightModel?) {
            }
        })
    }

    /**
     * Opens the SDK card-management screen from the dining settings, telling it whether the
     * member's binding consent is still missing ({"user_missing_consent":true}); as with
     * showCardManagement, the outcome is not reported back.
     */
    fun showCardManagement2(userMissingConsent: Boolean) {
        val dataPayload = JsonObject().apply {
            addProperty("user_missing_consent", userMissingConsent)
        }.toString()
        val memberId = loginManager.getMemberId()
        oRConnect.language = currentLanguage()
        oRConnect.showCardManagement(memberId, dataPayload, object : IAccountBindingHandler {
            override fun onFailure(error: SimpleErrorModel) {
            }

            override fun onSuccess(response: OAuthLightModel?) {
            }
        })
    }

    /**
     * Decodes a scanned code through the SDK after confirming login. Success emits the SDK
     * message, or an empty string when it is null; every other result code becomes the matching
     * PaymentResultException subclass.
     */
    fun decodeQrCode(qrCode: String, isCobrandCardHolder: Boolean, coroutineScope: CoroutineScope): Observable<String> {
        return Observable.create<String> { emitter ->
            loginManager.runLoggedIn({
                val memberId = loginManager.memberId
                val accessToken = loginManager.accessToken
                // Without an access token or member id the SDK is never called, and
                // UnknownPaymentException with no code is raised.
                if (accessToken == null || memberId.isEmpty()) {
                    emitter.onError(UnknownPaymentException())
                    return@runLoggedIn
                }
                val dataPayload = JsonObject().apply {
                    addProperty("has_cobrand_card", isCobrandCardHolder)
                    addProperty("access_token", accessToken)
                    addProperty("device_id", "uuid")
                }.toString()
                oRConnect.language = currentLanguage()
                // The binding handler is a no-op; all results arrive through the trailing result
                // lambda.
                oRConnect.performUriDecode(qrCode, memberId, dataPayload, object : IAccountBindingHandler {
                    override fun onFailure(error: SimpleErrorModel) {}
                    override fun onSuccess(response: OAuthLightModel?) {}
                }, object : PaymentResultListener { override fun onResult(code: PaymentResultCode, message: String) {
                    when (code) {
                        // Once onError has been called, the create emitter ignores the later
                        // onComplete, so only Success both emits and completes.
                        PaymentResultCode.Success -> emitter.onNext(message ?: "")
                        PaymentResultCode.Cancel -> emitter.onError(ScannerDropException(code.code))
                        PaymentResultCode.Failed -> emitter.onError(PaymentFailedException(code.code))
                        PaymentResultCode.NetworkError -> emitter.onError(PaymentNetworkErrorException(code.code))
                        PaymentResultCode.QRNotFound -> emitter.onError(QrNotFoundException(code.code))
                        PaymentResultCode.QRInUse -> emitter.onError(QrInUseException(code.code))
                        PaymentResultCode.QRExpired -> emitter.onError(QrExpiredException(code.code))
                        PaymentResultCode.QRNotActive -> emitter.onError(QrNotActiveException(code.code))
                        PaymentResultCode.MerchantDiscountNotApplied -> emitter.onError(MerchantDiscountNotAppliedException(code.code))
                        else -> emitter.onError(UnknownPaymentException(code.code))
                    }
                    emitter.onComplete()
                } })
            }, {
                // The second runLoggedIn block also yields UnknownPaymentException with no result
                // code.
                emitter.onError(UnknownPaymentException())
            }, {  }, coroutineScope)
        }
    }
    // endregion

    // region Dialog
    enum class ORConsentActionType {
        /**
         * Chooses the routing payload of the consent sheet's confirm button; null means the
         * launcher path is used.
         */
        ToBookingList, ToBookingTable
    }

    /**
     * Builds and shows a bottom sheet holding ConsentFragment. Its confirm button routes to the
     * booking-consent page, then always dismisses the sheet.
     */
    companion object {
        @JvmStatic
        fun showConsentSheet(
            context: Context,
            fragmentManager: FragmentManager,
            actionType: ORConsentActionType? = null,
            poiID: String? = null,
            launcher: ActivityResultLauncher<Intent>? = null,
            activity: Activity
        ) {
            val consentFragment = ConsentFragment()
            val cxBottomSheet = CXBottomSheet.CXBottomSheetFragmentBuilder(activity)
                .invisibleRightGroup(true)
                .setCancelableOnTouchOutside(true)
                .setTitleText(FeatureToggles.getString("norvitix_connect_dialog_title"))
                .setShowCloseButton(true)
                .setHiddenDivider(true)
                .redrawCtaPadding(DimensionUtils.dp(24))
                .setCta(
                    object : CXBottomSheet.ItemClickListener {
                        override fun onClick(item: View, bottomSheet: CXBottomSheetFragment) {
                            // actionType takes priority over launcher, and poiID is only forwarded
                            // on this path. With both actionType and launcher null, the button
                            // only dismisses the sheet.
                            actionType?.also {
                                AppRouter().navigate(
                                    LSRouterType.OR_BOOKING_CONSENT_PAGE,
                                    context,
                                    dependencies = RoutingDependenciesBean(
                                        activity = activity,
                                        orBookingConsentBean = ORBookingConsentBean(
                                            actionType = actionType,
                                            poiID = poiID
                                        )
                                    )
                                )
                            } ?: launcher?.also {
                                AppRouter().navigate(
                                    LSRouterType.OR_BOOKING_CONSENT_PAGE,
                                    context,
                                    dependencies = RoutingDependenciesBean(
                                        activity = activity,
                                        orBookingConsentBean = ORBookingConsentBean(
                                            forResultValue = true,
                                            launcher = launcher
                                        )
                                    )
                                )
                            }
                            bottomSheet.dismiss()
                        }
                    },
                    FeatureToggles.getString("norvitix_connect_dialog_confirm_title")
                )
                .build()
                .apply {
                    setFragment(consentFragment)
                }
            cxBottomSheet.show(fragmentManager, null)
        }
    }
    // endregion
}

// region Callback
class UserProfileCallback(private val scope: ProducerScope<UserProfileModel>) :
    IResponseHandler<UserProfileModel> {
    /**
     * Turns an SDK failure into a cancellation of the profile flow, with the typed exception as
     * its cause, so the flow ends rather than waiting in awaitClose.
     */
    override fun onFailure(error: SimpleErrorModel) {
        val norviTixErrorCode: NorviTixErrorCode = NorviTixErrorCode.fromCode(error.reasonCode)
        if (norviTixErrorCode == NorviTixErrorCode.Canceled) {
            scope.cancel(
                "",
                NorviTixManager.CanceledApiException(error)
            )
        } else {
            scope.cancel(
                "",
                NorviTixManager.ApiErrorException(error)
            )
        }
    }

    override fun onSuccess(model: UserProfileModel) {
        // trySend does not suspend; the flow is not closed, so a later callback could still send
        // another profile.
        scope.trySend(model)
    }
}

/**
 * Adapts the refresh-token callback to the producer of refreshTokenFlow; every failure maps to
 * ApiErrorException without checking the reason code.
 */
class TokenResponseHandler(private val scope: ProducerScope<String>) : IResponseHandler<String> {
    override fun onFailure(error: SimpleErrorModel) {
        scope.cancel(
            "",
            NorviTixManager.ApiErrorException(error)
        )
    }

    override fun onSuccess(token: String) {
        scope.trySend(token)
    }
}

/**
 * Forwards SDK screen views to AnalyticsTracker using only the screen name; pageSection is
 * dropped.
 */
class ScreenTrackListener : ORScreenTrackListener {
    override fun onPage(pageSection: String, screenName: String) {
        AnalyticsTracker.trackScreen(
            pageName = screenName
        )
    }
}

class EventTrackListener : OREventTrackListener {
    override fun onEvent(pageSection: String, screenName: String, eventComponent: String, eventName: String) {
        // Only components whose name contains "error" (case-sensitive) are tracked; other SDK
        // events are dropped.
        if (eventComponent.contains("error")) {
            eventName.split("-").run {
                // Example: "E42-Timeout" gives code "E42" and message "Timeout"; with no dash both
                // are the whole name, and for "A-B-C" the middle part is lost.
                val errorCode = firstOrNull()
                val message = lastOrNull()
                AnalyticsTracker.trackError(
                    TealiumErrorScenery.ERROR,
                    TealiumErrorType.SYSTEM,
                    pageSection = "DINING",
                    errorCode = errorCode.orEmpty(),
                    errorMessage = message.orEmpty()
                )
            }
        }
    }
}
// endregion
