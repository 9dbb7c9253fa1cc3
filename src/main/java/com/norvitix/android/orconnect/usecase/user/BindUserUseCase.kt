/*
 * Starts the ORConnect screen for a use case's data model and picks one of three paths from
 * whether a client user ID is present and whether membership is required. invoke launches
 * ORConnectActivity for a result under the model's request code, and when a client user ID exists
 * it passes that ID as an extra whose key comes from the companion's table-driven string decoder.
 * invokeWithLogout runs the auth repository's logout before repeating invoke. The decoder keeps
 * its loop counters in StringDecoderState and holds that object's lock, so concurrent decodes run
 * one at a time.
 */
package com.norvitix.android.orconnect.usecase.user

import android.app.Activity
import android.content.Intent
import android.widget.ExpandableListView
import com.norvitix.android.orconnect.callback.NorviTixErrorCode
import com.norvitix.android.orconnect.common.ORConnectActivity
import com.norvitix.android.orconnect.common.NorviTixException
import com.norvitix.android.orconnect.crypto.StringDecoderState
import com.norvitix.android.orconnect.models.SimpleErrorModel
import com.norvitix.android.orconnect.repository.AuthRepository
import com.norvitix.android.orconnect.usecase.model.UseCaseDataModel
import com.norvitix.sdk.android.R
import com.sotwtm.util.Log

class BindUserUseCase(private val dataModel:UseCaseDataModel<*, *>,
                      private val activity: Activity,
                      private val authTokenRepository: AuthRepository){

    companion object {
        // Lookup table, shift and source switches of the string decoder
        private var decodeTable:CharArray = charArrayOf()
        private var decodeShift:Int = 130
        /**
         * With decodeFromBytes set, the byte branch runs and the char and code sources are never
         * read.
         */
        private var decodeFromBytes:Boolean = true
        private var decodeFromChars:Boolean = true

        /**
         * Decodes a string from one of the given sources, read back to front through the lookup table.
         */
        private fun decodeString(chars:String?, codes:IntArray?, bytes:String?, offset:Int):String {
            // ISO-8859-1 turns each character into exactly one byte, so the byte count matches the
            // string length.
            val byteData = bytes?.toByteArray(Charsets.ISO_8859_1)
            val charData = chars?.toCharArray()
            // The length and index live in the shared StringDecoderState, so the whole loop holds
            // its lock to keep another decode from moving the counters.
            return synchronized(StringDecoderState.lock) {
                val table = decodeTable
                val shift = decodeShift
                if (decodeFromBytes) {
                    StringDecoderState.length = byteData!!.size
                    val out = CharArray(StringDecoderState.length)
                    StringDecoderState.index = 0
                    while (StringDecoderState.index < StringDecoderState.length) {
                        val index = StringDecoderState.index
                        // Output position i reads the input from the end, at length - 1 - i, so a
                        // 3-byte input gives out[0] from byteData[2] and out[2] from byteData[0].
                        // The signed byte plus offset selects the table entry, and that entry's
                        // code minus shift gives the character.
                        out[index] = (table[byteData[StringDecoderState.length - 1 - index] + offset].code - shift).toChar()
                        StringDecoderState.index = index + 1
                    }
                    // synchronized is inline, so this returns from decodeString itself and the
                    // lock is released on the way out.
                    return String(out)
                }
                if (decodeFromChars) {
                    StringDecoderState.length = charData!!.size
                    val out = CharArray(StringDecoderState.length)
                    StringDecoderState.index = 0
                    while (StringDecoderState.index < StringDecoderState.length) {
                        val index = StringDecoderState.index
                        // Unlike the byte branch, this subtracts offset from the character code
                        // before indexing the table.
                        out[index] = (table[charData[StringDecoderState.length - 1 - index].code - offset].code - shift).toChar()
                        StringDecoderState.index = index + 1
                    }
                    return String(out)
                }
                // Only reached when both source flags are false, and then codes must be non-null.
                StringDecoderState.length = codes!!.size
                val out = CharArray(StringDecoderState.length)
                StringDecoderState.index = 0
                while (StringDecoderState.index < StringDecoderState.length) {
                    val index = StringDecoderState.index
                    out[index] = (table[codes[StringDecoderState.length - 1 - index] - offset].code - shift).toChar()
                    StringDecoderState.index = index + 1
                }
                String(out)
            }
        }
    }

    /**
     * Do the actual function
     */
    @Throws(NorviTixException::class)
    operator fun invoke() {
        Log.d("performORConnect() + ${dataModel.requestCode} / ${dataModel.isRequireMember}");
        // Attempt ORConnect flows
        val orClientUserId = dataModel.clientUserId.takeIf { it?.length ?: 0 > 0 }
        if (orClientUserId != null) {
            Log.d("Connect with client ID: $orClientUserId");
            // Standard ORConnect flow is required
            val intent = Intent(activity, ORConnectActivity::class.java);

            // Put the client ID into the intent extras
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            intent.putExtra(decodeString(null, null, "", 126 - java.lang.Long.signum(packedPositionForChild)).intern(), orClientUserId)

            // The model's request code lets the calling activity match the result in
            // onActivityResult.
            activity.startActivityForResult(intent, dataModel.requestCode);
            activity.overridePendingTransition(R.anim.view_fade_in, R.anim.view_fade_out);
            return;
        } else if (dataModel.isRequireMember) {
            // Membership is required but no client user ID was handed over
            Log.w("Login required");
            // Surfaces as MemberRequired to the caller, and no activity is started.
            throw NorviTixException(SimpleErrorModel(
                    NorviTixErrorCode.MemberRequired.id,
                    "Auth Token Required and Member Only Mode == true. Should direct to login flow again..."
            ), null);
        } else {
            // No Client user ID handed over and not required membership
            Log.d("Connect isRequireMember");
            // Same launch as the client-ID path but with no extra, so the screen opens without a
            // client user ID.
            val intent = Intent(activity, ORConnectActivity::class.java);
            activity.startActivityForResult(intent, dataModel.requestCode);
            activity.overridePendingTransition(R.anim.view_fade_in, R.anim.view_fade_out);
        }
    }

    /**
     * Logout the OR Connect user, then bind the user again.
     */
    @Throws(NorviTixException::class)
    fun invokeWithLogout() {
        Log.d("invokeWithLogout");
        // Logout runs first, so the screen that invoke opens starts after the repository has
        // cleared its session; if invoke throws, the logout has still happened.
        logout()
        invoke()
    }

    /**
     * Logout the OR Connect user.
     */
    fun logout() {
        Log.d("logout");
        authTokenRepository.logout(activity)
    }
}
