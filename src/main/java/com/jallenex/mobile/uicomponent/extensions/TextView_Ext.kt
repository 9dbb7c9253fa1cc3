/*
 * Replaces the special icon markers in a TextView's text ({{amicon}}, {{tm}}, {{c}}, {{r}}) with
 * their glyphs in the icon font; text without markers is left as it is.
 */
package com.jallenex.mobile.uicomponent.extensions

import android.widget.TextView
import com.jallenex.mobile.uicomponent.utility.ConvertSpecialIconUtils

fun TextView.convertSpecialIcon() {
    val current = text ?: return
    if (ConvertSpecialIconUtils.containsAny(current)) {
        text = ConvertSpecialIconUtils.convertAmIcon(context, current)
    }
}
