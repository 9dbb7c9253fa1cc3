/*
 * Wraps one alert message for Gson under the JSON key "message" and for Java serialization with a
 * fixed version id.
 */
package com.am.amlmobile.router.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import com.am.amlmobile.alertmessages.model.AlertMessage

data class AlertMessageDetailsBean(
    @SerializedName("message")
    val message: AlertMessage
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1
    }
}
