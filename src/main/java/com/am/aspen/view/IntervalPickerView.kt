/*
 * Wraps a single number picker that offers four reminder intervals (0.5, 1, 1.5 and 2 hours) and
 * translates between picker indices and hour values in both directions. setValue maps an hour
 * count to an index. intervalChanges returns a stream that, once subscribed, installs a
 * value-changed listener and emits the hour value for each newly selected index. Both mappings
 * must stay in step with the order of the displayed labels.
 */
package com.am.aspen.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import fonts.AppFonts
import com.am.aspen.databinding.IntervalPickerBinding
import localization.LocalizedStrings
import com.shawnlin.numberpicker.NumberPicker
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers

class IntervalPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: IntervalPickerBinding = IntervalPickerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Label indices 0 to 3 must match the 0.5 to 2 hour mapping in setValue and emitIntervalValue;
     * the first two labels use the singular unit string and the last two use the plural.
     */
    init {
        //Fill strings into numberpicker values
        binding.npInterval.displayedValues = arrayOf("0.5 " + LocalizedStrings.get("water_goal_reminder_button_title_interval_unit"), "1 " + LocalizedStrings.get("water_goal_reminder_button_title_interval_unit"), "1.5 " + LocalizedStrings.get("water_goal_reminder_button_title_interval_units"),"2 " + LocalizedStrings.get("water_goal_reminder_button_title_interval_units"))

        //Apply custom numberpicker fontface
        binding.npInterval.typeface = AppFonts.defaultTypeface()
        binding.npInterval.setSelectedTypeface(AppFonts.defaultTypeface())
    }

    fun intervalChanges(): Observable<Float> {
        return Observable.create<Float> { emitter -> bindEmitter(this,emitter) }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Only exact float matches are recognised: 0.5f selects index 0, while any unlisted value such
     * as 0.75f or 3f falls through to index 3, the 2-hour entry.
     */
    fun setValue(intervalHour: Float) {

        //Interval hour ranges between 0.5 to 2.0
        when (intervalHour) {
            0.5f -> binding.npInterval.value = 0
            1f -> binding.npInterval.value = 1
            1.5f -> binding.npInterval.value = 2
            else -> binding.npInterval.value = 3
        }
    }

    private fun bindEmitter(view: IntervalPickerView,emitter: ObservableEmitter<Float>)
    {
        view.binding.npInterval.setOnValueChangedListener { picker, oldVal, newVal ->
            emitIntervalValue(emitter, picker, oldVal, newVal)
        }
        emitter.setCancellable { view.binding.npInterval.setOnValueChangedListener(null) }
    }

    private fun emitIntervalValue(emitter: ObservableEmitter<Float>,picker:NumberPicker,oldVal:Int,newVal:Int)
    {

        //Interval hour ranges between 0.5 to 2.0
        when (newVal) {
            0 -> emitter.onNext(0.5f)
            1 -> emitter.onNext(1f)
            2 -> emitter.onNext(1.5f)
            else -> emitter.onNext(2f)
        }
    }


}
