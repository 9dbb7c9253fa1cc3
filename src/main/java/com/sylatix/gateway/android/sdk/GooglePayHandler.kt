/*
 * Starts a Google Pay payment-data load and decodes the activity result it produces. requestData
 * tags the resolution with REQUEST_GOOGLE_PAY_LOAD_PAYMENT_DATA. handleActivityResult claims only
 * results that carry that code and turns them into a JSON payment object, a Status error or a
 * cancellation. The GooglePayCallback overload forwards to the lambda overload through method
 * references.
 */
package com.sylatix.gateway.android.sdk

import android.app.Activity
import android.content.Intent

import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient

import org.json.JSONObject

/**
 * This handles the response from the [PaymentsClient].
 *
 * Implement the “onActivityResult” method in your activity to receive the response via an [Intent]
 * once the user confirms payment for an order or cancels the transaction.
 * Pass the response to [handleActivityResult] to have this return a [JSONObject].
 */
object GooglePayHandler {
  /**
   * Shared by requestData and handleActivityResult; it must differ from any other request code the
   * host activity uses.
   */
  const val REQUEST_GOOGLE_PAY_LOAD_PAYMENT_DATA = 10001

  /**
   * This method must be called when an activity result is received to extract the payment token
   * from the activity result KVP.
   */
  @JvmStatic
  fun handleActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?,
    callback: GooglePayCallback
  ): Boolean {
    return handleActivityResult(
      requestCode,
      resultCode,
      data,
      callback::onSuccess,
      callback::onError,
      callback::onCancelled
    )
  }

  /**
   * Loads the payment data and resolves the result to the given activity.
   */
  @JvmStatic
  fun requestData(
    activity: Activity,
    paymentsClient: PaymentsClient,
    request: PaymentDataRequest
  ) {
    AutoResolveHelper.resolveTask(
      paymentsClient.loadPaymentData(request),
      activity,
      REQUEST_GOOGLE_PAY_LOAD_PAYMENT_DATA
    )
  }

  /**
   * This method must be called when an activity result is received to extract the payment token
   * from the activity result KVP.
   */
  fun handleActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?,
    success: (JSONObject) -> Unit,
    error: (Status) -> Unit,
    cancelled: () -> Unit
  ): Boolean {
    // Any result with this code returns true, including result codes that trigger no callback.
    // Other request codes return false and invoke nothing.
    if (requestCode == REQUEST_GOOGLE_PAY_LOAD_PAYMENT_DATA) {

      // A result code other than these three invokes none of the callbacks.
      when (resultCode) {
        Activity.RESULT_OK -> {
          try {
            // A null intent or missing payment data throws here. Like a JSON parse failure, it
            // lands in the catch and is reported as RESULT_INTERNAL_ERROR. Because success runs
            // inside the same try, an exception from the success callback is reported the same
            // way.
            val paymentData = PaymentData.getFromIntent(data!!)!!
            val jsonPaymentData = JSONObject(paymentData.toJson())

            success(jsonPaymentData)

          } catch (e: Exception) {
            error(Status.RESULT_INTERNAL_ERROR)
          }
        }

        Activity.RESULT_CANCELED -> {
          cancelled()
        }

        AutoResolveHelper.RESULT_ERROR -> {
          // The Status is read from the result intent and passed on unchanged.
          val status = AutoResolveHelper.getStatusFromIntent(data)!!
          error(status)
        }
      }

      return true
    }

    return false
  }
}
