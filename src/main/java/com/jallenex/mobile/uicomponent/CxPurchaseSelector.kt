/*
 * Provides a purchase quantity stepper whose state lives in a data-binding layout: the selected
 * index, lists of count and price strings, a description, a currency and a callback. The minus and
 * add buttons move the index one step at a time inside the range -1 to countStrList.size-1 and
 * report each accepted step to CxPurchaseCallback. Stepping down to -1 reports onDelete instead of
 * onMinus. The companion adapters make "index" a two-way bindable attribute whose change event is
 * onIndexChanged.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.jallenex.mobile.uicomponent.databinding.CxPurchaseSelectorBinding

class CxPurchaseSelector @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Set once in init; every access is null-safe, so calls made before inflation do nothing.
     */
    private var mBinding: CxPurchaseSelectorBinding? = null

    companion object {

        const val ISSUE_NONE = 0
        const val ISSUE_WARNING = 1
        const val ISSUE_ERROR = 2
        const val ISSUE_NOTIFY = 3

        /**
         * Lets two-way binding read back the index after an onIndexChanged event.
         */
        @InverseBindingAdapter(attribute = "index", event = "onIndexChanged")
        @JvmStatic
        fun getIndex(view: CxPurchaseSelector): Int {
            return view.getCurrentIndex()
        }

        @BindingAdapter(value = ["index"], requireAll = false)
        @JvmStatic
        fun setIndex(view: CxPurchaseSelector, index: Int) {
            view.mBinding?.index?.set(index)
        }

        @BindingAdapter(value = ["onIndexChanged"], requireAll = false)
        @JvmStatic
        fun setOnIndexChanged(view: CxPurchaseSelector, listener: InverseBindingListener) {
            // Every call adds one more callback. The listener fires on any change to the index
            // field, whether it comes from setIndex or from the buttons.
            view.mBinding?.index?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    listener.onChange()
                }
            })
        }
    }

    /**
     * The count parameter receives the new index position, not a quantity.
     */
    interface CxPurchaseCallback {

        fun onAdd(count: Int)
        fun onMinus(count: Int)
        fun onDelete()

    }

    init {
        mBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cx_purchase_selector, this, true)

        // The index starts at -1, so a selector built without attrs begins one step below the
        // first entry.
        mBinding?.index = ObservableField(-1)

        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.CxPurchaseSelector)
            mBinding?.description = ta.getString(R.styleable.CxPurchaseSelector_description)
            mBinding?.defCount = ta.getString(R.styleable.CxPurchaseSelector_defCount)
            mBinding?.currency = ta.getString(R.styleable.CxPurchaseSelector_currency)
            mBinding?.index?.set(ta.getInt(R.styleable.CxPurchaseSelector_index, -1))
            // The default 0 is ISSUE_NONE, which clears the icon background.
            setIssueType(ta.getInt(R.styleable.CxPurchaseSelector_issueType, 0))

            ta.recycle()
        }

        // The click handlers keep this one ObservableField, so a different field assigned to the
        // binding later would not be stepped.
        val index = mBinding?.index

        mBinding?.ivMinus?.setOnClickListener {

            // Example: index 0 becomes -1, which passes the check and calls onDelete. Index -1
            // becomes -2, which is rejected, so nothing happens.
            val currentIndex = index?.get()?.let { it - 1 } ?: -1
            // countStrList.size is the upper bound. A null list counts as size 0, so minus can
            // only go from 0 to -1.
            if (currentIndex >= -1 &&
                    currentIndex < (mBinding?.countStrList?.size ?: 0)
            ) {
                index?.set(currentIndex)

                if (currentIndex >= 0) {
                    mBinding?.purchaseCallback?.onMinus(currentIndex)
                } else {
                    mBinding?.purchaseCallback?.onDelete()
                }
            }
        }

        mBinding?.ivAdd?.setOnClickListener {

            // A null value starts the step at 0. Example: with 3 entries, index -1 becomes 0 and
            // calls onAdd(0), while index 2 becomes 3 and is rejected.
            val currentIndex = index?.get()?.let { it + 1 } ?: 0
            if (currentIndex >= -1 &&
                    currentIndex < (mBinding?.countStrList?.size ?: 0)
            ) {
                index?.set(currentIndex)
                mBinding?.purchaseCallback?.onAdd(currentIndex)
            }
        }
    }

    fun getCurrentIndex(): Int {
        return mBinding?.index?.get() ?: -1
    }

    /**
     * This list bounds the stepping range. Until it is set, the add button never passes its check.
     */
    fun setCountStrList(countStrList: List<String>) {
        mBinding?.countStrList = countStrList
    }

    fun setCurrency(currency: String) {
        mBinding?.currency = currency
    }

    fun setDefCount(defCount: String) {
        mBinding?.defCount = defCount
    }

    fun setDescription(description: String) {
        mBinding?.description = description
    }

    /**
     * Resource 0 removes the background, and unknown codes fall back to that same empty icon.
     */
    fun setIssueType(issueType: Int) {
        when (issueType) {
            ISSUE_NONE -> mBinding?.ivIcon?.setBackgroundResource(0)
            ISSUE_WARNING -> mBinding?.ivIcon?.setBackgroundResource(R.drawable.icon_general_alert)
            ISSUE_ERROR -> mBinding?.ivIcon?.setBackgroundResource(R.drawable.icon_general_error)
            ISSUE_NOTIFY -> mBinding?.ivIcon?.setBackgroundResource(R.drawable.icon_general_information_black)
            else -> mBinding?.ivIcon?.setBackgroundResource(0)
        }
    }

    fun setPriceStrList(priceStrList: List<String>) {
        mBinding?.priceStrList = priceStrList
    }

    fun setPurchaseCallback(purchaseCallback: CxPurchaseCallback) {
        mBinding?.purchaseCallback = purchaseCallback
    }
}
