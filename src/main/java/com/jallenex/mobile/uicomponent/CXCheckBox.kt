/*
 * Extends AppCompatCheckBox with two button drawables, one for a normal look and one for an error
 * look, and switches between them by an integer state. XML inflation runs initAttribute, which
 * loads default selector drawables, lets styled attributes override them and applies the initial
 * state; the setters ignore null, which is how absent attributes keep the defaults.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat

class CXCheckBox : AppCompatCheckBox {
    companion object {
        const val CXCHECKBOX_STATE_NORMAL = 0
        const val CXCHECKBOX_STATE_ERROR = 1
    }

    /**
     * Private drawables
     */
    private lateinit var mNormalButtonDrawable: Drawable

    private lateinit var mErrorButtonDrawable: Drawable

    /**
     * This constructor skips initAttribute, so both drawables stay unset until the setters are
     * called; setCheckboxState reads a lateinit field and throws if run before that.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttribute(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr) {
        initAttribute(context, attrs)
    }


    private fun initAttribute(context: Context, attrs: AttributeSet) {
        // default setting
        setCxCheckBoxNormalButtonDrawable(
            ContextCompat.getDrawable(context, R.drawable.bg_general_checkbox_selector)!!
        )
        setCxCheckBoxErrorButtonDrawable(
            ContextCompat.getDrawable(context, R.drawable.bg_error_checkbox_selector)!!
        )
        // Attributes are read after the defaults are set, so an absent drawable attribute yields
        // null and leaves the default in place; recycle in finally releases the TypedArray even if
        // a setter throws.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CXCheckBox)
        try {
            val drawableState = ta.getDrawable(R.styleable.CXCheckBox_normalButtonDrawable)
            setCxCheckBoxNormalButtonDrawable(drawableState)
            val drawableError = ta.getDrawable(R.styleable.CXCheckBox_errorButtonDrawable)
            setCxCheckBoxErrorButtonDrawable(drawableError)
            val checkboxStateType =
                ta.getInteger(R.styleable.CXCheckBox_checkboxState, CXCHECKBOX_STATE_NORMAL)
            setCheckboxState(checkboxStateType)
        } finally {
            ta.recycle()
        }
    }

    /**
     * Set the effect of CXCheckBox state (normal, error)
     *
     * @param state {@link #CXCHECKBOX_STATE_ERROR}、{@link #CXCHECKBOX_STATE_NORMAL}
     */
    fun setCheckboxState(state: Int) {
        // Any value other than CXCHECKBOX_STATE_ERROR, such as 0 or an unknown 5, selects the
        // normal drawable.
        val drawable = when (state) {
            CXCHECKBOX_STATE_ERROR -> mErrorButtonDrawable
            else -> mNormalButtonDrawable
        }
        // Replacing a drawable through the setters later does not refresh the button until
        // setCheckboxState runs again.
        buttonDrawable = drawable
    }

    /**
     * Set the effect of Checkbox state
     */
    fun setCxCheckBoxErrorButtonDrawable(errorButtonDrawable: Drawable?) {
        if (errorButtonDrawable != null) {
            mErrorButtonDrawable = errorButtonDrawable
        }
    }

    /**
     * Set the effect of Checkbox state
     */
    fun setCxCheckBoxNormalButtonDrawable(normalButtonDrawable: Drawable?) {
        if (normalButtonDrawable != null) {
            mNormalButtonDrawable = normalButtonDrawable
        }
    }

}
