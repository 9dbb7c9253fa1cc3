/*
 * Binds the user by running BindUserUseCase with ORConnectImpl's auth repository, and reports
 * failures through orConnectImpl.failureUseCase instead of rethrowing them. A NorviTixException
 * keeps its own error model. Any other Throwable becomes a NetworkError carrying the cause's
 * message or an empty string. Log messages come from decodeString, which maps source elements
 * through charKeyTable while holding CharDecodeState.lock, because its loop counters are shared
 * fields of CharDecodeState.
 */
package com.norvitix.android.orconnect.common

import android.app.Activity
import android.view.ViewConfiguration
import com.norvitix.android.orconnect.callback.NorviTixErrorCode
import com.norvitix.android.orconnect.crypto.CharDecodeState
import com.norvitix.android.orconnect.models.SimpleErrorModel
import com.norvitix.android.orconnect.usecase.model.BindUserUseCaseDataModel
import com.norvitix.android.orconnect.usecase.user.BindUserUseCase
import com.sotwtm.util.Log

internal class PerformOrConnectBlock(
    private val useCaseDataModel: BindUserUseCaseDataModel,
    private val activity: Activity,
    private val orConnectImpl: ORConnectImpl,
) {
    suspend operator fun invoke() {
        try {

            // A new use case is built on every call.
            val bindUserUseCase =
                BindUserUseCase(useCaseDataModel, activity, orConnectImpl.authRepository)
            bindUserUseCase.invoke()

        } catch (e: NorviTixException) {
            Log.e(decodeString("", null, null, (ViewConfiguration.getPressedStateDuration() shr 16) + 127).intern(), e)
            // The error model carried by the exception is passed on unchanged.
            orConnectImpl.failureUseCase(useCaseDataModel, e.error)

        } catch (e: Throwable) {
            Log.e(decodeString("", null, null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).intern(), e)

            // This uses the cause's message, not the throwable's own, and falls back to an empty
            // string when there is none.
            orConnectImpl.failureUseCase(
                useCaseDataModel,
                SimpleErrorModel(
                    NorviTixErrorCode.NetworkError.id,
                    e.cause?.message ?: ""
                )
            )
        }


    }

    companion object {
        /**
         * The table is indexed by a value derived from each source element, and the char found
         * there minus charKeyOffset gives the output char.
         */
        private var charKeyTable: CharArray? = charArrayOf()
        private var charKeyOffset = 241
        /**
         * These flags choose the source: the byte string when useBytesSource is set, otherwise the
         * char string when useCharsSource is set, otherwise the int array; with their initial
         * values the byte path is taken.
         */
        private var useCharsSource = true
        private var useBytesSource = true

        // Decodes an obfuscated message by looking up each source element, read backwards, in the key table.
        private fun decodeString(bytesSource: String?, charsSource: String?, intsSource: IntArray?, offset: Int): String {
            // Both sources are converted before the lock is taken, and ISO-8859-1 encodes each
            // char as one byte, so byte positions match char positions.
            val refChars = charsSource?.toCharArray()
            val refBytes = bytesSource?.toByteArray(Charsets.ISO_8859_1)
            // The lock guards CharDecodeState.length and index, which every caller shares.
            synchronized(CharDecodeState.lock) {
                val table = charKeyTable
                val keyOffset = charKeyOffset
                if (useBytesSource) {
                    // The chosen source must be non-null, because the !! throws otherwise.
                    CharDecodeState.length = refBytes!!.size
                    val out = CharArray(CharDecodeState.length)

                    CharDecodeState.index = 0
                    while (CharDecodeState.index < CharDecodeState.length) {
                        val position = CharDecodeState.index
                        // The output is filled front to back from the source read back to front,
                        // and each byte plus offset is the table index; source bytes [10, 20] with
                        // offset 5 give out[0] = table[25] - keyOffset and out[1] = table[15] -
                        // keyOffset.
                        out[position] = (table!![
                            refBytes[CharDecodeState.length - 1 - position] + offset
                        ].code - keyOffset).toChar()
                        CharDecodeState.index = position + 1
                    }
                    return String(out)
                }
                if (useCharsSource) {
                    CharDecodeState.length = refChars!!.size
                    val out = CharArray(CharDecodeState.length)

                    CharDecodeState.index = 0
                    while (CharDecodeState.index < CharDecodeState.length) {
                        val position = CharDecodeState.index
                        // Here the index is the char code minus offset, while the byte path adds
                        // offset.
                        out[position] = (table!![
                            refChars[CharDecodeState.length - 1 - position].code - offset
                        ].code - keyOffset).toChar()
                        CharDecodeState.index = position + 1
                    }
                    return String(out)
                } else {
                    CharDecodeState.length = intsSource!!.size
                    val out = CharArray(CharDecodeState.length)

                    CharDecodeState.index = 0
                    while (CharDecodeState.index < CharDecodeState.length) {
                        val position = CharDecodeState.index
                        // In the int path, each int minus offset is the table index.
                        out[position] = (table!![
                            intsSource[CharDecodeState.length - 1 - position] - offset
                        ].code - keyOffset).toChar()
                        CharDecodeState.index = position + 1
                    }
                    return String(out)
                }
            }
        }
    }
}
