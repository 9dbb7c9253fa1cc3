/*
 * Turns a plain string into AnnotatedString content, replacing placeholder markers with styled
 * symbols or inline-content slots. tokenize splits the string into literal segments and
 * placeholders of two kinds, double-braced and hash-delimited. appendToken then writes each token
 * into the builder, wrapping icon-font characters in a pushed style. Placeholders it does not
 * recognise are appended unchanged, delimiters included.
 */
@file:JvmName("PlainTextParsingUtilsKt")

package com.jallenex.mobile.uicomponent.lumiText

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import com.jallenex.mobile.uicomponent.FontFamilies

/**
 * Group 1 holds a key between double braces and group 2 a key between hashes. Keys cannot be empty
 * or contain their delimiter characters, so "{{}}" and "##" stay as literal text.
 */
private val regex = "\\{\\{([^{}]+)\\}\\}|#([^#]+)#".toRegex()

/**
 * The weight is fixed at Normal so that an enclosing bold style does not alter the icon glyph.
 */
private val AsiaMilesIconStyle = SpanStyle(
    fontWeight = FontWeight.Normal,
    fontFamily = FontFamilies.iconSun
)

private val AsiaMilesIconRobotoStyle = SpanStyle(
    fontWeight = FontWeight.Normal,
    fontFamily = FontFamilies.iconRoboto
)

/**
 * Appends text as plain text, handling placeholders.
 * If the text contains placeholders (enclosed in `{{}}` or `##`), they will be processed accordingly.
 * @param text The text to append, which may contain placeholders for special formatting.
 * @param supportInlineIcons Whether inline icons should be rendered. If false, inline icon placeholders are shown as-is.
 */
fun AnnotatedString.Builder.appendAsPlain(text: String, supportInlineIcons: Boolean = false) {
    text.tokenize().forEach { appendToken(it, supportInlineIcons) }
}

private fun AnnotatedString.Builder.appendAsiaMilesIcon() {
    // The finally block pops back to this style level, so the icon font never leaks into text
    // appended later.
    val index = pushStyle(AsiaMilesIconStyle)
    try {
        append("A")
    } finally {
        pop(index)
    }
}

private fun AnnotatedString.Builder.appendSymbol(symbol: String) {
    val index = pushStyle(AsiaMilesIconRobotoStyle)
    try {
        append(symbol)
    } finally {
        pop(index)
    }
}

/**
 * Hash placeholders recognise only "amicon", while brace placeholders also accept "c", "r", "tm"
 * and any key starting with "lumi_".
 */
private fun AnnotatedString.Builder.appendToken(token: Token, supportInlineIcons: Boolean = false) {
    when (token) {
        is Token.Segment -> {
            append(token.value)
        }
        is Token.Placeholder -> when (token.type) {
            Token.Placeholder.Type.Hashes -> {
                if (token.key == "amicon") {
                    appendAsiaMilesIcon()
                } else {
                    append(token.raw)
                }
            }
            Token.Placeholder.Type.Braces -> {
                when {
                    token.key == "amicon" -> appendAsiaMilesIcon()
                    token.key == "c" -> appendSymbol("©")
                    token.key == "r" -> appendSymbol("®")
                    token.key == "tm" -> appendSymbol("™")
                    token.key.startsWith("lumi_") -> {
                        if (supportInlineIcons) {
                            // The whole key becomes the inline-content id, so the caller's
                            // inlineContent map must contain that exact key for anything to
                            // render.
                            appendInlineContent(id = token.key, alternateText = "[icon]")
                        } else {
                            append(token.raw)
                        }
                    }
                    else -> {
                        append(token.raw)
                    }
                }
            }
        }
    }
}

/**
 * Inline icons stay off here, so "lumi_" placeholders remain raw text.
 */
fun parseAnnotatedString(plainText: String): AnnotatedString = buildAnnotatedString {
    appendAsPlain(plainText)
}

private fun String.tokenize(): List<Token> {
    val tokens = mutableListOf<Token>()

    var lastIndex = 0
    regex.findAll(this)
        .forEach {
            // Add the segment if any before the placeholder
            if (it.range.first > lastIndex) {
                // For "Hi {{c}} x", the match covers indices 3..7, so "Hi " is emitted first.
                tokens.add(Token.Segment(substring(lastIndex, it.range.first)))
            }
            val key = it.groups[1]?.value
            if (key != null) {
                tokens.add(Token.Placeholder(Token.Placeholder.Type.Braces, it.value, key))
            }
            val hKey = it.groups[2]?.value
            if (hKey != null) {
                tokens.add(Token.Placeholder(Token.Placeholder.Type.Hashes, it.value, hKey))
            }
            // range.last is inclusive, so the next segment starts one character past it. In the
            // example above that is index 8.
            lastIndex = it.range.last + 1
        }
    // Add the segment if any after last placeholder
    if (lastIndex <= this.lastIndex) {
        // An empty string adds no token, because 0 exceeds its lastIndex of -1. A string with no
        // matches becomes one segment.
        tokens.add(Token.Segment(substring(lastIndex)))
    }
    return tokens
}
