/*
 * A checkbox widget whose button drawable is chosen from XML attributes when it is built and can
 * be replaced later. Every constructor runs initAttribute, which starts from the general toggle
 * selector, switches to the LRP selector when isLrpStyle is true, and lets a buttonBackground
 * attribute override both.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat

class CXToggleButton : AppCompatCheckBox {
    private var mButtonBackground: Drawable? = null

    constructor(context: Context) : super(context) {
        initAttribute(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttribute(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttribute(context, attrs)
    }

    /**
     * The Context-only constructor passes null attributes, so isLrpStyle falls back to its default
     * of false and only the general selector applies.
     */
    private fun initAttribute(context: Context, attributes: AttributeSet?) {
        mButtonBackground = ContextCompat.getDrawable(context, R.drawable.bg_general_toggle_selector)
        val styleAttrs = context.obtainStyledAttributes(attributes, R.styleable.CXToggleButton)
        val isLrpStyle = styleAttrs.getBoolean(R.styleable.CXToggleButton_isLrpStyle, false)
        if (isLrpStyle) {
            mButtonBackground = ContextCompat.getDrawable(context, R.drawable.lrp_toggle_selector)
        }
        // A custom buttonBackground wins over isLrpStyle; when it is not set, getDrawable returns
        // null and the earlier choice stays.
        val customCXCheckboxBackground =
            styleAttrs.getDrawable(R.styleable.CXToggleButton_buttonBackground)
        if (customCXCheckboxBackground != null) {
            mButtonBackground = customCXCheckboxBackground
        }
        setButtonDrawable(android.R.color.transparent)
        buttonDrawable = mButtonBackground
        // Recycle comes after every attribute read, because the TypedArray must not be used once
        // it is recycled.
        styleAttrs.recycle()
    }

    /**
     * Replaces the drawable at runtime with the same transparent-then-assign steps as
     * initAttribute, and discards any XML choice.
     */
    fun setCxCheckBoxBackground(mButtonBackground: Drawable) {
        this.mButtonBackground = mButtonBackground
        setButtonDrawable(android.R.color.transparent)
        buttonDrawable = this.mButtonBackground
    }
}
