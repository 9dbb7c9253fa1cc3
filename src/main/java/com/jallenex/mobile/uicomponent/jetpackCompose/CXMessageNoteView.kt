/*
 * Wraps the CXMessageNote composable in a classic Android view so that it can be placed in XML
 * layouts. The constructor reads the CxMessageNoteView attributes into plain fields, and Content
 * reads those fields inside MessageNoteTheme each time it composes. The two setters change a field
 * and then call ComposeUiUtils.reCreateContent on this view. Assigning the public fields directly
 * only takes effect at the next composition.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView

import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.jetpackCompose.theme.MessageNoteTheme
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink
import com.jallenex.mobile.uicomponent.utility.ComposeUiUtils

class CXMessageNoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {
    var cXLrpLinkClickInterface: CXLrpLink.CXLrpLinkClickInterface? = null
    var fontName: String? = ""
    var content = ""
    /**
     * Holds a colour resource id, not a colour value. An attribute value of -1 means this default
     * is kept.
     */
    var contentTextColor: Int = R.color.text_field_text_color
    var isDisplayUnderline: Boolean = true

    init {
        val attributes: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CxMessageNoteView)
        // A missing or empty messageNoteCustomFont attribute falls back to the font_regular string
        // resource.
        attributes.getString(R.styleable.CxMessageNoteView_messageNoteCustomFont).also {
            fontName = if (TextUtils.isEmpty(it)) {
                context.getString(R.string.font_regular)
            } else {
                it
            }
        }
        // When the attribute is absent the setter gets null and does nothing, so content stays
        // empty.
        setMessageNoteContent(attributes.getString(R.styleable.CxMessageNoteView_messageNoteContent))
        setIsDisplayUnderline(
            attributes.getBoolean(
                R.styleable.CxMessageNoteView_messageDisplayUnderline,
                true
            )
        )
        // The value -1 marks an absent messageNoteTextColor. With no attribute, getResourceId returns -1,
        // and getColorId returns the current contentTextColor, which leaves text_field_text_color
        // in place.
        contentTextColor = getColorId(
            attributes.getResourceId(
                R.styleable.CxMessageNoteView_messageNoteTextColor,
                -1
            ), contentTextColor
        )

        // The array is recycled only after every read, and it must not be used after this call.
        attributes.recycle()
    }

    @Composable
    override fun Content() {
        MessageNoteTheme {
            CXMessageNote().ShowMessageNote(
                content = content,
                contentTextColor = contentTextColor,
                cXLrpLinkClickInterface = cXLrpLinkClickInterface,
                fontName = fontName,
                isDisplayUnderline = isDisplayUnderline
            )
        }
    }

    /**
     * Any value other than -1 is treated as a packed ARGB int for Color, and -1 yields
     * defaultColor instead.
     */
    fun getColorById(colorId: Int, defaultColor: Color): Color {
        return Color(colorId).takeIf { colorId != -1 } ?: defaultColor
    }

    fun getColorId(colorId: Int, defaultColorId: Int): Int {
        return if (colorId == -1) {
            defaultColorId
        } else {
            colorId
        }
    }

    /**
     * The parameter is nullable so that a null argument leaves the flag unchanged instead of
     * resetting it.
     */
    fun setIsDisplayUnderline(isDisplay: Boolean?) {
        isDisplay?.run {
            isDisplayUnderline = this
            with(ComposeUiUtils) { this@CXMessageNoteView.reCreateContent() }
        }
    }

    fun setMessageNoteContent(text: String?) {
        text?.run {
            content = this
            with(ComposeUiUtils) { this@CXMessageNoteView.reCreateContent() }
        }
    }
}
