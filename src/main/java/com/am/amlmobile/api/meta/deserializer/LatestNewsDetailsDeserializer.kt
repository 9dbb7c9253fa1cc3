/*
 * Decodes any JSON element as an alert message, ignoring the requested type and the context.
 */
package com.am.amlmobile.api.meta.deserializer

import com.am.amlmobile.alertmessages.model.AlertMessage as MetaMessage
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class LatestNewsDetailsDeserializer : JsonDeserializer<Any> {

    /**
     * Because it uses its own Gson rather than the context, adapters registered on the caller's
     * Gson do not apply to nested fields.
     */
    private val gson = Gson()

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any {
        return gson.fromJson(json, MetaMessage::class.java)
    }
}
