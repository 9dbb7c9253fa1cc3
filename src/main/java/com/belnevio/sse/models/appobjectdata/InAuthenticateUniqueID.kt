/*
 * Holds the unique ID that Gson serializes under the "unique_id" key.
 */
package com.belnevio.sse.models.appobjectdata

import com.google.gson.annotations.SerializedName

data class InAuthenticateUniqueID(
    @SerializedName("unique_id")
    var uniqueID: String
)
