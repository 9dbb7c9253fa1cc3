/*
 * Runs the MPGS 3DS use case and sends any failure to orConnectImpl.failureUseCase instead of
 * rethrowing it. A NorviTixException forwards its own error model. Any other Throwable is reported
 * as Failed, with its cause's message or an empty string. Before reporting, each branch logs a
 * message that decodeString builds from the companion's key tables, using arguments computed from
 * platform calls. decodeString holds StepDecodeState.charLock because its cursor and last char
 * live in shared fields of StepDecodeState.
 */
package com.norvitix.android.orconnect.common

import android.app.Activity
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.norvitix.android.orconnect.callback.NorviTixErrorCode
import com.norvitix.android.orconnect.i.LinearGradientView as StepDecodeState
import com.norvitix.android.orconnect.models.SimpleErrorModel
import com.norvitix.android.orconnect.usecase.model.MPGS3DSUseCaseDataModel
import com.norvitix.android.orconnect.usecase.mpgs.MPGS3DSUseCase
import com.sotwtm.util.Log

internal class PerformMpgs3dsBlock(
    private val activity: Activity,
    private val useCaseDataModel: MPGS3DSUseCaseDataModel,
    private val orConnectImpl: ORConnectImpl,
){
    suspend operator fun invoke() {
        try {
            // A new use case is built and its invoke operator is called in one expression on every
            // call.
            MPGS3DSUseCase(activity, useCaseDataModel)()
        } catch (e: NorviTixException) {
            // The decodeString arguments are derived from these platform values, and each one
            // passes through sign, so only its sign matters.
            val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
            val minVolume = AudioTrack.getMinVolume()
            val maxVolume = AudioTrack.getMaxVolume()
            Log.e(
                decodeString(
                    KeyEvent.normalizeMetaState(0) - 59921028,
                    sign(complexToFraction).toByte(),
                    sign(minVolume) - 411188205,
                    KeyEvent.normalizeMetaState(0) - 12,
                    (sign(maxVolume) + 25).toShort()
                ).intern(), e
            )
            // The exception's own error model goes to the failure callback unchanged.
            orConnectImpl.failureUseCase(useCaseDataModel, e.error)
        } catch (t: Throwable) {
            val minVolume = AudioTrack.getMinVolume()
            val threadTime = SystemClock.currentThreadTimeMillis()
            Log.e(
                decodeString(
                    (ViewConfiguration.getPressedStateDuration() shr 16) - 59921028,
                    sign(minVolume).toByte(),
                    -411188206 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (ViewConfiguration.getLongPressTimeout() shr 16) - 12,
                    ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 25).toShort()
                ).intern(), t
            )
            // The cause's message is used, not the throwable's own; when there is no cause or no
            // message, the text is an empty string.
            orConnectImpl.failureUseCase(
                useCaseDataModel,
                SimpleErrorModel(
                    NorviTixErrorCode.Failed.id,
                    t.cause?.message?:""
                )
            )
        }
    }

    /**
     * These key tables and offsets are shared by every decodeString call; they are vars, but
     * nothing in this class writes them.
     */
    companion object {
        /**
         * When byteKeyTable is non-null it is the only source read; shortKeyTable is read only
         * when byteKeyTable is null.
         */
        private var byteKeyTable: ByteArray? = byteArrayOf()
        private var shortKeyTable: ShortArray? = null
        /**
         * lengthAdjust is added to lengthBase and to a stored length entry, indexOffset to
         * startIndex, and charOffset to charBase.
         */
        private var lengthAdjust = 11
        private var indexOffset = 411188205
        private var charOffset = 59921097

        // Comparison with zero as the JVM does it: NaN gives -1.
        private fun sign(value: Float): Int =
            if (value > 0.0F) 1 else if (value == 0.0F) 0 else -1

        // Decodes an obfuscated message from the key tables, each char built on the previous one.
        private fun decodeString(charBase: Int, xorKey: Byte, startIndex: Int, lengthBase: Int, shift: Short): String {
            // The lock stops concurrent callers from interleaving their updates to
            // StepDecodeState's readIndex, writeIndex, keyChar and stepChar.
            synchronized(StepDecodeState.charLock) {
                val sb = StringBuilder()
                // The length is lengthBase + lengthAdjust, and the value -1 means the real length
                // is stored in the table at startIndex + indexOffset.
                var packedLen: Int = lengthBase + lengthAdjust
                var posOffset = 0
                // A posOffset of 1 also moves the read cursor one slot up, so the stored length
                // entry is not read as a char.
                if (packedLen == -1) {
                    posOffset = 1
                }
                if (posOffset != 0) {
                    val bytes = byteKeyTable
                    if (bytes != null) {
                        // The stored entry plus lengthAdjust is narrowed to a byte, so the length
                        // wraps into -128..127; the short branch below narrows to a short instead.
                        packedLen = (bytes[startIndex + indexOffset] + lengthAdjust).toByte().toInt()
                    } else {
                        packedLen = (shortKeyTable!![startIndex + indexOffset] + lengthAdjust).toShort().toInt()
                    }
                }
                // A length of zero or less gives an empty string.
                if (packedLen > 0) {
                    // The cursor starts at the highest of the packedLen - 1 entries and moves
                    // down; with base = startIndex + indexOffset, packedLen 4 and posOffset 0, it
                    // reads base+2, base+1 and then base.
                    StepDecodeState.readIndex = startIndex + packedLen - 2 + indexOffset + posOffset
                    // The first char comes from charBase + charOffset, not from the table.
                    StepDecodeState.keyChar = (charBase + charOffset).toChar()
                    sb.append(StepDecodeState.keyChar)
                    StepDecodeState.stepChar = StepDecodeState.keyChar
                    StepDecodeState.writeIndex = 1
                    while (StepDecodeState.writeIndex < packedLen) {
                        val bytes = byteKeyTable
                        if (bytes != null) {
                            val keyByte = bytes[StepDecodeState.readIndex--]
                            // Each next char is the previous char plus (entry + shift), narrowed
                            // to a byte and XORed with xorKey; for previous 'A' (65), entry 3,
                            // shift 2 and xorKey 1, it is 65 + (5 xor 1) = 69, 'E'.
                            StepDecodeState.keyChar = (StepDecodeState.stepChar.code +
                                    ((keyByte + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                        } else {
                            // This is the same step on the short table, narrowing to a short
                            // instead of a byte.
                            val keyShort = shortKeyTable!![StepDecodeState.readIndex--]
                            StepDecodeState.keyChar = (StepDecodeState.stepChar.code +
                                    ((keyShort + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                        }
                        sb.append(StepDecodeState.keyChar)
                        StepDecodeState.stepChar = StepDecodeState.keyChar
                        StepDecodeState.writeIndex++
                    }
                }
                return sb.toString()
            }
        }
    }
}
