/*
 * Formats dates, prices and sizes for display and turns integer arrays into strings. decodeString
 * splits each pair of ints into four chars and runs them through a keyed 16-round block routine
 * from CipherState, using an 18-entry key table that setColors fills in init. formatDate uses
 * decodeString to build its default date patterns. It parses in GMT+8 and falls back to the input
 * string when parsing fails. Most methods also step the shared prevState and nextState counters,
 * and an odd or even sum decides whether a call returns or throws.
 */
package com.norvitix.android.orconnect.utils

import android.content.Context
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import com.norvitix.android.orconnect.crypto.CipherState
import com.sotwtm.util.Log
import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DataUtil {
    /**
     * Both parser and formatter use this zone, so the printed wall-clock time matches the API's
     * GMT+8 time whatever the device zone is.
     */
    private const val GMT_8: String = "GMT+8:00"

    /**
     * Sixteen entries serve the rounds and entries 16 and 17 the final step; decodeString only
     * ever reads a copy of it.
     */
    private var keyTable: IntArray = IntArray(18)

    // Counters stepped on each call; their parity selects branches in several methods.
    private var prevState = 0
    private var nextState = 1

    /**
     * On first load prevState is 0, so i is 125, nextState becomes 125, and the odd sum lets init
     * finish without throwing.
     */
    init {
        this.setColors()
        val i = prevState + 125
        nextState = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Preconditions are an even data.size and dataLength at most 2 * data.size. The lock is held
     * because index, left and right live in shared CipherState fields that concurrent calls would
     * overwrite.
     */
    private fun decodeString(data: IntArray, dataLength: Int): String {
        synchronized(CipherState.lock) {
            // Split each integer into two 16-bit chars, e.g. 0xCAFEBABE becomes 0xCAFE, 0xBABE.
            val piece = CharArray(4)
            // Each int becomes two chars, so six ints give twelve chars. Any change expandKeys
            // makes reaches only the local copy of the key table, never this.keyTable.
            val resultArray = CharArray(data.size shl 1)

            // Copy the key table.
            val keyTable = this.keyTable.copyOf()

            // Decode every 2 integers.
            CipherState.index = 0
            // The loop advances two ints per block, so an odd-sized array reads past its end at
            // data[index + 1].
            while (CipherState.index < data.size) {
                // The cipher follows a Feistel network.

                // preparing data
                piece[0] = (data[CipherState.index] shr 16).toChar()
                piece[1] = (data[CipherState.index] and 0xFFFF).toChar()
                piece[2] = (data[CipherState.index + 1] shr 16).toChar()
                piece[3] = (data[CipherState.index + 1] and 0xFFFF).toChar()

                // Joining the two 16-bit halves restores the original 32 bits, so 0xCAFE and
                // 0xBABE become 0xCAFEBABE again.
                CipherState.left = piece[0].code.shl(16) + piece[1].code
                CipherState.right = piece[2].code.shl(16) + piece[3].code

                CipherState.expandKeys(keyTable)
                // Do 16 iterations of the round function.
                for (i in 0 until 16) {
                    // Each round XORs left with key i, mixes roundFunction(left) into right, then
                    // swaps the halves.
                    CipherState.left = CipherState.left.xor(keyTable[i])
                    CipherState.right = CipherState.roundFunction(CipherState.left).xor(CipherState.right)
                    // Swap left and right blocks.
                    val temp = CipherState.left
                    CipherState.left = CipherState.right
                    CipherState.right = temp
                }

                // Undo the last swap and apply the final two keys.
                val temp = CipherState.left
                CipherState.left = CipherState.right
                CipherState.right = temp
                // Keys 16 and 17 are used only here, once the sixteen rounds are done.
                CipherState.right = CipherState.right.xor(keyTable[16])
                CipherState.left = CipherState.left.xor(keyTable[17])

                // refilling piece values
                piece[0] = (CipherState.left ushr 16).toChar()
                piece[1] = CipherState.left.toChar()
                piece[2] = (CipherState.right ushr 16).toChar()
                piece[3] = CipherState.right.toChar()

                CipherState.expandKeys(keyTable)

                // Update result.
                resultArray[CipherState.index shl 1] = piece[0]
                resultArray[(CipherState.index shl 1) + 1] = piece[1]
                resultArray[(CipherState.index shl 1) + 2] = piece[2]
                resultArray[(CipherState.index shl 1) + 3] = piece[3]
                CipherState.index += 2
            }
            // dataLength trims the trailing chars, so twelve decoded chars with dataLength 10
            // yield a 10-char string.
            return String(resultArray, 0, dataLength)
        }
    }

    /**
     * Assigns a fresh array each time rather than changing the old one, and runs from init before
     * any decode.
     */
    fun setColors() {
        keyTable = intArrayOf(
            1491106424,
            1016722038,
            1423318517,
            1609284422,
            -1746256334,
            1259283008,
            -1135651593,
            122787199,
            -1756432522,
            -283873731,
            -914525867,
            2025929981,
            1598624507,
            125675443,
            -2091523523,
            1360934040,
            404643058,
            -1022646669
        )
    }

    /**
     * Passing null for both patterns and the locale makes the overload use its decoded default
     * patterns and Locale.ENGLISH. The call returns only when nextState + 7 is even.
     */
    fun formatDate(dateStr: String): String {
        prevState = (nextState + 103) % 128
        val result = formatDate(dateStr, null, null, null)
        val i = nextState + 7
        prevState = i % 128
        if (i % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    /**
     * NumberFormat uses the device's default locale with up to two decimals, so 3.456 prints as
     * 3.46 and 12.0 as 12.
     */
    fun formatPrice(amount: Double, isSubtract: Boolean): String {
        val nf = NumberFormat.getNumberInstance(Locale.getDefault())
        nf.minimumFractionDigits = 0
        nf.maximumFractionDigits = 2
        val formatPrice = nf.format(amount.toDouble()).toString()
        val sign = if (isSubtract) {
            val i = nextState + 13
            prevState = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            "-"
        } else {
            ""
        }
        // "\$" is a literal dollar sign, so 1234.5 with isSubtract in a US locale gives
        // "-$1,234.5".
        val result = String.format("%s%s%s", sign, "\$", formatPrice)
        prevState = (nextState + 31) % 128
        return result
    }

    /**
     * Counts elapsed milliseconds, not calendar days: 10:00 today against 09:00 tomorrow is 23
     * hours and returns false. 36 hours returns true, and 48 hours or more returns false.
     */
    fun isTomorrow(today: Date, apiDay: Date): Boolean {
        val duration = apiDay.time - today.time
        val result: Boolean
        // 86400000 ms is one day, 172800000 ms two days.
        if (duration >= 86400000L) {
            val i = nextState + 113
            prevState = i % 128
            if (i % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            if (duration >= 172800000L) {
                nextState = (prevState + 123) % 128
                result = false
            } else {
                result = true
            }
        } else {
            // A negative or sub-day duration (apiDay earlier than or within a day of today)
            // returns false here.
            nextState = (prevState + 123) % 128
            result = false
        }
        val i = nextState + 33
        prevState = i % 128
        if (i % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    /**
     * Converts sp to pixel unit
     *
     * @param context
     * @param sp the value in sp for converting to pixel length
     * @return the changed result, or 1 when context is null
     */
    fun spToPixel(context: Context?, sp: Float): Int {
        // A null context returns 1 without reading any display metrics.
        var i = prevState
        nextState = (i + 63) % 128
        if (context != null) {
            i += 11
            nextState = i % 128
            // scaledDensity includes the user's font scale. On the odd-sum branch, 10 sp at scale
            // 1.5 gives 15.5, which truncates to 15.
            val scale: Float = context.resources.displayMetrics.scaledDensity
            return if (i % 2 == 0) {
                (sp % scale + 0.5f).toInt()
            } else {
                (sp * scale + 0.5f).toInt()
            }
        }
        return 1
    }

    /**
     * Converts a date string from the API (GMT+8) into another format.
     *
     * @param dateString   original date
     * @param outputFormat pattern to format the date by [SimpleDateFormat]
     * @param inputFormat  pattern to parse the original date
     * @param locale       Specific [Locale] for use in [SimpleDateFormat]
     * @return formatted String data, or the original string if it cannot be parsed.
     */
    fun formatDate(
        dateString: String,
        outputFormat: String?,
        inputFormat: String?,
        locale: Locale?
    ): String {
        // Null or empty outputFormat selects a decoded pattern of length 10, because Color.rgb(0,
        // 0, 0) is 0xFF000000, which is -16777216. intern() returns the pooled instance of that
        // string.
        val format: String = if (outputFormat.isNullOrEmpty()) {
            decodeString(
                intArrayOf(
                    -1431702005,
                    -1129779905,
                    -1064608377,
                    519603097,
                    -937671766,
                    -1764154063
                ),
                -16777206 - Color.rgb(0, 0, 0)).intern()
        } else {
            outputFormat
        }

        val fullDate: String
        if (inputFormat.isNullOrEmpty()) {
            nextState = (prevState + 17) % 128
            nextState = (prevState + 107) % 128
            // View.getDefaultSize(0, 0) returns the size 0 for an unspecified measure spec, so
            // this decoded pattern keeps 26 of its 28 chars.
            fullDate = decodeString(intArrayOf(
                -1431702005,
                -1129779905,
                -1064608377,
                519603097,
                -554396004,
                -1719817277,
                -2141164726,
                671445790,
                -1970466148,
                -1500077402,
                -2126361960,
                -350868862,
                334571255,
                1775776602), 26 - View.getDefaultSize(0, 0)).intern()
        } else {
            fullDate = inputFormat
        }
        var formattedDate: String
        // Parse errors and bad patterns are both caught here, leaving formattedDate equal to
        // dateString.
        try {
            // Parsing with Locale.ENGLISH means month and day names in the input must be English,
            // whatever the device language is.
            val parser: DateFormat = SimpleDateFormat(fullDate, Locale.ENGLISH)
            parser.timeZone = TimeZone.getTimeZone(GMT_8)
            val formatter: DateFormat = if (locale != null)
                SimpleDateFormat(format, locale)
            else
                SimpleDateFormat(format, Locale.ENGLISH)
            val parsedDate: Date? = parser.parse(dateString)
            formatter.timeZone = TimeZone.getTimeZone(GMT_8)
            formattedDate = if (parsedDate != null) formatter.format(parsedDate) else dateString
        } catch (e: Exception) {
            Log.e("Error when formatDate", e.toString())
            formattedDate = dateString
        }
        // A second attempt with another decoded pattern replaces the first result only when
        // dateString parses under it; otherwise the first result stands.
        val parser: DateFormat
        val formatter: DateFormat
        try {
            parser = SimpleDateFormat(decodeString(intArrayOf(
                -1431702005,
                -1129779905,
                -1064608377,
                519603097,
                -554396004,
                -1719817277,
                -2141164726,
                671445790,
                -1970466148,
                -1500077402,
                542589894,
                -368146143), 22 - KeyEvent.getDeadChar(0, 0)).intern(), Locale.ENGLISH)
            parser.timeZone = TimeZone.getTimeZone(GMT_8)
            if (locale == null) {
                formatter = SimpleDateFormat(format, Locale.ENGLISH)
            } else {
                formatter = SimpleDateFormat(format, locale)
                nextState = (prevState + 3) % 128
            }
        } catch (e: Exception) {
            Log.e("Error Format date", e.toString())
            // If this pattern can't be built, the first attempt's result is returned as is.
            return formattedDate
        }
        try {
            // Parse the date by parser and print out the date by formatter.
            parser.timeZone = TimeZone.getTimeZone(GMT_8)
            // A ParseException here goes to the catch, keeping the value from the first attempt.
            val parsedDate: Date? = parser.parse(dateString)
            if (parsedDate != null) {
                formattedDate = formatter.format(parsedDate)
            }
        } catch (e: Exception) {
            Log.e("Error Format date", e.toString())
        }
        return formattedDate
    }
}
