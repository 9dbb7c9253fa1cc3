/*
 * Mutable pair whose properties Gson reads and writes as JSON keys "name" and "value".
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

data class NameValuePair (
  @SerializedName("name") var name: String,
  @SerializedName("value") var value: String? = null)
