/*
 * Data Binding adapter that formats link-bearing text into a TextView through HTMLLinkFormatter,
 * then converts special icon markers in the text. Every attribute is optional (requireAll =
 * false), so unset ones arrive as null.
 */
package com.jallenex.mobile.uicomponent.binder

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.extensions.convertSpecialIcon
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.jallenex.mobile.uicomponent.utility.ConvertSpecialIconUtils

object TextBinder {
    @JvmStatic
    @BindingAdapter(
        value = [
            "htmlLinkText",
            "isHyperlinkBold",
            "isHyperlinkUnderlined",
            "hyperlinkUnderlineThickness",
            "hyperlinkCallback",
        ],
        requireAll = false,
    )
    /**
     * A null htmlLinkText becomes an empty string, and the TextView itself is handed to the
     * formatter as its target.
     */
    fun TextView.setHtmlLinkText(
        htmlLinkText: String?,
        isHyperlinkBold: Boolean? = null,
        isHyperlinkUnderlined: Boolean? = null,
        hyperlinkUnderlineThickness: Float? = null,
        hyperlinkCallback: BasicHyperlinkCallback? = null,
    ) {
        HTMLLinkFormatter(
            context,
            htmlLinkText.orEmpty(),
            this,
            true,
        ).apply {
            // The `!= false` test lets both true and null (attribute not set) turn bold on, and
            // only an explicit false skips it.
            if (isHyperlinkBold != false) {
                setChangeBoldTextFace(
                    true,
                )
                setHighlightTextTypeface(context.getString(R.string.font_bold))
            }
            if (isHyperlinkUnderlined != false) {
                isDisplayUnderline(true)
                // With no thickness given, 1 dp converted to pixels is used.
                setUnderlineThickness(
                    hyperlinkUnderlineThickness ?: CommonUtils.dp2px(context, 1f),
                )
            }
            setHyperlinkCallback(
                hyperlinkCallback,
            )
            // init() is called after every setter in this block, so all options chosen above are
            // set before it runs.
            init()
        }
        // If special string found fix the view
        if (ConvertSpecialIconUtils.containsAny(this.text)) {
            convertSpecialIcon()
        }
    }
}
