/*
 * Expands inline placeholders in plain text into an AnnotatedString. tokenize splits the input
 * into literal segments and placeholders written as {{key}} or #key#. appendToken then writes each
 * token: known keys become symbols or a styled icon glyph, and unknown keys are written back as
 * their original raw text.
 */
package com.jallenex.mobile.uicomponent.lumiText

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.jallenex.mobile.uicomponent.FontFamilies

/**
 * Group 1 captures a {{key}} name and group 2 a #key# name. A name cannot contain braces or
 * hashes, so "{{a{b}}" yields no placeholder.
 */
private val regex = Regex("""\{\{([^{}]+)\}\}|#([^#]+)#""")

private val AsiaMilesIconStyle = SpanStyle(
    fontFamily = FontFamilies.iconSun,
    fontWeight = FontWeight.Normal,
)

internal fun AnnotatedString.Builder.appendAsPlain(text: String) {
    tokenize(text).forEach { appendToken(it) }
}

private fun AnnotatedString.Builder.appendAsiaMilesIcon() {
    // The single character has meaning only in the icon font family, so it must keep this style.
    withStyle(AsiaMilesIconStyle) {
        append("A")
    }
}

private fun AnnotatedString.Builder.appendToken(token: Token) {
    when (token) {
        // 1) Plain segment
        is Token.Segment -> append(token.value)

        // 2) Placeholders: replace via switch; otherwise keep raw
        is Token.Placeholder -> when (token.type) {
            Token.Placeholder.Type.Braces -> when (token.key) {
                "amicon" -> appendAsiaMilesIcon()
                "r" -> append("®")
                "c" -> append("©")
                "tm" -> append("™")
                else -> append(token.raw)
            }
            // The hash form supports only "amicon". For example, "#r#" is written back unchanged,
            // while "{{r}}" becomes ®.
            Token.Placeholder.Type.Hashes -> when (token.key) {
                "amicon" -> appendAsiaMilesIcon()
                else -> append(token.raw)
            }
            else -> {}
        }
    }
}

internal fun parseAnnotatedString(plainText: String): AnnotatedString = buildAnnotatedString {
    appendAsPlain(plainText)
}

/**
 * The cursor marks the first character not yet emitted. For "Earn {{amicon}} 500", the result is
 * Segment "Earn ", Placeholder(Braces, "{{amicon}}", "amicon") and Segment " 500". An empty string
 * gives an empty list.
 */
private fun tokenize(string: String): List<Token> {
    val list = mutableListOf<Token>()
    var cursor = 0
    regex.findAll(string).forEach { match ->
        if (match.range.first > cursor) {
            list.add(Token.Segment(string.substring(cursor, match.range.first)))
        }

        match.groups[1]?.value?.let {
            list.add(Token.Placeholder(Token.Placeholder.Type.Braces, match.value, it))
        }

        match.groups[2]?.value?.let {
            list.add(Token.Placeholder(Token.Placeholder.Type.Hashes, match.value, it))
        }

        cursor = match.range.last + 1
    }

    // The trailing segment is added only when characters remain after the last match.
    if (cursor <= string.lastIndex) {
        list.add(Token.Segment(string.substring(cursor)))
    }
    return list
}
