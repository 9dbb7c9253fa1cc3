package com.jallenex.mobile.uicomponent.navigationbaritems

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jallenex.mobile.uicomponent.R

/**
 * Use this class to initialize the button icon and text.
 * <p>
 * This class can be used to initialize the button icon and text.
 * The item can be constructed from:
 * <ol>
 * <li> If button is right position or not, icon picture, and text. </li>
 * <li> Put (AttributeSet) the arguments to generate the corresponding view. </li>
 * <li> A layout resource id of the customer view. </li>
 * <li> Pass the custom View. </li>
 * </ol>
 * </p>
 */
open class CXNavigationBarItem : LinearLayout {

    private var mView: View? = null
    private var icon: ImageView? = null
    private var textView: TextView? = null
    private var onLayoutClick: OnClickListener? = null

    /**
     * Constructs a CXItem from the given parameter.
     * It combined the arguments as the corresponding parameters that pass though another constructor.
     *
     * @param context    The context to use.  This should be a [Context]
     *                   object.
     * @param rightModel true if the button is placed at the right of the view.
     * @param icon       The resource id of the button's icon.
     * @param text       The text of the button.
     */
    constructor(context: Context, rightModel: Boolean, icon: Int, text: String?) : this(context, null, rightModel, icon, text)

    /**
     * Constructs a CXItem from the given parameters and
     * default defStyle.
     *
     * @param context    The context to use.  This should be a [Context]
     *                   object.
     * @param attrs      The attributes to set to the corresponding view.
     * @param rightModel true if the button is placed at the right of the view.
     * @param icon       The resource id of the button's icon.
     * @param text       The text of the button.
     */
    constructor(context: Context, attrs: AttributeSet?, rightModel: Boolean, icon: Int, text: String?) : this(context, attrs) {
        // The two-argument constructor has already run super, so inflation happens on a fully
        // constructed LinearLayout.
        initState(rightModel, icon, text)
    }

    /**
     * Constructs a CXItem from the given parameters
     * default defStyle.
     *
     * @param context The context to use.  This should be a [Context]
     * object.
     * @param attrs   The attribute set to the corresponding view.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Constructs a CXItem from the given parameters which contain
     * the customer view resource id.
     *
     * @param context             The context to use.
     * @param customerViewResource The resource id of the customer view.
     */
    constructor(context: Context, customerViewResource: Int) : super(context) {
        putCustomerViewToRoot(context, customerViewResource, null)
    }

    /**
     * Constructs a CXItem from the given parameters which contain
     * the customer view model.
     *
     * @param context   The context to use.
     * @param customView Customers want to add the view model.
     */
    constructor(context: Context, customView: View?) : super(context) {
        // Passing -1 skips the layout-resource branch so the given view is wrapped instead.
        putCustomerViewToRoot(context, -1, customView)
    }

    /**
     * This method init component of the button.
     * Init the button items.
     * [CXNavigationBarItem.icon] and [CXNavigationBarItem.textView] will be initialized depends
     * on method arguments.
     *
     * @param rightModel True if the button is located at the right, else the button is located at the left.
     * @param icon       The resource id of the button's icon.
     * @param text       The button's text.
     */
    private fun initState(rightModel: Boolean, icon: Int, text: String?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // inflate() with attachToRoot true returns this item, not the inflated child, so mView
        // ends up as the item itself and the lookups below search its new children.
        mView = if (rightModel) inflater.inflate(R.layout.cx_navgation_bar_item_right, this, true) else inflater.inflate(R.layout.cx_navgation_bar_item_left, this, true)
        this.icon = mView?.findViewById(R.id.icon)
        textView = mView?.findViewById(R.id.buttonText)
        // Text and icon only ever turn views visible, so a null text or -1 icon leaves them as the
        // layout defines.
        setText(text)
        setIcon(icon)
    }

    /**
     * Inflates the given layout resource, or else wraps the custom view in the item container.
     */
    private fun putCustomerViewToRoot(context: Context, customerViewResource: Int = -1, customerView: View?){
        // -1 means no layout resource. If it is -1 and no view is given, nothing is inflated and
        // mView stays null.
        if (customerViewResource != -1) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            mView = inflater.inflate(customerViewResource, this, true)
        } else if (customerView != null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            mView = inflater.inflate(R.layout.navigation_item_container, this, true)
            // If the container layout lacks this id, the custom view is silently not added.
            val customView: ViewGroup? = mView?.findViewById<LinearLayout>(R.id.customView)
            customView?.addView(customerView)
        }
    }

    /**
     * Set a click listener for the click event of the button.
     *
     * @param onLayoutClick The callback that will run
     */
    fun setClickListener(onLayoutClick: OnClickListener?) {
        this.onLayoutClick = onLayoutClick
        // mView is null until something is inflated, as with the attrs-only constructor, and then
        // no listener is attached.
        mView?.setOnClickListener(onLayoutClick)
    }

    /**
     * Sets the icon of the button.
     * This method will set the icon of the button, and visible the icon.
     *
     * @param iconResourceId The resource id of the button's icon.
     */
    fun setIcon(iconResourceId: Int) {
        // -1 is ignored rather than hiding the icon, so a previously set icon stays shown.
        if (iconResourceId != -1) {
            icon?.visibility = View.VISIBLE
            icon?.setImageResource(iconResourceId)
        }
    }

    /**
     * Sets the text of the button.
     * This method will set the button's text description and visible to users.
     *
     * @param text The text of the button.
     */
    fun setText(text: String?) {
        // Null or empty text leaves the current text and visibility unchanged, so this cannot
        // clear the label.
        if (text != null && text.isNotEmpty()) {
            textView?.visibility = View.VISIBLE
            textView?.text = text
        }
    }

    companion object {
        private const val DEFAULT_RESOURCE = -1
    }
}
