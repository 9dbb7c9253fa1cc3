/*
 * Gson adapter that writes Booleans as the JSON strings "true" or "false" and reads them back from
 * strings.
 */
package com.am.amlmobile.api.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class BooleanStringAdapter: JsonSerializer<Boolean?>, JsonDeserializer<Boolean> {

    override fun serialize(src: Boolean?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        // A null src becomes the string "null", not a JSON null.
        return JsonPrimitive(src.toString())
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Boolean? {
        // Case is ignored, so "TRUE" gives true; any other text, or a null element, gives false
        // rather than null.
        return json?.asString.equals("true", ignoreCase = true)
    }

}
