package com.belnevio.sse.serialization.adapters

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/** Writes a value declared as an interface with the fields of its actual class. */
class InterfaceSerializer<T : Any> : JsonSerializer<T> {
    override fun serialize(src: T, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement =
        context.serialize(src, src.javaClass)
}
