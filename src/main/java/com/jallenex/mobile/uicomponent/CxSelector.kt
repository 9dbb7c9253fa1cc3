/*
 * Compound view that steps a selected index through a list of count strings using minus and add
 * buttons, and shows a description. All state lives in the inflated binding object. The
 * constructor seeds the index from XML and wires the buttons, which notify the purchase callback
 * after each in-range step. The companion adapters expose the same index for two-way data binding.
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
import com.jallenex.mobile.uicomponent.databinding.CxSelectorBinding

class CxSelector : LinearLayout {

    interface CxPurchaseCallback {
        fun onAdd(index: Int)
        fun onMinus(index: Int)
    }

    private var mBinding: CxSelectorBinding? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflate = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(inflate, R.layout.cx_selector, this, true)
        mBinding?.let {
            // Starts at -1, but when attributes are supplied the next block replaces it with the
            // XML value, which defaults to 0.
            it.index = ObservableField(-1)
        }
        attrs?.let {
            val array =
                context.obtainStyledAttributes(it, R.styleable.CxSelector)
            mBinding?.description = array.getString(R.styleable.CxSelector_selectorDescription)
            mBinding?.index?.set(array.getInt(R.styleable.CxSelector_selectorIndex, 0))
            array.recycle()
        }

        // Captured once, so the click handlers and the companion adapters all act on this same
        // field instance.
        val index = mBinding?.index

        mBinding?.ivMinus?.setOnClickListener {
            val nextIndex = index?.get()?.minus(1) ?: 0
            // Nothing happens until setCountStrList supplies a list, because a null list counts as
            // size 0; with three entries and index 2, add computes 3 and is ignored.
            if (nextIndex >= 0 && nextIndex < (mBinding?.countStrList?.size ?: 0)) {
                index?.set(nextIndex)
                mBinding?.purchaseCallback?.onMinus(nextIndex)
            }
        }

        mBinding?.ivAdd?.setOnClickListener {
            val nextIndex = index?.get()?.plus(1) ?: 0
            if (nextIndex >= 0 && nextIndex < (mBinding?.countStrList?.size ?: 0) ) {
                index?.set(nextIndex)
                mBinding?.purchaseCallback?.onAdd(nextIndex)
            }
        }
    }

    fun setDescription(description: String) {
        mBinding?.description = description
    }

    fun setPurchaseCallback(callback: CxPurchaseCallback) {
        mBinding?.purchaseCallback = callback
    }

    fun setCountStrList(countStrList: List<String>) {
        mBinding?.countStrList = countStrList
    }

    fun getIndex(): Int {
        var index: ObservableField<Int>? = mBinding?.index
        // Returns -1 when either the binding or the field's value is null.
        return index?.get() ?: -1
    }

    companion object {
        @BindingAdapter(value = ["index"], requireAll = false)
        @JvmStatic
        fun setIndex(selector: CxSelector, index: Int) {
            selector.mBinding?.index?.set(index)
        }

        @InverseBindingAdapter(
            attribute = "index",
            event = "onIndexChanged"
        )
        @JvmStatic
        fun getIndex(selector: CxSelector) = selector.getIndex()

        @BindingAdapter(value = ["onIndexChanged"], requireAll = false)
        @JvmStatic
        fun setOnIndexChanged(selector: CxSelector, listener: InverseBindingListener) {
            // Each call registers another callback, and every set of the field, including clicks
            // and setIndex, triggers the listener.
            selector.mBinding?.index?.addOnPropertyChangedCallback(
                object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        listener.onChange()
                    }
                }
            )
        }
    }
}
