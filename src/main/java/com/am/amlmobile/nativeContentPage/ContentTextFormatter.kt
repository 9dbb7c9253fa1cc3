package com.am.amlmobile.nativeContentPage

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Fills the placeholders of content texts: "{{name}}" is replaced by the value given for name.
 * The campaign pages use "{{campaignTitle}}" and "{{registeredDate}}" (the registration time as
 * a date, for example "16 Dec 2026"); a placeholder without a value stays as it is.
 */
object ContentTextFormatter {

    private val placeholder = Regex("\\{\\{(\\w+)\\}\\}")

    @JvmStatic
    fun hasPlaceholder(text: String?): Boolean = text != null && placeholder.containsMatchIn(text)

    @JvmStatic
    fun fillPlaceholder(text: String, values: Map<String, String?>): String =
            placeholder.replace(text) { match -> values[match.groupValues[1]] ?: match.value }

    @JvmStatic
    fun format(text: String?, registeredTime: Long? = null, campaignTitle: String? = null): String {
        if (text == null) return ""
        val values = HashMap<String, String?>()
        values["campaignTitle"] = campaignTitle
        values["registeredDate"] = registeredTime?.let {
            SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(Date(it))
        }
        return fillPlaceholder(text, values)
    }
}
