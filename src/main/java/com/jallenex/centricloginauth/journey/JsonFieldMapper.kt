/*
 * Turns a key into a name-value pair; org.json getString throws JSONException when the key is
 * missing.
 */
package com.jallenex.centricloginauth.journey

import org.json.JSONObject

/** JSON field key → (name, value) pair. */
internal class JsonFieldMapper(private val dataJSONObject: JSONObject) : (String) -> Pair<String, String> {

    override fun invoke(name: String): Pair<String, String> =
        name to dataJSONObject.getString(name)
}
