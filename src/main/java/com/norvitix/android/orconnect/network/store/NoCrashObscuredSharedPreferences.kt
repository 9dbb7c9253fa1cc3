/*
 * Wraps another SharedPreferences so that every read call and both listener calls run inside
 * try/catch. A thrown error is logged and replaced by the caller's default, an empty map, or
 * false, so it never reaches the caller. edit() is the one call passed through unguarded. Log
 * messages are produced at run time by two private companion decoders: one runs a 16-round Feistel
 * network over pairs of ints, and one maps values through a character table. Both keep their
 * counters in shared state objects and hold those objects' locks while decoding.
 */
package com.norvitix.android.orconnect.network.store

import android.content.SharedPreferences
import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.norvitix.android.orconnect.cipher.CharTableCipherState
import com.norvitix.android.orconnect.cipher.FeistelCipherState
import com.sotwtm.util.Log

/**
 * Obscured "SharedPreferences" wrapper that logs errors from the delegate instead of crashing
 */
internal class NoCrashObscuredSharedPreferences(private val delegate: SharedPreferences) : SharedPreferences {


    /**
     * delegate.all is a platform type, so the !! turns a null result into an exception that the
     * catch below handles; either way, a failure yields a fresh empty map.
     */
    override fun getAll(): Map<String, *> {
        return try {
            delegate.all!!
        } catch (t: Throwable) {
            Log.e(decryptStringChars(null, null, "", 126 - TextUtils.indexOf("", '0', 0)).intern(), t)
            emptyMap<String, Any?>()
        }
    }


    /**
     * Like every getter here, a failure returns the caller's default, so a store that throws looks
     * the same as a missing key; the decoder arguments only form the log text.
     */
    override fun getString(key: String?, defValue: String?): String? {
        return try {
            delegate.getString(key, defValue)
        } catch (t: Throwable) {
            Log.e(decryptStringBlocks(intArrayOf(), ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 38).intern(), t)
            defValue
        }
    }


    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? {
        return try {
            delegate.getStringSet(key, defValues)
        } catch (t: Throwable) {
            Log.e(decryptStringChars(null, null, "", (ViewConfiguration.getTapTimeout() shr 16) + 127).intern(), t)
            defValues
        }
    }

    override fun getInt(key: String?, defValue: Int): Int {
        return try {
            delegate.getInt(key, defValue)
        } catch (t: Throwable) {
            // The message is built from two decoded pieces with the key between them, so the
            // failing key name appears in the log.
            Log.e(decryptStringBlocks(intArrayOf(), (ViewConfiguration.getScrollDefaultDelay() shr 16) + 8).intern() + key +
                    decryptStringChars(null, null, "", MotionEvent.axisFromString("") + 128).intern(), t)
            defValue
        }
    }

    override fun getLong(key: String?, defValue: Long): Long {
        return try {
            delegate.getLong(key, defValue)
        } catch (t: Throwable) {
            Log.e(decryptStringBlocks(intArrayOf(), 34 - KeyEvent.getModifierMetaStateMask().toByte()).intern(), t)

            defValue
        }
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        return try {
            delegate.getFloat(key, defValue)
        } catch (t: Throwable) {
            Log.e(decryptStringChars(null, null, "", 127 - TextUtils.indexOf("", "")).intern(), t)

            defValue
        }
    }


    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return try {
            delegate.getBoolean(key, defValue)
        } catch (t: Throwable) {
            Log.e(decryptStringBlocks(intArrayOf(), 12 - ExpandableListView.getPackedPositionGroup(0L)).intern() + key +
                    decryptStringChars(null, null, "", ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 127).intern(), t)

            defValue
        }
    }


    override fun contains(key: String?): Boolean {
        return try {
            delegate.contains(key)
        } catch (t: Throwable) {
            Log.e(decryptStringBlocks(intArrayOf(), Color.rgb(0, 0, 0) + 16777226).intern() + key +
                    decryptStringChars(null, null, "", Color.argb(0, 0, 0, 0) + 127).intern(), t)

            false
        }
    }


    /**
     * Not guarded: an exception from delegate.edit() reaches the caller, and writes go straight to
     * the delegate's editor.
     */
    override fun edit(): SharedPreferences.Editor {
        return delegate.edit()
    }


    /**
     * A failed registration is only logged, so the caller gets no signal that the listener will
     * not be called.
     */
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        try {
            delegate.registerOnSharedPreferenceChangeListener(listener)
        } catch (t: Throwable) {
            Log.e(decryptStringBlocks(intArrayOf(), TextUtils.indexOf("", "", 0, 0) + 46).intern(), t)
        }
    }


    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        try {
            delegate.unregisterOnSharedPreferenceChangeListener(listener)
        } catch (t: Throwable) {
            Log.e(decryptStringChars(null, null, "", 126 - TextUtils.lastIndexOf("", '0', 0)).intern(), t)
        }
    }

    /**
     * Shared decoder settings: charTable and charOffset serve decryptStringChars, the two select
     * flags pick its branch, and cipherKeys serves decryptStringBlocks.
     */
    companion object {
        private var charTable: CharArray = charArrayOf()
        private var charOffset: Int = 268
        private var selectByteBranch = true
        private var selectCharBranch = true
        /**
         * Each call copies this array, which must hold at least 18 entries: the rounds read key[0]
         * to key[15], and the final step reads key[16] and key[17].
         */
        private var cipherKeys: IntArray = intArrayOf()

        /** Decodes an obfuscated string stored as pairs of 32-bit blocks with a Feistel network. */
        @JvmStatic
        private fun decryptStringBlocks(data: IntArray, length: Int): String {
            // position, left and right are fields of FeistelCipherState rather than locals, so the
            // lock keeps concurrent calls from overwriting each other's counters partway through a
            // block.
            return synchronized(FeistelCipherState.lock) {
                val temp = CharArray(4)
                // Every int becomes two 16-bit chars, so output is twice data.size; for example,
                // four ints give eight chars, and length then picks how many of them form the
                // result.
                val output = CharArray(data.size shl 1)
                // Working on a clone means whatever expandKey does to key leaves cipherKeys itself
                // unchanged between calls.
                val key = cipherKeys.clone()
                FeistelCipherState.position = 0
                // Reads data two ints at a time, so data must have an even size, or data[position
                // + 1] runs past the end.
                while (FeistelCipherState.position < data.size) {
                    val first = data[FeistelCipherState.position]
                    // Splitting into high and low chars and recombining with shl 16 gives back the
                    // same 32-bit value, since toChar keeps exactly the low 16 bits.
                    temp[0] = (first shr 16).toChar()
                    temp[1] = first.toChar()
                    val second = data[FeistelCipherState.position + 1]
                    temp[2] = (second shr 16).toChar()
                    temp[3] = second.toChar()
                    FeistelCipherState.left = (temp[0].code shl 16) + temp[1].code
                    FeistelCipherState.right = (temp[2].code shl 16) + temp[3].code
                    FeistelCipherState.expandKey(key)
                    var round = 0
                    // Each round XORs left with a round key, mixes it into right through
                    // roundFunction, then swaps the halves.
                    while (round < 16) {
                        FeistelCipherState.left = FeistelCipherState.left xor key[round]
                        FeistelCipherState.right = FeistelCipherState.right xor FeistelCipherState.roundFunction(FeistelCipherState.left)
                        val tmp = FeistelCipherState.left
                        FeistelCipherState.left = FeistelCipherState.right
                        FeistelCipherState.right = tmp
                        round += 1
                    }
                    // Undoing the last round's swap before XORing key[16] into right and key[17]
                    // into left gives the usual Feistel output order.
                    val tmpFinal = FeistelCipherState.left
                    FeistelCipherState.left = FeistelCipherState.right
                    FeistelCipherState.right = tmpFinal
                    FeistelCipherState.right = FeistelCipherState.right xor key[16]
                    FeistelCipherState.left = FeistelCipherState.left xor key[17]
                    temp[0] = (FeistelCipherState.left ushr 16).toChar()
                    temp[1] = FeistelCipherState.left.toChar()
                    temp[2] = (FeistelCipherState.right ushr 16).toChar()
                    temp[3] = FeistelCipherState.right.toChar()
                    FeistelCipherState.expandKey(key)
                    // The block at int index position lands at char index position * 2; for
                    // example, position 2 fills chars 4 to 7.
                    val index = FeistelCipherState.position shl 1
                    output[index] = temp[0]
                    output[index + 1] = temp[1]
                    output[index + 2] = temp[2]
                    output[index + 3] = temp[3]
                    FeistelCipherState.position += 2
                }
                String(output, 0, length)
            }
        }

        /** Decodes an obfuscated string by reverse lookup in the character table. */
        @JvmStatic
        private fun decryptStringChars(left: String?, right: IntArray?, flag: String?, seed: Int): String {
            // Inputs are converted before taking the lock; only the input the chosen branch reads
            // must be non-null, or its !! throws.
            val rightChars = flag?.let { (it as java.lang.String).getBytes("") }
            val leftChars = left?.toCharArray()
            return synchronized(CharTableCipherState.lock) {
                val table = charTable
                val offset = charOffset
                // The flags are checked in order, so selectByteBranch wins whenever it is set, and
                // right is read only when both flags are false.
                if (selectByteBranch) {
                    CharTableCipherState.length = rightChars!!.size
                    val output = CharArray(CharTableCipherState.length)
                    CharTableCipherState.position = 0
                    while (CharTableCipherState.position < CharTableCipherState.length) {
                        // Each branch walks its input backwards, so with three elements,
                        // output[0], [1] and [2] come from indices 2, 1 and 0. The element, with
                        // seed added here but subtracted in the other branches, indexes charTable,
                        // and charOffset is subtracted from that char's code.
                        output[CharTableCipherState.position] = (table[
                                rightChars[CharTableCipherState.length - 1 - CharTableCipherState.position] + seed
                            ].code - offset).toChar()
                        CharTableCipherState.position += 1
                    }
                    String(output)
                } else if (selectCharBranch) {
                    CharTableCipherState.length = leftChars!!.size
                    val output = CharArray(CharTableCipherState.length)
                    CharTableCipherState.position = 0
                    while (CharTableCipherState.position < CharTableCipherState.length) {
                        output[CharTableCipherState.position] = (table[
                                leftChars[CharTableCipherState.length - 1 - CharTableCipherState.position].code - seed
                            ].code - offset).toChar()
                        CharTableCipherState.position += 1
                    }
                    String(output)
                } else {
                    CharTableCipherState.length = right!!.size
                    val output = CharArray(CharTableCipherState.length)
                    CharTableCipherState.position = 0
                    while (CharTableCipherState.position < CharTableCipherState.length) {
                        output[CharTableCipherState.position] = (table[
                                right[CharTableCipherState.length - 1 - CharTableCipherState.position] - seed
                            ].code - offset).toChar()
                        CharTableCipherState.position += 1
                    }
                    String(output)
                }
            }
        }
    }

}
