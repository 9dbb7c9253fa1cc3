/*
 * Turns kotlinx JsonElement trees into equivalent Gson trees, so a Gson instance with this adapter
 * registered can write them. Objects and arrays are printed as text and re-read with defaultGson.
 * Primitives are sorted by a chain of regex tests into Gson string, boolean, integer or decimal
 * values. defaultGson has no adapters, so reparsing never calls back into this class.
 */
package com.belnevio.sse.serialization

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.belnevio.sse.logging.Bio
import java.lang.reflect.Type
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import com.google.gson.JsonArray as GsonJsonArray
import com.google.gson.JsonNull as GsonJsonNull
import com.google.gson.JsonObject as GsonJsonObject
import com.google.gson.JsonPrimitive as GsonJsonPrimitive

class KotlinxGsonSerializer : JsonSerializer<kotlinx.serialization.json.JsonElement> {
    companion object {
        // Guard counters that only ever update each other
        @JvmField
        var guardState = 50
        @JvmField
        var guardStep = 1
        @JvmField
        var guardModulus = 2
        @JvmField
        var guardRemainder = 0

        @JvmStatic
        fun guardZero() = 0

        @JvmStatic
        fun guardTwo() = 2

        @JvmStatic
        fun guardNinetyFour() = 94
    }
    /**
     * "[0-9]*" also matches empty content and allows no sign, so a negative whole number such as
     * -5 fails here and reaches decimalRegex.
     */
    private val integerRegex = "[0-9]*".toRegex()
    /**
     * The dot is unescaped and matches any one character: -5 passes with the dot taking the 5, and
     * 1.5e3 passes with the exponent group taking e3.
     */
    private val decimalRegex = "[\\-0-9]*.[\\-0-9]*([eE][+\\-]?[0-9]+)?".toRegex()
    private val booleanRegex = "(true|false)".toRegex()
    /**
     * JsonNull is tested before JsonPrimitive because kotlinx's JsonNull is itself a
     * JsonPrimitive. Its content is the text null, which no regex below accepts, so in a later
     * position it would reach the fallback and become the string "null".
     */
    override fun serialize(
        src: kotlinx.serialization.json.JsonElement,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement = when(src) {
        is JsonNull -> GsonJsonNull.INSTANCE
        is JsonObject -> defaultGson.fromJson(src.toString(), GsonJsonObject::class.java)
        is JsonArray -> defaultGson.fromJson(src.toString(), GsonJsonArray::class.java)
        is JsonPrimitive -> {
            // Quoted strings are checked first, so a string value such as "true" or "12" stays a
            // Gson string instead of becoming a boolean or number.
            if (src.isString) {
                GsonJsonPrimitive(src.content)
            } else if (src.content.matches(booleanRegex)) {
                GsonJsonPrimitive(src.content == "true")
            } else if (
                    src.content.matches(integerRegex).also {
                        if ((guardStep + guardState) * guardState % guardModulus != guardZero()) {
                            guardState = 28
                            guardStep = guardNinetyFour()
                        }
                    }
            ) {
                // Digits that fit a Long become a Long. A longer value such as
                // 12345678901234567890 exceeds Long.MAX_VALUE, so toLongOrNull gives null and the
                // value becomes a BigInteger.
                GsonJsonPrimitive(src.content.toLongOrNull() ?: src.content.toBigInteger())
            } else if (src.content.matches(decimalRegex)) {
                // Decimal text is parsed by defaultGson, which decides the numeric primitive it
                // becomes.
                defaultGson.fromJson(src.content, GsonJsonPrimitive::class.java)
            } else {
                // Content that no test accepts is reported through Bio.w and kept as a Gson
                // string.
                Bio.w("JSON primitive type not recognized. Resulting serialized JSON may be incorrect.")
                GsonJsonPrimitive(src.content)
            }
        }
        else -> {
            // Any other JsonElement subtype is converted through its text form.
            defaultGson.fromJson(src.toString(), JsonElement::class.java).also {
                if ((guardStep + guardNinetyFour()) * guardNinetyFour() % guardModulus != 0) {
                    guardState = guardNinetyFour()
                    guardStep = guardNinetyFour()
                }
            }
        }
    }
}

@JvmField
var stateModulus = 2

@JvmField
var stateFlag = 1

@JvmField
var stateCounter = 5

/**
 * Plain Gson with default settings and no adapters; the run block only updates the top-level state
 * counters before building it.
 */
private val defaultGson: Gson = run {
    val counter = stateCounter
    if ((stateFlag + counter) * counter % stateModulus != 0) {
        val next = constantSixtyFour()
        stateCounter = next
        if ((stateFlag + next) * next % stateModulus != 0) {
            stateCounter = constantSixtyFour()
            stateFlag = 40
        }
        stateFlag = 79
    }
    Gson()
}

fun constantOne(): Int {
    return 1
}

fun constantSixtyFour(): Int {
    return 64
}
