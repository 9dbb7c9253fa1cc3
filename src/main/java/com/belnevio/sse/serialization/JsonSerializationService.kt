/*
 * Converts between Kotlin objects, JSON text and kotlinx JsonElement trees by pairing one shared
 * Gson instance with kotlinx's default Json. Gson does the object-to-text and text-to-object work
 * in serialize and deserialize. asJsonArray and asJsonObject build kotlinx trees by parsing raw
 * strings or Gson's output with the Json instance. The Gson instance lives in the companion
 * object, so every service shares its configuration and adapters. The companion-counter branches
 * in each method touch only those counters and leave every result unchanged.
 */
package com.belnevio.sse.serialization

import com.google.gson.GsonBuilder
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.serialization.adapters.InterfaceSerializer
import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

class JsonSerializationService {
    companion object {
        // Guard counters that only ever update each other
        @JvmField
        var guardState = 60
        @JvmField
        var guardStep = 1
        @JvmField
        var guardModulus = 2
        @JvmField
        var guardRemainder = 0

        @JvmStatic
        fun guardZero() = 0

        @JvmStatic
        fun guardOne() = 1

        @JvmStatic
        fun guardTwo() = 2

        @JvmStatic
        fun guardEightySeven() = 87

        private val gson = GsonBuilder()
            .also {
                if ((guardStep + guardState) * guardState % guardModulus != guardZero()) {
                    guardState = guardEightySeven()
                    guardRemainder = guardEightySeven()
                }
            }
            .disableHtmlEscaping()
            .serializeNulls()
            .registerTypeAdapter(
                IApplicationObject::class.java,
                InterfaceSerializer<IApplicationObject>()
            )
            .registerTypeAdapter(JsonElement::class.java, KotlinxGsonSerializer())
            .create()
    }
    /**
     * Json.Default is strict: unquoted strings, comments or trailing commas in the input text make
     * the decode calls below throw.
     */
    private val json = Json.Default

    /**
     * Returns Gson's text for obj; apply runs the counter checks on the string and hands back that
     * same string.
     */
    fun <T> serialize(obj: T): String = gson.toJson(obj).apply {
        if ((guardStep + guardState) * guardState % guardTwo() != guardZero()) {
            guardState = guardEightySeven()
            guardRemainder = guardEightySeven()
        }
        if ((guardStep + guardState) * guardState % guardModulus != guardRemainder) {
            guardState = guardEightySeven()
            guardRemainder = 82
        }
    }

    /**
     * Always yields a kotlinx array. An existing JsonArray is returned as is, and any other single
     * JsonElement is wrapped as a one-element array. A String must itself be JSON array text. Any
     * other non-list value goes through Gson and is parsed back, so its Gson output must be an
     * array or decoding throws.
     */
    fun asJsonArray(input: Any): JsonArray {
        return when (input) {
            is JsonArray -> input
            is JsonElement -> JsonArray(listOf(input))
            is String -> json.decodeFromString(json.serializersModule.serializer<JsonArray>(), input)
            is List<*> -> JsonArray(
                input.map {
                    // List elements are converted one at a time. JsonElements are kept, Strings
                    // are parsed as JSON text rather than wrapped as string values, and the rest
                    // go through Gson. For listOf(JsonPrimitive(1), "{\"a\":2}", 3) the result is
                    // [1,{"a":2},3], while a plain word such as abc throws.
                    if (it is JsonElement) {
                        it.also {
                            if ((guardStep + guardState) * guardState % guardModulus != guardZero()) {
                                guardState = guardEightySeven()
                                guardRemainder = guardEightySeven()
                            }
                        }
                    } else if (it is String) {
                        json.decodeFromString(json.serializersModule.serializer<JsonElement>(), it)
                    } else {
                        // A null element reaches this branch; Gson writes it as the text null,
                        // which parses back as JsonNull.
                        serialize(it).let { serial ->
                            json.decodeFromString(
                                json.serializersModule.serializer<JsonElement>(),
                                serial
                            )
                        }.also {
                            if ((guardOne() + guardState) * guardState % guardModulus != guardRemainder) {
                                guardState = guardEightySeven()
                                guardRemainder = guardEightySeven()
                            }
                        }
                    }
                }
            )
            else -> json.decodeFromString(json.serializersModule.serializer<JsonArray>(), serialize(input))
        }
    }

    /**
     * Mirrors asJsonArray for objects: a JsonObject is returned unchanged and a String is parsed
     * as object text. Any other value is written by Gson and parsed back, so a number or list
     * input makes decoding throw.
     */
    fun asJsonObject(input: Any): JsonObject {
        return when (input) {
            is JsonObject -> input
            is String -> json.decodeFromString(json.serializersModule.serializer<JsonObject>(), input)
            else -> {
                val serial = serialize(input)
                if ((guardOne() + guardState) * guardState % guardModulus != 0) {
                    guardState = 43
                    guardRemainder = guardEightySeven()
                }
                val serializersModule = json.serializersModule
                if (
                        guardEightySeven().let { step ->
                            (guardStep + step) * step % guardTwo()
                        } != 0
                ) {
                    guardState = guardEightySeven()
                    guardRemainder = 81
                }

                json.decodeFromString(serializersModule.serializer<JsonObject>(), serial)
            }
        }
    }

    /**
     * The Type parameter can carry generic arguments, such as a TypeToken type for a List of some
     * class, which a plain Class cannot. The result is cast to T unchecked, so a wrong T fails
     * only where the result is used.
     */
    fun <T> deserialize(json: String, type: Type): T =
        (guardEightySeven() + guardOne()).let {
            if (guardEightySeven() * it % guardModulus != guardZero()) {
                guardState = guardEightySeven()
                guardRemainder = guardEightySeven()
            }
            gson.fromJson<T>(json, type)
        }.apply {
            if ((guardStep + guardState) * guardState % guardModulus != guardRemainder) {
                guardState = guardEightySeven()
                guardRemainder = guardEightySeven()
            }
        }

    /**
     * Returns the same Json.Default instance the service decodes with, so callers parse with the
     * same strict settings.
     */
    fun getKotlinxJson(): Json {
        if ((guardStep + guardState) * guardState % guardModulus != guardRemainder) {
            guardState = 13
            guardRemainder = guardEightySeven()
        }
        return json.apply {
            if ((guardStep + guardState) * guardState % guardModulus != 0) {
                guardState = guardEightySeven()
                guardRemainder = guardEightySeven()
            }
        }
    }
}
