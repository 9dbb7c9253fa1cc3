/*
 * Hosts an ORConnect request while a loading dialog is shown. onCreate shows the dialog and then
 * calls performAction, which reads a request code from the intent and hands it, with this
 * activity, to ORConnectImpl.performORAction; that call's completion callback finishes the
 * activity. onNewIntent repeats the same dispatch, and activity results are passed to
 * handleORConnectActivityResult. Cancelling the dialog cancels the running job and finishes, and
 * finish is overridden to remove the task and play custom animations.
 */
package com.norvitix.android.orconnect.common

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.norvitix.android.orconnect.ORConnect
import com.norvitix.android.orconnect.security.crypto
import com.norvitix.sdk.android.R
import com.sotwtm.util.Log

class ORConnectInvisibleActivity : AppCompatActivity() {
    companion object {
        // Key used by the string decoder
        private var decodeKey: Long = 0

        init {
            initDecodeKey()
        }

        private fun initDecodeKey() {
            decodeKey = -956889103487753701L
        }

        // Decodes an encoded string literal using the shared cipher state
        private fun decode(text: String?, key: Int): String {
            val chars = text?.toCharArray()
            // crypto.index and crypto.dataIndex are shared fields, so the whole pass runs under
            // crypto.lock to keep concurrent calls from overwriting each other's counters.
            return synchronized(crypto.lock) {
                val decoded = crypto.modMul(decodeKey, chars, key)
                crypto.index = 4
                // The first four chars act as a repeating mask: each later char i is XORed with
                // decoded[i % 4] and with (i - 4) * decodeKey, then truncated back to a char.
                while (crypto.index < decoded.size) {
                    crypto.dataIndex = crypto.index - 4
                    val current = crypto.index
                    decoded[current] = (decoded[current].code.toLong() xor decoded[current % 4].code.toLong() xor
                            (crypto.dataIndex * decodeKey)).toInt().toChar()
                    crypto.index++
                }
                // Requires at least four decoded chars; the four mask chars are left out of the
                // returned string.
                String(decoded, 4, decoded.size - 4)
            }
        }

        private const val TAG_LOADING_DIALOG = "LoadingDialog"
    }

    private fun performAction(intent: Intent?) {
        if (intent != null) {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // The key is the sign of elapsedRealtimeNanos, which counts up from boot, so in
            // practice it is 1; a missing extra gives request code 0.
            val requestCode = intent.getIntExtra(decode("",
                if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1).intern(), 0)
            Log.d("performAction with requestCode: $requestCode")
            val handled = (ORConnect.getInstance() as ORConnectImpl).performORAction(requestCode, this) {
                Log.d("Action complete. Finish activity. $this")
                finish()
            }
            // A null return means ORConnectImpl did not take the request, so no completion
            // callback will come and the activity finishes here.
            if (handled == null) {
                Log.wtf("No request code! Dismiss activity directly.")
                finish()
            }
        } else {
            Log.wtf("No request code! Dismiss activity directly.")
            finish()
        }
    }

    override fun finish() {
        // Also removes the task from recents; the animation override comes after, so it applies to
        // this exit transition.
        finishAndRemoveTask()
        overridePendingTransition(R.anim.norvitix_activity_in, R.anim.norvitix_activity_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A false return only logs; the activity stays open until some other path finishes it.
        if (!(ORConnect.getInstance() as ORConnectImpl).handleORConnectActivityResult(requestCode, resultCode, data, this)) {
            Log.wtf("The request[$requestCode] with result[$resultCode] cannot be handled by SDK! $this")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog flag defaults to true when the intent or its extra is missing.
        val dialog = LoadingDialogFragment.createInstance(intent?.getBooleanExtra(decode("", -TextUtils.indexOf("", '0', 0)).intern(), true) ?: true).apply {
            onCancelListener = {
                (ORConnect.getInstance() as ORConnectImpl).cancelJob()
                finish()
            }
        }
        dialog.show(supportFragmentManager, TAG_LOADING_DIALOG)

        performAction(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.d("onNewIntent: $intent")
        performAction(intent)
    }
}
