/*
 * Takes SMS Retriever broadcasts and pulls the first run of six digits out of a successfully
 * retrieved message. It publishes that code as an SmsCodeEvent on FlowBus from a main-thread
 * coroutine. The pending result obtained through goAsync is finished in a finally block after the
 * send. A timeout status is only logged, and other actions or status codes do nothing.
 */
package com.am.amlmobile.core.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.am.amlmobile.core.AppLogger
import com.am.amlmobile.core.flowBus.FlowBus
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import events.SmsCodeEvent

class SmsBroadcastReceiver : BroadcastReceiver() {
    /**
     * Taken in onReceive (the broadcast's pending result is set only then), so the coroutine below
     * can finish the broadcast after onReceive has returned.
     */
    private lateinit var pendingResult: PendingResult

    override fun onReceive(context: Context?, intent: Intent) {
        when (intent.action) {
            SmsRetriever.SMS_RETRIEVED_ACTION -> {
                val extras: Bundle? = intent.extras
                val status: Status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val sms = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String
                        AppLogger.log(this, this, "SmsBroadcastReceiver: SUCCESS $sms")
                        // Group 0 is the whole match, so "code 1234567" yields "123456". A message
                        // with no six consecutive digits sends no event.
                        sms?.let { message ->
                            Regex("[\\d]{6}")
                                .find(message)
                                ?.groupValues
                                ?.getOrNull(0)
                                ?.let { pinCode ->
                                    pendingResult = goAsync()
                                    CoroutineScope(Dispatchers.Main).launch {
                                        // The finally block makes finish run even when the send
                                        // throws.
                                        try {
                                            FlowBus.send(SmsCodeEvent(pinCode))
                                        } finally {
                                            pendingResult.finish()
                                        }
                                    }
                                }
                        }
                    }

                    // A timeout only writes a log line and sends no event.
                    CommonStatusCodes.TIMEOUT -> {
                        AppLogger.log(this, this, "SmsBroadcastReceiver: TIMEOUT")
                    }
                }
            }
        }
    }
}
