/*
 * A group of CXCtaRadioButtons, placed in it directly or inside nested layouts: checking one
 * unchecks the others, and the group's listener gets the id of the button that was checked.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class CXRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var onCheckChangedListener: OnCheckChangedListener? = null

    interface OnCheckChangedListener {
        fun onCheckChanged(group: CXRadioGroup, checkedId: Int)
    }

    fun setOnCheckChangedListener(listener: OnCheckChangedListener?) {
        onCheckChangedListener = listener
    }

    /**
     * The other addView overloads and XML inflation end up in this one, so each child's subtree is
     * scanned once; a button put into a nested layout after that gets no listener.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        child?.let { hookButtons(it) }
    }

    /**
     * Searches depth-first. A CXCtaRadioButton is collected, and its own children, if it has any,
     * are not searched.
     */
    private fun radioButtons(view: View, out: MutableList<CXCtaRadioButton>) {
        if (view is CXCtaRadioButton) {
            out.add(view)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) radioButtons(view.getChildAt(i), out)
        }
    }

    private fun hookButtons(view: View) {
        val buttons = mutableListOf<CXCtaRadioButton>()
        radioButtons(view, buttons)
        buttons.forEach { button ->
            button.setOnCheckChangedListener(object : CXCtaRadioButton.OnCheckChangedListener {
                override fun onCheckChanged(view: View, isChecked: Boolean) {
                    // Only a button turning on changes the group; a button turning off is ignored
                    // and never reported.
                    if (!isChecked) return
                    val all = mutableListOf<CXCtaRadioButton>()
                    // Scans the whole group afresh, so buttons from every child count: checking B
                    // among A, B and C unchecks A and C.
                    radioButtons(this@CXRadioGroup, all)
                    all.filter { it !== button }.forEach { it.unCheckRadioButton(false) }
                    // A button that has no id set reports View.NO_ID.
                    onCheckChangedListener?.onCheckChanged(this@CXRadioGroup, button.id)
                }
            })
        }
    }
}
