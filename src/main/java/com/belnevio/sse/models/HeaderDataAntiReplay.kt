/*
 * Holds the message id, time and message-id history of an anti-replay header, maps them to JSON
 * keys through Gson annotations and compares instances field by field.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

/**
 * The history field is read from the hyphenated JSON key "messageId-history", so its property name
 * differs from that key, and Kotlin callers that omit it get "N/A".
 */
data class HeaderDataAntiReplay(
    @SerializedName("messageId")
    val messageId: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("messageId-history")
    val messageIdhistory: String ="N/A"
) {

    override fun equals(other: Any?): Boolean {
        // Check if the other object is the same instance
        if (this === other) {
            return true
        }

        // Check if the other object is not an instance of HeaderDataAntiReplay
        if (other !is HeaderDataAntiReplay) return false

        // Check if any property is different
        if (messageId != other.messageId) {
            return false
        }
        if (time != other.time) {
            return false
        }
        if (messageIdhistory != other.messageIdhistory) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = messageId.hashCode()
        // Folds in each field with the multiplier 31, using the same three fields that equals
        // compares, so equal objects always give equal hashes.
        result = 31 * result + time.hashCode()
        result = 31 * result + messageIdhistory.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = buildString {
            append("HeaderDataAntiReplay(")
            append("messageId=$messageId, ")
            append("time=$time, ")

            append("messageIdhistory=$messageIdhistory")

            append(')')
        }

        return builder
    }
}
