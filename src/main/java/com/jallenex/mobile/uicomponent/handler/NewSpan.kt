/*
 * The clickable span that HTMLLinkFormatter puts over each link of its HTML: a tap hands the
 * link's target, its data-mobile-use value and its text to the formatter's callback (when the
 * formatter handles clicks), and the link is drawn in the link colour, underlined only when the
 * formatter asks for it, with the formatter's underline thickness.
 */
package com.jallenex.mobile.uicomponent.handler

import android.os.Build
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class NewSpan(
    val url: String,
    private val formatter: HTMLLinkFormatter,
    val dataMobileUse: String?,
    val highlightText: String,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        if (formatter.isHandleOnClick) {
            formatter.callback?.handleHtmlMsg(url, dataMobileUse, highlightText)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = formatter.isUnderlined
        if (formatter.isUnderlined && formatter.underlineThickness > 0f && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ds.underlineThickness = formatter.underlineThickness
        }
    }
}
