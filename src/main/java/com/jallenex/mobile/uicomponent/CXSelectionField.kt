/*
 * A form control that shows a picked value in a bordered row, with an optional header, title,
 * remark, info icon and notify message. Inflation through data binding fills the view references,
 * then the XML attributes run through the same public setters a caller uses. The border, icons and
 * message follow one of five state codes kept in mShowErrorOrAlert. The base class's isInputMasked
 * flag switches the row between a show-more arrow and a cross mark that clears the value. Title
 * visibility depends on the content being non-empty, so setSelectionContent re-applies the stored
 * title and font after it changes the text.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Space
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.jallenex.mobile.uicomponent.R.color
import com.jallenex.mobile.uicomponent.R.drawable
import com.jallenex.mobile.uicomponent.R.layout
import com.jallenex.mobile.uicomponent.R.styleable
import com.jallenex.mobile.uicomponent.databinding.CxSelectionFieldBinding

/**
 * Extends BaseInputField, which provides the isInputMasked flag and changeTextFontByInputStatus
 * used throughout.
 */
class CXSelectionField : BaseInputField {

    /******************************************** Companion Object  ***********************************************/
    companion object {
        /**
         * State codes accepted by setSelectionShowErrorOrAlert and by the
         * selectionShowErrorOrAlert XML attribute; any value outside 1 to 4 takes the same branch
         * as SHOW_NONE.
         */
        const val SELECTION_FIELD_SHOW_NONE: Int = 0
        const val SELECTION_FIELD_SHOW_ERROR: Int = 1
        const val SELECTION_FIELD_SHOW_ALERT: Int = 2
        const val SELECTION_FIELD_LOCK: Int = 3
        const val SELECTION_FIELD_LOCK_ERROR: Int = 4
    }

    /******************************************** Variable **********************************************************/
    private var mBinding: CxSelectionFieldBinding? = null

    //Layout
    private var mRlCxSelectionField: RelativeLayout? = null

    private var mCtvHeader: CustomTextView? = null
    private var mCtvTitle: CustomTextView? = null
    private var mCtvSelectionContent: CustomTextView? = null
    private var mCtvSelectionRemark: CustomTextView? = null

    private var mIvNotifyIcon: ImageView? = null
    private var mIvInfoIcon: ImageView? = null
    private var mCtvNotifyMessage: CustomTextView? = null
    private var mBottomSpace: Space? = null
    private var mIvShowMoreIcon: ImageView? = null
    private var mIvCrossMarkIcon: ImageView? = null

    //Layout Variable
    private var mShowErrorOrAlert: Int = SELECTION_FIELD_SHOW_NONE

    /**
     * These keep the last values passed in, so setSelectionContent can re-apply them once the text
     * becomes non-empty.
     */
    private var mFontName: String? = null
    private var mTitleText: String? = null

    /******************************************** X M L View or Function **********************************************/
    constructor(context: Context) : super(context) {
        initView(context)
        initAttribute(context, null)
    }
    /**
     * initView must run before initAttribute, because the setters write to the views it binds;
     * before binding, every ?. call on a null reference does nothing.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
        initAttribute(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
        initAttribute(context, attrs)
    }

    private fun initAttribute(context: Context, attrs: AttributeSet?) {
        // The TypedArray is recycled once all attributes have been read.
        val attributes: TypedArray = context.obtainStyledAttributes(attrs, styleable.CXSelectionField)

        // Title is set before content, so setSelectionTitle sees empty text and hides the title;
        // setSelectionContent then re-applies mTitleText if content is present.
        setSelectionHeader(attributes.getString(styleable.CXSelectionField_selectionHeader))
        setSelectionTitle(attributes.getString(styleable.CXSelectionField_selectionTitle))
        setSelectionHint(attributes.getString(styleable.CXSelectionField_selectionHint))
        setSelectionContent(attributes.getString(styleable.CXSelectionField_selectionContent))
        setSelectionContentTextColor(attributes.getInt(styleable.CXSelectionField_selectionContentTextColor, ContextCompat.getColor(context, color.cx_grey_dark)))
        setSelectionContentTextFont(attributes.getString(styleable.CXSelectionField_selectionContentTextFont))
        setSelectionRemark(attributes.getString(styleable.CXSelectionField_selectionRemark))
        // A resource id of -1 means the attribute is absent, and setSelectionInfoIcon then leaves
        // the icon as inflated.
        setSelectionInfoIcon(attributes.getResourceId(styleable.CXSelectionField_selectionInfoIcon, -1))
        setSelectionShowMoreIcon(attributes.getResourceId(styleable.CXSelectionField_selectionShowMoreIcon, drawable.icon_show_more_down))
        // Masking runs before the state is read, because masking resets the state to NONE; the
        // explicit state on the next lines then wins.
        setSelectionFieldMasked(attributes.getBoolean(styleable.CXSelectionField_selectionFieldMasked, false))
        setSelectionNotifyMessage(attributes.getString(styleable.CXSelectionField_selectionNotifyMessage))
        setSelectionShowErrorOrAlert(attributes.getInteger(styleable.CXSelectionField_selectionShowErrorOrAlert, SELECTION_FIELD_SHOW_NONE))

        attributes.recycle()
    }

    private fun initView(context: Context) {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        mBinding = DataBindingUtil.inflate<CxSelectionFieldBinding>(layoutInflater, layout.cx_selection_field, this, true)

        mRlCxSelectionField = mBinding?.rlCxSelectionField
        mCtvHeader = mBinding?.ctvHeader
        mCtvTitle = mBinding?.ctvCxSelectionFieldTitle
        mCtvSelectionContent = mBinding?.ctvCxSelectionFieldContent
        mCtvSelectionRemark = mBinding?.ctvCxSelectionFieldRemark
        mIvNotifyIcon = mBinding?.ivCxSelectionFieldNotifyIcon
        mIvInfoIcon = mBinding?.ivCxSelectionFieldInfoIcon
        mCtvNotifyMessage = mBinding?.ctvCxSelectionFieldNotifyMessage
        mIvShowMoreIcon = mBinding?.ivCxSelectionFieldShowMoreIcon
        mIvCrossMarkIcon = mBinding?.ivCxSelectionFieldCrossMarkIcon
        mBottomSpace = mBinding?.selectionFieldBottomSpace

        // Acts only while masked: it unmasks, empties the value and restores the arrow. The flag
        // is cleared first, so displaySelectionActionStatus does not reset the state code.
        mIvCrossMarkIcon?.setOnClickListener {
            if (isInputMasked) {
                isInputMasked = false
                clearSelectionField()
                displaySelectionActionStatus()
            }
        }

        // Losing focus undoes displayClearActionStatus, restoring the arrow and grey border; the
        // field click handler requests focus, which sets this up.
        mCtvSelectionContent?.setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                displaySelectionActionStatus()
            }
        }
    }

    // Clear contents, hide title and remark
    fun clearSelectionField() {
        // The header, hint and notify message are left as they are.
        mCtvTitle?.visibility = View.GONE
        mCtvSelectionRemark?.visibility = View.GONE
        mCtvSelectionContent?.text = ""
        changeTextFontByInputStatus(mCtvSelectionContent)
    }


    // Click to clear selection contents
    fun displayClearActionStatus() {
        // Shown when a masked field is clicked, offering the cross mark that clears the value.
        mRlCxSelectionField?.setBackgroundResource(drawable.bg_general_rect_green_border)
        mIvShowMoreIcon?.visibility = View.GONE
        mIvCrossMarkIcon?.visibility = View.VISIBLE
    }

    // Default action status, display the show more icon on the right side of the selection field
    fun displaySelectionActionStatus() {
        // When masked, any error or alert state is dropped. The border below is restored from
        // the current mShowErrorOrAlert state, so an unmasked field keeps its red, yellow or
        // locked border.
        if (isInputMasked) {
            setSelectionShowErrorOrAlert(SELECTION_FIELD_SHOW_NONE)
        }
        setSelectionShowErrorOrAlert(mShowErrorOrAlert)

        mIvCrossMarkIcon?.visibility = View.GONE
        mIvShowMoreIcon?.visibility = View.VISIBLE
    }


    fun getSelectionContent(): String = mCtvSelectionContent?.text.toString()
    /**
     * Returns the last code passed to setSelectionShowErrorOrAlert, e.g. 2 after an alert, not a
     * boolean.
     */
    fun isShowingErrorOrAlert(): Int = mShowErrorOrAlert

    /********************************************** Setter ***************************************************/

    fun setSelectionContent(selectionContent: String?) {
        // Null or "" clears the field, which also hides the title and remark. For example, title
        // "Seat" set while empty stays hidden until setSelectionContent("12A") re-applies it.
        if (!TextUtils.isEmpty(selectionContent)) {
            mCtvSelectionContent?.text = selectionContent
            setSelectionTitle(mTitleText)
            setSelectionContentTextFont(mFontName)
        } else {
            clearSelectionField()
        }
    }

    fun setSelectionContentTextColor(textColor: Int) {
        mCtvSelectionContent?.setTextColor(textColor)
    }

    fun setSelectionContentTextFont(fontName: String?) {
        mFontName = fontName
        changeTextFontByInputStatus(mCtvSelectionContent)
    }

    fun setSelectionFieldMasked(isMasked: Boolean) {
        isInputMasked = isMasked
        displaySelectionActionStatus()
    }

    fun setSelectionShowErrorOrAlert(errorOrAlert: Int) {
        mShowErrorOrAlert = errorOrAlert
        // Re-enabled on every call so that leaving a lock state restores clicks; the two lock
        // branches disable it again.
        mRlCxSelectionField?.isEnabled = true
        when (errorOrAlert) {
            SELECTION_FIELD_SHOW_ERROR -> {
                mRlCxSelectionField?.setBackgroundResource(drawable.bg_general_rect_red_border)
                mIvNotifyIcon?.visibility = View.VISIBLE
                mIvNotifyIcon?.setImageResource(drawable.icon_general_error)
                mCtvNotifyMessage?.setTextColor(ContextCompat.getColor(context, color.cx_red))
                // The message and bottom space show only if the message text is already set, so
                // setSelectionNotifyMessage must come before this call.
                mCtvNotifyMessage?.visibility = if (mCtvNotifyMessage?.text.toString().isNotEmpty()) View.VISIBLE else View.GONE

                mBottomSpace?.visibility = if (mCtvNotifyMessage?.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
            }
            SELECTION_FIELD_SHOW_ALERT -> {
                mRlCxSelectionField?.setBackgroundResource(drawable.bg_general_rect_yellow_border)
                mIvNotifyIcon?.visibility = View.VISIBLE
                mIvNotifyIcon?.setImageResource(drawable.icon_general_alert)
                mCtvNotifyMessage?.setTextColor(ContextCompat.getColor(context, color.cx_dark_grey))
                mCtvNotifyMessage?.visibility = if (mCtvNotifyMessage?.text.toString().isNotEmpty()) View.VISIBLE else View.GONE

                mBottomSpace?.visibility = if (mCtvNotifyMessage?.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
            }
            // Locked: the row is disabled and shows no icon or message.
            SELECTION_FIELD_LOCK -> {
                mRlCxSelectionField?.isEnabled = false
                mRlCxSelectionField?.setBackgroundResource(drawable.bg_general_rect_grey_locked)
                mIvNotifyIcon?.visibility = View.GONE
                mCtvNotifyMessage?.visibility = View.GONE

                mBottomSpace?.visibility = View.GONE
            }
            // Locked error: disabled like LOCK, but with the red error icon and message.
            SELECTION_FIELD_LOCK_ERROR -> {
                mRlCxSelectionField?.isEnabled = false
                mRlCxSelectionField?.setBackgroundResource(drawable.bg_general_rect_grey_locked)
                mIvNotifyIcon?.visibility = View.VISIBLE
                mIvNotifyIcon?.setImageResource(drawable.icon_general_error)
                mCtvNotifyMessage?.setTextColor(ContextCompat.getColor(context, color.cx_red))
                mCtvNotifyMessage?.visibility = if (mCtvNotifyMessage?.text.toString().isNotEmpty()) View.VISIBLE else View.GONE

                mBottomSpace?.visibility = if (mCtvNotifyMessage?.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
            }
            else -> {
                // SHOW_NONE and any unknown code: grey border, with the notify area hidden.
                mRlCxSelectionField?.setBackgroundResource(drawable.bg_general_rect_grey_border)
                mIvNotifyIcon?.visibility = View.GONE
                mCtvNotifyMessage?.visibility = View.GONE

                mBottomSpace?.visibility = View.GONE
            }
        }
    }

    fun setSelectionHeader(header: String?) {
        if (!TextUtils.isEmpty(header)) {
            mCtvHeader?.text = header
            mCtvHeader?.visibility = View.VISIBLE
        } else {
            mCtvHeader?.visibility = View.GONE
        }
    }

    fun setSelectionTitle(title: String?) {
        mTitleText = title
        // The title shows only when both the content and the title are non-empty; the title is
        // still stored either way for later re-application.
        if (TextUtils.isEmpty(mCtvSelectionContent?.text)) {
            mCtvTitle?.visibility = View.GONE
        } else {

            if (!TextUtils.isEmpty(title)) {
                mCtvTitle?.text = title
                mCtvTitle?.visibility = View.VISIBLE
            } else {
                mCtvTitle?.visibility = View.GONE
            }

        }
    }

    fun setSelectionHint(inputHint: String?) {
        // A null hint is replaced with an empty one.
        mCtvSelectionContent?.hint = inputHint ?: ""
    }

    fun setSelectionInfoIcon(iconInfo: Int) {
        // -1 is the no-icon sentinel; this setter never hides an icon that is already shown.
        if (iconInfo != -1) {
            mIvInfoIcon?.setImageResource(iconInfo)
            mIvInfoIcon?.visibility = View.VISIBLE
        }
    }

    fun setSelectionNotifyMessage(notifyMessage: String?) {
        // An empty message is ignored and the previous text kept; visibility is decided by
        // setSelectionShowErrorOrAlert.
        if (!TextUtils.isEmpty(notifyMessage)) {
            mCtvNotifyMessage?.text = notifyMessage
        }
    }

    fun setSelectionRemark(remark: String?) {
        // An empty remark leaves the current remark as it is; only clearSelectionField hides it.
        if (!TextUtils.isEmpty(remark)) {
            mCtvSelectionRemark?.text = remark
            mCtvSelectionRemark?.visibility = View.VISIBLE
        }
    }

    fun setSelectionShowMoreIcon(drawableId: Int) {
        mIvShowMoreIcon?.setImageResource(drawableId)
    }

    /********************************************** Click Listener ***************************************************/

    interface OnInfoIconClickListener {
        /**
         * Callback for taps on the info icon.
         */
        fun onInfoIconClick(v: View)
    }

    interface OnSelectionFieldOnClickListener {
        /**
         * Callback for taps on the unmasked field row.
         */
        fun onSelectionFieldClick(v: View)
    }

    fun setOnInfoIconClickListener(l: OnInfoIconClickListener) {
        // The listener is stored on the binding and read at click time, so the handler always
        // calls the listener most recently stored there.
        mBinding?.onInfoIconClickListener = l
        mIvInfoIcon?.setOnClickListener { v -> mBinding?.onInfoIconClickListener?.onInfoIconClick(v) }
    }

    fun setOnSelectionFieldClickListener(l: OnSelectionFieldOnClickListener?) {
        mBinding?.onSelectionFieldClickListener = l
        // A click on a masked field switches to the clear state instead of calling the listener.
        // Either way, focus moves to the content, so a later focus loss restores the arrow. With a
        // null listener, the handler is still installed and unmasked clicks do nothing.
        mRlCxSelectionField?.setOnClickListener { v ->
            if (isInputMasked) {
                displayClearActionStatus()
            } else {
                mBinding?.onSelectionFieldClickListener?.onSelectionFieldClick(v)
            }
            mCtvSelectionContent?.requestFocus()
        }
    }

}
