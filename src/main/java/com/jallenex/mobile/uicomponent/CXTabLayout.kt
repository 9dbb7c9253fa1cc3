/*
 * A TabLayout subclass that shows the selected tab's label in a bold font and every other label in
 * a regular font, with all-caps turned off. Every constructor runs init, which registers a
 * selection listener. Both selection and addTab feed into updateTabTextStyle, which walks the tab
 * strip's child views by index. Each addTab makes the currently selected tab bold.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import com.jallenex.mobile.uicomponent.utility.FontCache
import com.google.android.material.tabs.TabLayout

class CXTabLayout : TabLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Only onTabSelected restyles, because it resets every tab, including the one just left.
     * Reselect and unselect are therefore left empty.
     */
    private fun init() {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabReselected(tab: Tab) {
            }

            override fun onTabSelected(tab: Tab) {
                val position = tab.position
                updateTabTextStyle(position)
            }

            override fun onTabUnselected(tab: Tab) {

            }

        })
    }

    /**
     * Adding a tab restyles the strip so that the currently selected tab is bold.
     */
    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        updateTabTextStyle(selectedTabPosition) // Style the selected tab as selected
    }

    /**
     * Accessibility services are given the Tab class name in place of this layout's own name.
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.className = Tab::class.java.name
    }

    /**
     * Child 0 must be the tab strip and each of its children a ViewGroup, or a cast throws. With
     * selectedTab 2, only the third tab's TextViews become bold. An index outside the strip leaves
     * every tab regular.
     */
    fun updateTabTextStyle(selectedTab: Int) {
        val tabs = getChildAt(0) as ViewGroup
        for (j in 0 until tabs.childCount) {
            val tab = tabs.getChildAt(j) as ViewGroup
            for (i in 0 until tab.childCount) {
                val tabChildView = tab.getChildAt(i)
                if (tabChildView is TextView) {
                    if (j == selectedTab) {
                        tabChildView.typeface =
                            FontCache.getFont(context, context.getString(R.string.font_bold))
                    } else {
                        tabChildView.typeface =
                            FontCache.getFont(context, context.getString(R.string.font_regular))
                    }
                    tabChildView.isAllCaps = false
                }
            }
        }
    }
}
