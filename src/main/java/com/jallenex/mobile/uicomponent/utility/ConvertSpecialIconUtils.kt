/*
 * Replaces four double-brace tags with single characters and gives each a font span from
 * FontCache. convertAmIcon handles one tag kind per pass and copies the running text into a fresh
 * SpannableStringBuilder each time, so spans from earlier passes carry over. containsAny lets
 * callers skip conversion when no tag is present.
 */
package com.jallenex.mobile.uicomponent.utility

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TypefaceSpan

import com.jallenex.mobile.uicomponent.ResourceIds

object ConvertSpecialIconUtils {
    /**
     * Regex matching any one of the four tags, with the braces escaped.
     */
    const val SPECIAL_ICON_ESCAPE = "\\{\\{(amicon|tm|c|r)\\}\\}"

    //amicon
    const val AM_ICON = "{{amicon}}"
    const val REPLACE_R_TAG = "{{r}}"
    const val REPLACE_C_TAG = "{{c}}"
    const val REPLACE_TM_TAG = "{{tm}}"

    //Symbols
    const val TRADEMARK_SYMBOL = "\u2122"
    const val COPYRIGHT_SYMBOL = "\u00A9"
    const val REGISTERED_SYMBOL = "\u00AE"

    private val specialIcons = listOf(
        AM_ICON to "A",
        REPLACE_R_TAG to REGISTERED_SYMBOL,
        REPLACE_C_TAG to COPYRIGHT_SYMBOL,
        REPLACE_TM_TAG to TRADEMARK_SYMBOL
    )

    fun containsAny(text: CharSequence?): Boolean =
        listOf(AM_ICON, REPLACE_R_TAG, REPLACE_C_TAG, REPLACE_TM_TAG).any {
            text.toString().contains(it)
        }

    fun convertAmIcon(context: Context, text: CharSequence): CharSequence {
        var conversionText: CharSequence = SpannableStringBuilder()
        for ((tag, replacement) in specialIcons) {
            // On the first pass the running text is still the empty builder, so it starts from the
            // input.
            if (conversionText.isBlank()) {
                conversionText = text
            }
            val spannable = SpannableStringBuilder(SpannableString(conversionText))
            conversionText=spannable
            val regex = Regex(Regex.escape(tag))
            // Match starts are collected before any edit. For "A{{tm}}B{{tm}}" they are 1 and 8;
            // once the first match becomes one character, the second sits at 8 - 1*5 = 3.
            regex.findAll(spannable).map { it.range.start }.toList()
                .forEachIndexed { index, originalStart ->
                    // Each earlier replacement shortened the text by (tag.length - 1)
                    val start = originalStart - index * (tag.length - 1)
                    if (start < spannable.length) {
                        val font = FontCache.getFont(
                            context,
                            context.getString(ResourceIds.string.cx_lrp_icon_sun)
                        )
                        spannable.replace(
                            start, start + tag.length, replacement
                        )
                        // The span covers only the single replacement character.
                        spannable.setSpan(
                            TypefaceSpan(font),
                            start,
                            start + 1,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                }

        }
        return conversionText
    }

}
