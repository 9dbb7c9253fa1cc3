/*
 * Navigation bar built on LinearLayout that inflates cx_nav_bar into itself and keeps references
 * to its left and right item areas and its title icon and text. At construction it applies the
 * title_icon and title_text XML attributes. The icon and the text share the title slot, and
 * whichever setter runs last with a real value is the one shown. Setting an item list replaces
 * that area's contents each time.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.jallenex.mobile.uicomponent.navigationbaritems.CXNavigationBarItem

class CXNavigationBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var mView: View? = null
    private var leftItemsGroup: LinearLayout? = null
    private var rightItemsGroup: LinearLayout? = null
    private var titleIcon: ImageView? = null
    private var titleText: TextView? = null

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaches the layout to this view, so the children found below sit inside the bar itself.
        mView = inflater.inflate(R.layout.cx_nav_bar, this, true)
        leftItemsGroup = mView?.findViewById(R.id.leftArea)
        rightItemsGroup = mView?.findViewById(R.id.rightArea)
        titleIcon = mView?.findViewById(R.id.title_icon)
        titleText = mView?.findViewById(R.id.title_text)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CXNavigationBar)

        setTitleIcon(this, typedArray.getResourceId(R.styleable.CXNavigationBar_title_icon, DEFAULT_RESOURCE))
        // Text is applied after the icon, so when both attributes are set the text shows and the
        // icon is GONE.
        setTitleText(this, typedArray.getString(R.styleable.CXNavigationBar_title_text))
        typedArray.recycle()
    }

    fun setLeftItemsGroup(itemList: List<CXNavigationBarItem>?) {
        // Clears the area first, so a null list leaves it empty.
        leftItemsGroup?.let {
            it.removeAllViews()
            itemList?.forEach { navItem ->
                it.addView(navItem)
            }
        }
    }

    fun setRightItemsGroup(itemList: List<CXNavigationBarItem>?) {
        rightItemsGroup?.let {
            it.removeAllViews()
            itemList?.forEach { navItem ->
                it.addView(navItem)
            }
        }
    }

    @BindingAdapter("app:title_icon")
    fun setTitleIcon(cxNavBar: CXNavigationBar, resourceId: Int) {
        // DEFAULT_RESOURCE (-1) means no icon attribute and leaves the title unchanged. A real id
        // shows the icon and makes the text INVISIBLE.
        if (resourceId != DEFAULT_RESOURCE) {
            titleIcon?.visibility = VISIBLE
            titleText?.visibility = INVISIBLE
            titleIcon?.setImageResource(resourceId)
        }
    }

    @BindingAdapter("app:title_text")
    fun setTitleText(cxNavBar: CXNavigationBar, text: String?) {
        // Null or empty text leaves the title as it was.
        if (!text.isNullOrEmpty()) {
            titleText?.visibility = VISIBLE
            titleIcon?.visibility = GONE
            titleText?.text = text
        }
    }

    companion object {
        private const val DEFAULT_RESOURCE = -1
    }
}
