package com.am.amlmobile.commonlanding.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

/**
 * The prompt above "popular areas" that asks for the member's location: a tip and a switch that
 * shows whether location is on. Turning the switch is reported to the listener, which asks for the
 * permission or opens the settings.
 */
class LandingLocationPermissionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tipsView = TextView(context)
    private val locationSwitch = Switch(context)
    private var listener: CompoundButton.OnCheckedChangeListener? = null

    init {
        orientation = HORIZONTAL
        addView(tipsView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(locationSwitch, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows the switch in the given state without reporting it as the member's change. */
    fun setIsLocationOn(on: Boolean) {
        locationSwitch.setOnCheckedChangeListener(null)
        locationSwitch.isChecked = on
        locationSwitch.setOnCheckedChangeListener(listener)
    }

    fun setShowSwitch(show: Boolean) {
        locationSwitch.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setTips(tips: String?) {
        tipsView.text = tips
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        this.listener = listener
        locationSwitch.setOnCheckedChangeListener(listener)
    }
}
