/*
 * Tokens of text: literal Segment values and Placeholder entries holding raw text, key and Braces
 * or Hashes type.
 */
package com.jallenex.mobile.uicomponent.lumiText

internal sealed interface Token {
    data class Segment(
        val value: String,
    ) : Token

    data class Placeholder(
        val type: Type,
        val raw: String,
        val key: String
    ) : Token {
        enum class Type {
            Braces,
            Hashes
        }
    }
}
