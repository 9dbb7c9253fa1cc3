/*
 * Starts the 3-D Secure web activity and turns its result into calls on a Gateway3DSecureCallback.
 * A caller launches NorviTixGateway3DSecureActivity with the challenge HTML, then passes its
 * onActivityResult data to handleNorviTix3DSecureResult. That method either absorbs a suspended
 * result or hands the data to handle3DSecureResult. While the activity is started, it registers
 * itself in update3dsInf, so other code can push new HTML into it or close it without a callback.
 */
package com.sylatix.gateway.android.sdk

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

class NorviTixGateway(providedGatewayDomain: String? = null) {
    /**
     * Implemented by NorviTixGateway3DSecureActivity and reached only through update3dsInf, which
     * is null unless that activity is between onStart and onStop.
     */
    interface ORGatewayUpdate3dsInterface {
        fun setWebViewHtml(html: String?)
        fun dismissSuspendCallback()
    }

    companion object {
        const val REQUEST_3D_SECURE = 10000

        const val SUSPEND_3DS_CALLBACK = "SUSPEND_3DS_CALLBACK"

        const val GATEWAY_MAY_KEY_CARD_NUMBER = "sourceOfFunds.provided.card.number"
        const val GATEWAY_MAY_KEY_EXP_MONTH = "sourceOfFunds.provided.card.expiry.month"
        const val GATEWAY_MAY_KEY_EXP_YEAR = "sourceOfFunds.provided.card.expiry.year"
        const val GATEWAY_MAY_KEY_NAME_ON_CARD = "sourceOfFunds.provided.card.nameOnCard"
        const val GATEWAY_MAY_KEY_CARD_CCV = "sourceOfFunds.provided.card.securityCode"
        const val GATEWAY_MAP_KEY_TOKEN = "sourceOfFunds.token"
        const val GATEWAY_MAP_KEY_TYPE = "sourceOfFunds.type"
        const val GATEWAY_MAP_KEY_GATEWAY_RECOMMENDATION = "gatewayRecommendation"
        const val GATEWAY_MAP_KEY_SUMMARY_STATUS = "summaryStatus"
        const val GATEWAY_MAP_KEY_3DS_SUMMARY_STATUS = "3DSecure.summaryStatus"
        const val GATEWAY_MAP_KEY_3DS_RECOMMENDATION = "response.gatewayRecommendation"
        const val GATEWAY_MAP_KEY_3DS_ID = "gatewayResponse.3DSecureID"
        const val GATEWAY_VALUE_DO_NOT_PROCESS = "DO_NOT_PROCEED"
        const val GATEWAY_VALUE_AUTHENTICATION_FAILED = "AUTHENTICATION_FAILED"

        /**
         * This is shared static state, and the activity clears it in onStop, so callers must
         * null-check it.
         */
        @JvmField
        var update3dsInf: ORGatewayUpdate3dsInterface? = null
        /**
         * The suspend flag is checked first, so a result from dismissSuspendCallback returns true
         * without calling the callback. Null data returns false, as after
         * setResult(RESULT_CANCELED) with no Intent. The request code is not checked here, because
         * REQUEST_3D_SECURE is always passed on.
         */
        @JvmStatic
        fun handleNorviTix3DSecureResult(resultCode: Int, data: Intent?, callback: Gateway3DSecureCallback): Boolean {
            return if (data != null) {
                if (data.getBooleanExtra(SUSPEND_3DS_CALLBACK, false)) {
                    true
                } else {
                    handle3DSecureResult(REQUEST_3D_SECURE, resultCode, data, callback)
                }
            } else {
                false
            }
        }

        fun handle3DSecureResult(requestCode: Int, resultCode: Int, data: Intent, callback: Gateway3DSecureCallback?): Boolean {
            if (callback == null) {
                return false
            }
            if (requestCode == REQUEST_3D_SECURE) {
                // RESULT_OK wraps the ACS result string in a GatewayMap. Any other result code
                // becomes on3DSecureCancel, including one that carries an errorCode extra. Returns
                // true whenever the request code matches.
                if (resultCode == Activity.RESULT_OK) {
                    val acsResult = data.getStringExtra("com.sylatix.gateway.android.ACS_RESULT")
                    callback.on3DSecureComplete(GatewayMap(acsResult))

                } else {
                    callback.on3DSecureCancel()
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun startNorviTix3DSecureActivity(requestCode: Int, activity: Activity, contentHTML: String) {
            val intent = Intent(activity, NorviTixGateway3DSecureActivity::class.java)
            intent.putExtra("com.sylatix.gateway.android.HTML", contentHTML)
            // SINGLE_TOP with CLEAR_TOP reuses an instance already on top and drops activities
            // above an existing one, instead of stacking another challenge screen.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun startNorviTix3DSecureActivity(requestCode: Int, fragment: Fragment, contentHTML: String) {
            // Does nothing if the fragment is not attached. Otherwise the result goes to the
            // fragment's onActivityResult, and no launch flags are set.
            fragment.activity?.let {
                val intent = Intent(it, NorviTixGateway3DSecureActivity::class.java)
                intent.putExtra("com.sylatix.gateway.android.HTML", contentHTML)
                fragment.startActivityForResult(intent, requestCode)
            }
        }
    }
}
