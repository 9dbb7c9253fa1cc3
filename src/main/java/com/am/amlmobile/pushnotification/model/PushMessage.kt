/*
 * One push notification as the app hands it on: its title and text, the deep link it opens and,
 * for a message with a page of its own, the content that NotificationActivity shows. It travels
 * as the "PUSH_MESSAGE" extra (Parcelable) and is stored as JSON.
 */
package com.am.amlmobile.pushnotification.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PushMessage(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("deep_link")
    var deepLink: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("type")
    var type: String? = null
) : Parcelable
