/*
 * A header row view that inflates its layout into itself and shows either a drawable icon or a
 * text label, depending on which constructor is used. Each child is only made visible when given a
 * usable value, so an absent input leaves that child as the layout defines it. During setup the
 * icon always gets a localized close description and a button accessibility role, whatever it ends
 * up showing.
 */
package com.jallenex.mobile.uicomponent.bottomSheetHeaderItems

import localization.LocalizedStrings
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.jallenex.mobile.uicomponent.binder.ViewBinder
import com.jallenex.mobile.uicomponent.databinding.CxBottomSheetHeaderItemBinding

@SuppressLint("ViewConstructor")
class CXBottomSheetHeaderItem : LinearLayout {

    companion object {
        private const val KEY_ACCESSIBILITY_CLOSE = "cxmobileAccessibility.Close"
        // Marks that no icon should be shown
        private const val DEFAULT_RESOURCE = -1
    }

    private lateinit var binding: CxBottomSheetHeaderItemBinding

    constructor(context: Context, @DrawableRes resourceId: Int) : super(context) {
        init(resourceId, null)
    }

    constructor(context: Context, text: String?) : super(context) {
        init(DEFAULT_RESOURCE, text)
    }

    /**
     * Binding must be inflated before setText and setIcon run, because both write to its views;
     * the sentinel or null input makes the matching call a no-op.
     */
    private fun init(@DrawableRes resourceId: Int, text: String?) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = CxBottomSheetHeaderItemBinding.inflate(inflater, this, true)
        binding.icon.contentDescription = LocalizedStrings.get(KEY_ACCESSIBILITY_CLOSE)
        ViewBinder.setupAccessibility(binding.icon, Button::class.java.name)
        setText(text)
        setIcon(resourceId)

    }

    fun setIcon(@DrawableRes resourceId: Int) {
        // Passing DEFAULT_RESOURCE changes nothing, so this can show an icon but never hides one
        // already shown.
        if (resourceId != DEFAULT_RESOURCE) {
            binding.icon.isVisible = true
            binding.icon.setImageResource(resourceId)
        }

    }

    fun setText(text: String?) {
        // Null or "" skips the update, leaving the label's visibility and text as they were.
        if (!text.isNullOrEmpty()) {
            binding.ctLeftRightView.isVisible = true
            binding.ctLeftRightView.text = text
        }
    }

    fun setTextColor(@ColorRes textColor: Int) {
        binding.ctLeftRightView.setTextColor(ContextCompat.getColor(context, textColor))
    }

}
