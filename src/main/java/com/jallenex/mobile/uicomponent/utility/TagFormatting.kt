/*
 * How one HTML tag of a formatted text is treated. Unspecified leaves the tag to the defaults
 * (TextHtmlFormatting.withDefault fills it, and an unfilled tag is applied); Ignored drops the
 * tag's formatting and keeps its content as plain text. The tree lacked this type: it is written
 * from its callers.
 */
package com.jallenex.mobile.uicomponent.utility

enum class TagFormatting {
    Unspecified,
    Ignored,
}
