/*
 * Runs the inner web-action block on orConnectImpl's sdkIOContext and reports any failure through
 * orConnectImpl.failureUseCase. A NorviTixException passes its own error model on and is logged
 * with a message from decodeString. Any other Throwable is logged at debug level and reported as a
 * NetworkError with the cause's message or an empty string. decodeString keeps its cursors in
 * XorDecodeState's shared fields under XorDecodeState.lock.
 */
package com.norvitix.android.orconnect.common

import android.app.Activity
import android.graphics.ImageFormat
import com.norvitix.android.orconnect.callback.NorviTixErrorCode
import com.norvitix.android.orconnect.crypto.XorDecodeState
import com.norvitix.android.orconnect.models.SimpleErrorModel
import com.norvitix.android.orconnect.usecase.model.SimpleORWebActionUseCaseDataModel
import com.sotwtm.util.Log
import kotlinx.coroutines.withContext

internal class PerformOrWebActionBlock(
    private val orConnectImpl: ORConnectImpl,
    private val useCaseDataModel: SimpleORWebActionUseCaseDataModel,
    private val activity: Activity
) {
    suspend operator fun invoke() {
        try {
            // withContext rethrows whatever the inner block throws, so the catches below also see
            // errors raised on the IO context.
            withContext(orConnectImpl.sdkIOContext) {
                PerformOrWebActionInnerBlock(
                    orConnectImpl = orConnectImpl,
                    activity = activity,
                    useCaseDataModel = useCaseDataModel
                ).invoke()
            }
        } catch (e: NorviTixException) {
            Log.e(decodeString("", ImageFormat.getBitsPerPixel(0) + 1).intern(), e)
            orConnectImpl.failureUseCase(useCaseDataModel, e.error)
        } catch (t: Throwable) {
            Log.d("webAction failed", t)
            orConnectImpl.failureUseCase(
                useCaseDataModel,
                SimpleErrorModel(
                    NorviTixErrorCode.NetworkError.id,
                    t.cause?.message ?: ""
                )
            )
        }
    }

    companion object {
        /**
         * For each decoded char, this key is multiplied by the char's position past the four-char
         * prefix and XORed in.
         */
        private var xorKey: Long = -8281875358944798822L

        // Decodes an obfuscated message; the first four chars act as the rolling key.
        private fun decodeString(source: String?, seed: Int): String {
            val refChars = source?.toCharArray()
            synchronized(XorDecodeState.lock) {
                val decodedChars = XorDecodeState.expandChars(xorKey, refChars, seed)
                // Chars 0 to 3 are the rolling key and are left out of the result, so decoding
                // starts at index 4.
                XorDecodeState.index = 4
                while (XorDecodeState.index < decodedChars.size) {
                    XorDecodeState.keyIndex = XorDecodeState.index - 4
                    val position = XorDecodeState.index
                    // Each char is XORed with key char position % 4 and with (position - 4) *
                    // xorKey, then cut to 16 bits; at position 4 the second term is 0, so only key
                    // char 0 applies.
                    decodedChars[position] = ((decodedChars[position].code xor
                            decodedChars[position % 4].code).toLong() xor
                            (XorDecodeState.keyIndex * xorKey)).toInt().toChar()
                    XorDecodeState.index++
                }
                return String(decodedChars, 4, decodedChars.size - 4)
            }
        }
    }
}
