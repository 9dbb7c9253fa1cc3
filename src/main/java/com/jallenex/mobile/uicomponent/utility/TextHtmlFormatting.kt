/*
 * Holds one TagFormatting per supported HTML tag, resolves a tag name to its formatting, and
 * layers one set of formattings over another. Instances are immutable: withDefault returns a new
 * instance field by field, and getFormatting reads from whichever instance results.
 */
package com.jallenex.mobile.uicomponent.utility

/**
 * Every field defaults to TagFormatting.Unspecified.
 */
data class TextHtmlFormatting(
    val anchor: TagFormatting = TagFormatting.Unspecified,
    val bold: TagFormatting = TagFormatting.Unspecified,
    val italic: TagFormatting = TagFormatting.Unspecified,
    val lineBreak: TagFormatting = TagFormatting.Unspecified,
    val strikethrough: TagFormatting = TagFormatting.Unspecified,
    val underline: TagFormatting = TagFormatting.Unspecified,
) {
    /**
     * One formatting for every tag, as the step and header texts pass it (TagFormatting.Ignored
     * shows their markup as plain text).
     */
    constructor(tagFormatting: TagFormatting) : this(
        tagFormatting, tagFormatting, tagFormatting, tagFormatting, tagFormatting, tagFormatting,
    )

    fun getFormatting(tagName: String): TagFormatting {
        // Lowercasing maps both "B" and "b" to bold. Any other name, including an empty one, gets
        // Ignored rather than Unspecified.
        return when (tagName.lowercase()) {
            "b" -> bold
            "i" -> italic
            "br" -> lineBreak
            "u" -> underline
            "a" -> anchor
            "s" -> strikethrough
            else -> TagFormatting.Ignored
        }
    }

    /**
     * For each tag, the receiver's value is combined with the matching argument through
     * takeOrElse, with the receiver's value on the left.
     */
    fun withDefault(
        anchor: TagFormatting = TagFormatting.Unspecified,
        bold: TagFormatting = TagFormatting.Unspecified,
        italic: TagFormatting = TagFormatting.Unspecified,
        lineBreak: TagFormatting = TagFormatting.Unspecified,
        strikethrough: TagFormatting = TagFormatting.Unspecified,
        underline: TagFormatting = TagFormatting.Unspecified,
    ): TextHtmlFormatting =
        TextHtmlFormatting(
            anchor = this.anchor takeOrElse { anchor },
            bold = this.bold takeOrElse { bold },
            italic = this.italic takeOrElse { italic },
            lineBreak = this.lineBreak takeOrElse { lineBreak },
            strikethrough = this.strikethrough takeOrElse { strikethrough },
            underline = this.underline takeOrElse { underline },
        )

    /**
     * Passes each field of formatting to the other overload, so formatting supplies the right-hand
     * side of every takeOrElse.
     */
    fun withDefault(formatting: TextHtmlFormatting): TextHtmlFormatting =
        withDefault(
            anchor = formatting.anchor,
            bold = formatting.bold,
            italic = formatting.italic,
            lineBreak = formatting.lineBreak,
            strikethrough = formatting.strikethrough,
            underline = formatting.underline,
        )
}
