/*
 * Holds the network timeout, the grant-type strings and APP_VERSION, all built once when the
 * object is first loaded. The init block fills the decoder tables first, then calls decode once
 * per constant and interns each result. Each call passes its own key, length, first character,
 * table index and shift, computed from platform calls. decode walks encodedBytes backwards and
 * builds each character from the one before it. It keeps its cursor on DecoderState and holds that
 * object's lock while it works.
 */
package com.norvitix.android.orconnect.network

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.norvitix.android.orconnect.crypto.DecoderState

internal object ApiConstants {
    /**
     * ORApiManager uses this as the connect, read and write timeout in milliseconds, which is 30
     * seconds.
     */
    const val HTTP_TIMEOUT: Int = 30000

    // Offsets and tables used to decode the string constants below
    private var charOffset: Int = 0
    private var indexOffset: Int = 0
    private var lengthOffset: Int = 0
    private val encodedShorts: ShortArray? = null
    private var encodedBytes: ByteArray? = null
    private var branchSeed: Int = 0

    @JvmField
    val GRANT_TYPE_GUEST: String
    @JvmField
    val GRANT_TYPE_AUTHORIZATION_CODE: String
    @JvmField
    val GRANT_TYPE_LOGIN_OR_REGISTER: String
    @JvmField
    val GRANT_TYPE_PHONE_REGISTER: String
    @JvmField
    val GRANT_TYPE_GOOGLE: String
    @JvmField
    val GRANT_TYPE_FB: String
    @JvmField
    val GRANT_TYPE_REFRESH: String
    @JvmField
    val GRANT_TYPE_PASSWORD: String

    @JvmField
    val APP_VERSION: String

    private var branchState: Int = 1

    // The constants are decoded from the tables when the object is loaded
    init {
        // The offsets and encodedBytes must be set before the first decode call, or decode would
        // run with zero offsets and no table.
        initDecoderTables()
        val guestKey = (ViewConfiguration.getScrollBarSize() shr 8).toByte()
        val guestLength = -109 - TextUtils.indexOf("", '0', 0, 0)
        val guestFirstChar = View.MeasureSpec.getSize(0) + 1851389004
        val minVolume = AudioTrack.getMinVolume()
        // indexOffset 225887332 is added to every index argument, so an index of -225887326 lands
        // at position 6 when its platform term is zero.
        GRANT_TYPE_GUEST = decode(guestKey, guestLength, guestFirstChar,
                -225887332 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                View.combineMeasuredStates(0, 0).toShort()).intern()
        GRANT_TYPE_AUTHORIZATION_CODE = decode(((android.os.Process.getThreadPriority(0) + 20) shr 6).toByte(),
                TextUtils.lastIndexOf("", '0', 0, 0) - 107, 1851388997 - TextUtils.indexOf("", '0', 0, 0),
                TextUtils.indexOf("", '0', 0, 0) - 225887326, (KeyEvent.getMaxKeyCode() shr 16).toShort()).intern()
        GRANT_TYPE_LOGIN_OR_REGISTER = decode((ViewConfiguration.getKeyRepeatDelay() shr 16).toByte(),
                -108 - (ViewConfiguration.getKeyRepeatDelay() shr 16), View.getDefaultSize(0, 0) + 1851389009,
                (ViewConfiguration.getFadingEdgeLength() shr 16) - 225887309, Color.argb(0, 0, 0, 0).toShort()).intern()
        GRANT_TYPE_PHONE_REGISTER = decode(KeyEvent.keyCodeFromString("").toByte(), TextUtils.getTrimmedLength("") - 108,
                1851389013 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                -225887244 - AndroidCharacter.getMirror('0').code, (ViewConfiguration.getTapTimeout() shr 16).toShort())
                .intern()
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        GRANT_TYPE_GOOGLE = decode((1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toByte(),
                -108 - View.MeasureSpec.getSize(0), View.MeasureSpec.makeMeasureSpec(0, 0) + 1851389004,
                (ViewConfiguration.getScrollBarSize() shr 8) - 225887275,
                (ViewConfiguration.getFadingEdgeLength() shr 16).toShort()).intern()
        GRANT_TYPE_FB = decode((ViewConfiguration.getLongPressTimeout() shr 16).toByte(),
                TextUtils.getTrimmedLength("") - 108, (android.os.Process.myPid() shr 22) + 1851389003,
                -225887215 - AndroidCharacter.getMirror('0').code, (ViewConfiguration.getScrollBarSize() shr 8).toShort())
                .intern()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val refreshKey = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toByte()
        val refreshLength = -108 - View.resolveSizeAndState(0, 0, 0)
        val refreshFirstChar = 1851389015 - ExpandableListView.getPackedPositionType(0L)
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        GRANT_TYPE_REFRESH = decode(refreshKey, refreshLength, refreshFirstChar,
                -225887249 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                TextUtils.getCapsMode("", 0, 0).toShort()).intern()
        val passwordKey = View.combineMeasuredStates(0, 0).toByte()
        val passwordElapsedRealtime = SystemClock.elapsedRealtime()
        val pointLength = PointF.length(0.0f, 0.0f)
        GRANT_TYPE_PASSWORD = decode(passwordKey,
                (if (passwordElapsedRealtime < 0L) -1 else if (passwordElapsedRealtime == 0L) 0 else 1) - 109,
                1851389013 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                (ViewConfiguration.getFadingEdgeLength() shr 16) - 225887236,
                (ViewConfiguration.getFadingEdgeLength() shr 16).toShort()).intern()
        APP_VERSION = decode((ViewConfiguration.getKeyRepeatTimeout() shr 16).toByte(), KeyEvent.keyCodeFromString("") - 108,
                1851388955 - View.MeasureSpec.getMode(0), -225887228 - (ViewConfiguration.getScrollBarSize() shr 8),
                Color.green(0).toShort()).intern()
        // branchSeed is still 0 here, so nextState is 91 and branchState becomes 91. Because 91 is
        // odd, the throw is skipped and initialization completes.
        val nextState = branchSeed + 91
        branchState = nextState % 128
        if (nextState % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Builds a string of length lengthKey + lengthOffset, or reads that length from the table when
     * the sum is -1. The first character is firstChar + charOffset. Each later character adds
     * ((table value + shift) truncated to a byte, xor xorKey) to the previous one. A length of
     * zero or less returns an empty string.
     */
    private fun decode(xorKey: Byte, lengthKey: Int, firstChar: Int, index: Int, shift: Short): String {
        // Position, characters and count live on DecoderState rather than in locals, so holding
        // DecoderState.lock keeps concurrent decode calls from overwriting each other's cursor.
        return synchronized(DecoderState.lock) {
            val builder = StringBuilder()
            val lengthBase = lengthOffset
            var length = lengthKey + lengthBase
            var fromTable = 0
            // For example, lengthKey -108 plus lengthOffset 107 gives -1, which switches to the
            // length stored in the table.
            if (length == -1) {
                fromTable = 1
            }
            if (fromTable != 0) {
                val bytes = encodedBytes
                length = if (bytes != null) {
                    (bytes[indexOffset + index] + lengthBase).toByte().toInt()
                } else {
                    (encodedShorts!![indexOffset + index] + lengthBase).toShort().toInt()
                }
            }
            if (length > 0) {
                // With fromTable set, the slot at index + indexOffset holds the length, and the
                // deltas start just above it. Without fromTable, the deltas start at that slot.
                // position starts at the last delta and counts down.
                DecoderState.position = index + length - 2 + indexOffset + fromTable
                DecoderState.currentChar = (firstChar + charOffset).toChar()
                builder.append(DecoderState.currentChar)
                DecoderState.previousChar = DecoderState.currentChar
                DecoderState.count = 1
                while (DecoderState.count < length) {
                    val bytes = encodedBytes
                    if (bytes != null) {
                        val value = bytes[DecoderState.position--]
                        DecoderState.currentChar =
                                (DecoderState.previousChar.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = encodedShorts!![DecoderState.position--]
                        DecoderState.currentChar =
                                (DecoderState.previousChar.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(DecoderState.currentChar)
                    DecoderState.previousChar = DecoderState.currentChar
                    DecoderState.count++
                }
            }
            builder.toString()
        }
    }

    private fun initDecoderTables() {
        // charOffset is added to every firstChar, indexOffset to every index and lengthOffset to
        // every length before use.
        lengthOffset = 107
        charOffset = -1851388901
        indexOffset = 225887332
        encodedBytes = byteArrayOf(-102, 1, 14, -16, 14, -89, 1, -11, 12, 4, -15, -1, 6, -11, 19, -25, 17, -9, 3, 7, -12,
                -1, 20, -90, 13, -15, 1, 10, 2, 2, -13, 19, -19, 3, 16, -15, 5, 2, -8, 3, -90, 1, -11, 12, -10, -5, 9,
                3, -8, -1, 12, 4, -6, -9, -1, 7, -8, -95, 9, -6, -4, -5, 21, -6, -7, 5, -8, 0, 8, -93, 9, -6, -4, -5,
                21, -12, -4, 0, 13, -3, 2, 2, -5, -94, 9, -6, -4, -5, 21, -9, -11, 14, -13, 12, 1, -13, -99, -14, 3, -8,
                4, 0, 18, -15, -102, 2, -4, 4, -8)
    }
}
