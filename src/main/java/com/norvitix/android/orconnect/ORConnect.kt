/*
 * Declares the SDK's public entry point, an abstract class whose companion passes ORConnectImpl's
 * constructor to SingletonHolder1 as the factory that takes a Context. The base class owns the
 * event and screen tracking listener lists, and the implementation provides the abstract
 * account-binding, booking, order, voucher, payment, token and profile actions. Those actions
 * report back asynchronously through IAccountBindingHandler or IResponseHandler callbacks rather
 * than returning values. The four-argument performUriDecode is a convenience that forwards to the
 * abstract five-argument version with no payment listener.
 */
package com.norvitix.android.orconnect

import android.content.Context
import androidx.annotation.Keep
import com.norvitix.android.orconnect.callback.IAccountBindingHandler
import com.norvitix.android.orconnect.callback.IResponseHandler
import com.norvitix.android.orconnect.common.ORConnectImpl
import com.norvitix.android.orconnect.models.LanguageEnum
import com.norvitix.android.orconnect.models.OAuthLightModel
import com.norvitix.android.orconnect.models.UserProfileModel
import com.norvitix.android.orconnect.models.payment.PaymentResultListener
import com.norvitix.android.orconnect.models.payment.PaymentServiceProvider
import com.norvitix.android.orconnect.models.track.OREventTrackListener
import com.norvitix.android.orconnect.models.track.ORScreenTrackListener
import com.norvitix.android.orconnect.utils.singleton.SingletonHolder1
import kotlin.ReplaceWith

abstract class ORConnect {
    abstract var language: LanguageEnum?
    val evenTrackingListener
        get(): ArrayList<OREventTrackListener> = eventListeners
    /**
     * Both getters return the live lists, not copies, so a caller that changes the returned list
     * changes what the instance holds.
     */
    val screenTrackingListener
        get(): ArrayList<ORScreenTrackListener> = screenTrackingListeners
    /**
     * Starts as null, and nothing in this class assigns it, so it keeps whatever a caller last
     * set.
     */
    var paymentServiceProvider: PaymentServiceProvider? = null
    /**
     * These are plain ArrayLists with no locking, so adding, removing or clearing from several
     * threads at once is not guarded here.
     */
    protected val screenTrackingListeners = ArrayList<ORScreenTrackListener>()
    protected val eventListeners = ArrayList<OREventTrackListener>()
    abstract val savedOAuth: OAuthLightModel?
    abstract val savedOAuthClientUserID: String?

    fun addEvenTrackingListener(listener: OREventTrackListener) {
        // Duplicates are not checked, so adding the same listener twice keeps two entries.
        eventListeners.add(listener)
    }

    fun addScreenTrackingListener(listener: ORScreenTrackListener) {
        screenTrackingListeners.add(listener)
    }

    abstract fun performORConnect(clientUserId: String? = null, callback: IAccountBindingHandler)

    abstract fun performBooking(poiId: String?, clientUserId: String?, callback: IAccountBindingHandler)

    abstract fun showMyOrder(clientUserId: String?, callback: IAccountBindingHandler)

    abstract fun refreshToken(clientUserId: String?, forceUpdate: Boolean, callback: IResponseHandler<String>)

    abstract fun getUserProfile(clientUserId: String?, callback: IResponseHandler<UserProfileModel>)

    abstract fun performUriDecode(
        url: String,
        clientUserId: String?,
        parameters: String?,
        bindingCallback: IAccountBindingHandler,
        paymentResultListener: PaymentResultListener?
    )

    abstract fun logout()

    abstract fun setCertPins(certPins: Map<String, Array<String>>)

    abstract fun setOrCertPins(orCertPins: Map<String, Array<String>>)

    abstract fun showMyVoucher(clientUserId: String?, callback: IAccountBindingHandler)

    abstract fun showMyBookingList(clientUserId: String?, callback: IAccountBindingHandler)

    fun clearEventTrackingListeners() {
        eventListeners.clear()
    }

    fun clearScreenTrackingListeners() {
        screenTrackingListeners.clear()
    }

    /**
     * Passes null as the payment listener, so this overload suits callers that only need the
     * binding callback.
     */
    fun performUriDecode(
        url: String,
        clientUserId: String?,
        parameters: String?,
        bindingCallback: IAccountBindingHandler
    ) {
        performUriDecode(
            url,
            clientUserId,
            parameters,
            bindingCallback,
            null
        )
    }

    abstract fun showPaymentDetail(transactionId: String?, clientUserId: String?, callback: IAccountBindingHandler)

    abstract fun showCardManagement(clientUserId: String?, parameters: String?, callback: IAccountBindingHandler)

    abstract fun showVoucherListing(clientUserId: String?, callback: IAccountBindingHandler)

    /**
     * Returns true only if the listener was found, and ArrayList.remove takes out just the first
     * equal entry, so a listener added twice needs two calls.
     */
    fun removeEventTrackingListener(listener: OREventTrackListener): Boolean = eventListeners.remove(listener)

    fun removeScreenTrackingListener(listener: ORScreenTrackListener): Boolean = screenTrackingListeners.remove(listener)

    /**
     * The constructor reference ::ORConnectImpl has the shape (Context) -> ORConnect that
     * SingletonHolder1 uses to build the instance.
     */
    companion object : SingletonHolder1<ORConnect, Context>(
        ::ORConnectImpl
    ) {
        /**
         * @suppress
         */
        @JvmStatic
        @Keep
        override fun getInstance(): ORConnect {
            // Overridden only to add @JvmStatic, so Java can call ORConnect.getInstance(), and
            // @Keep, so code shrinking keeps the method.
            return super.getInstance()
        }

        @Deprecated(
            "NorviTix SDK will be init automatically. SDK can be retrieved directly by getInstance()",
            ReplaceWith("getInstance()")
        )
        /**
         * @suppress
         */
        @JvmStatic
        @Keep
        override fun init(context: Context): ORConnect {
            // Although deprecated, it still delegates to SingletonHolder1.init with the given
            // Context.
            return super.init(context)
        }
    }
}
