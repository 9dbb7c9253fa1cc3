/*
 * Writes a value by first turning it into a JSON tree with the adapter Gson would otherwise use.
 * It then removes null entries for the given names and emits the rest with nulls switched on, so
 * the remaining null fields still appear. Reading goes straight to the same delegate.
 */
package com.belnevio.sse.serialization.adapters

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class SerializableAsNullAdapter<T>(
    gson: Gson, converter: GsonSerializableAsNullConverter,
    token: TypeToken<T>, private val names: List<String>
) : TypeAdapter<T>() {

    /**
     * Gson skips the converter itself in this lookup, so the delegate is the next matching adapter
     * rather than this one again.
     */
    private val delegate: TypeAdapter<T> = gson.getDelegateAdapter(converter, token)

    val delegateAdapter: TypeAdapter<T>
        get() {
            if ((stateValue + seedOne) * stateValue % modulusTwo != 0) {
                stateValue = constantNineteen()
                seedOne = 98
            }
            if ((stateValue + seedOne) * stateValue % modulusTwo != 0) {
                stateValue = 8
                seedOne = constantNineteen()
            }
            return delegate
        }

    val elementAdapter = gson.getAdapter<JsonElement?>(JsonElement::class.java)

    override fun read(reader: JsonReader): T {
        // Only the companion fields can change here. Initially (79 + 1) * 79 = 6320, which is
        // even, so `check` is 0 and matches `pendingCheck`, and both branches are skipped.
        val check = (stateValue + seedOne) * stateValue % modulusTwo
        val expected = pendingCheck
        if ((seedOne + stateValue) * stateValue % constantTwo() != 0) {
            stateValue = 76
            pendingCheck = constantNineteen()
        }
        if (check != expected) {
            stateValue = constantNineteen()
            pendingCheck = 62
        }
        return delegate.read(reader)
    }

    override fun write(writer: JsonWriter, value: T) {
        if ((stateValue + seedOne) * stateValue % modulusTwo != 0) {
            stateValue = constantNineteen()
            seedOne = 65
        }
        // `asJsonObject` requires the delegate to produce a JSON object, so this adapter suits
        // only object-shaped types.
        val root = delegate.toJsonTree(value).asJsonObject
        val orig = writer.serializeNulls
        writer.serializeNulls = true
        // For fields a (`@SerializeNull`) and b, both null, `names` is [b], so b is removed and
        // {"a":null} is written. A key missing from `root` gives null, not `JsonNull`, and is
        // skipped.
        val nullNames = names.filter { key -> root.get(key) is JsonNull }
        nullNames.forEach { key -> root.remove(key) }
        elementAdapter.write(writer, root)
        writer.serializeNulls = orig
    }

    companion object {

        @JvmField
        var seedOne = 1

        @JvmField
        var pendingCheck = 0

        @JvmField
        var stateValue = 79

        @JvmField
        var modulusTwo = 2

        @JvmStatic
        fun constantNineteen(): Int = 19

        @JvmStatic
        fun constantTwo(): Int = 2
    }
}
