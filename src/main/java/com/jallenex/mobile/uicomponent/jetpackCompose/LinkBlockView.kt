/*
 * Wraps the link block composable in a classic Android view so it can be inflated from layouts
 * with custom attributes. The constructor first sets default colors, icon and text color, then
 * reads the styled attributes and overrides each default only when its attribute is present.
 * Content() later hands the stored fields and click callback to the themed composable.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.jetpackCompose.theme.LinkBlockTheme

class LinkBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    AbstractComposeView(context, attrs, defStyle) {

    var iconId: Int = 0
    var fontName: String? = ""
    var content: String = ""
    /**
     * Starts as a color resource id, and init may replace it with the resource id read from the
     * text-color attribute.
     */
    var contentTextColor: Int = 0
    var pressColor = Color.Unspecified
    var unPressColor = Color.Unspecified

    var cxLinkBlockClickInterface: LinkBlock.CXLinkBlockClickInterface? = null

    init {

        pressColor = Color(
            context.resources.getColor(R.color.link_block_bg_dark_green_press)
        )
        unPressColor = Color(
            context.resources.getColor(R.color.link_block_bg_dark_green)
        )
        contentTextColor = R.color.cx_white
        iconId = R.drawable.icon_arrow
        // Saved so the icon attribute falls back to the arrow icon when it is not set.
        val default = iconId
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LinkBlockView)
        fontName = typedArray.getString(R.styleable.LinkBlockView_linkBlockCustomFont)

        // isEmpty treats both a missing attribute (null) and an empty string as unset, so either
        // falls back to the regular font.
        if (TextUtils.isEmpty(fontName)) {
            fontName = context.getString(R.string.font_regular)
        }
        setLinkBlockIcon(
            typedArray.getResourceId(
                R.styleable.LinkBlockView_linkBlockIconId,
                default
            )
        )
        // A missing content attribute gives null, which leaves content at its initial value.
        setLinkBlockContent(typedArray.getString(R.styleable.LinkBlockView_linkBlockContent))

        // An unset color attribute keeps the resource color loaded above.
        pressColor = if (typedArray.hasValue(R.styleable.LinkBlockView_linkBlockPressColor)) Color(
            typedArray.getColor(R.styleable.LinkBlockView_linkBlockPressColor, -1)
        ) else pressColor

        unPressColor = if (typedArray.hasValue(R.styleable.LinkBlockView_linkBlockUnPressColor)) Color(
            typedArray.getColor(R.styleable.LinkBlockView_linkBlockUnPressColor, -1)
        ) else unPressColor

        contentTextColor = getColorId(
            typedArray.getResourceId(R.styleable.LinkBlockView_linkBlockTextColor, -1),
            contentTextColor
        )

        // Must come after the last attribute read.
        typedArray.recycle()
    }

    @Composable
    override fun Content() {
        LinkBlockTheme {
            // A new LinkBlock gets the current field values on each composition, so later field
            // changes show only when this recomposes.
            LinkBlock().ShowLinkBlock(
                content,
                null,
                pressColor,
                unPressColor,
                contentTextColor,
                iconId,
                cxLinkBlockClickInterface,
                fontName
            )
        }
    }

    /**
     * Returns the default only for -1; for example, -1 with the green default returns green.
     */
    fun getColorById(colorId: Int, defaultColor: Color): Color {
        val actualColor = Color(colorId)
        return if (colorId != -1) actualColor else defaultColor
    }

    fun getColorId(colorId: Int, defaultColorId: Int): Int {
        return if (colorId != -1) colorId else defaultColorId
    }

    fun setLinkBlockContent(text: String?) {
        if (text != null) {
            this.content = text
        }
    }

    fun setLinkBlockIcon(resId: Int) {
        this.iconId = resId
    }
}
