/*
 * Presents a 12-hour clock with three pickers for hour, quarter-hour minute and AM/PM, and
 * converts their indices to and from a Joda DateTime. setValue fills the pickers from a DateTime,
 * and getDateTime reads them back as a time on the current date. timeChanges returns a stream
 * that, once subscribed, attaches value-changed listeners to all three pickers, so any change
 * emits the full recomputed time. Tapping a picker sets it to the next index and refreshes its
 * content description.
 */
package com.am.aspen.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import fonts.AppFonts
import com.am.amlmobile.core.AppLogger
import com.am.aspen.databinding.TimePickerBinding
import com.am.aspen.extension.TimeExtensions
import com.shawnlin.numberpicker.NumberPicker
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.DateTime

class TimePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: TimePickerBinding = TimePickerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Hour index 0 shows "12", so the index equals the hour within the half-day; the minute labels
     * repeat twice, so indices 0 and 4 both show "00".
     */
    init {
        //Fill strings into numberpicker values
        binding.npHour.displayedValues = arrayOf("12", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11")
        binding.npMin.displayedValues = arrayOf("00", "15", "30", "45", "00", "15", "30", "45")
        binding.npMarker.displayedValues = arrayOf("AM", "PM")

        //Apply custom numberpicker fontface
        binding.npHour.typeface = AppFonts.defaultTypeface()
        binding.npMin.typeface = AppFonts.defaultTypeface()
        binding.npMarker.typeface = AppFonts.defaultTypeface()
        binding.npHour.setSelectedTypeface(AppFonts.defaultTypeface())
        binding.npMin.setSelectedTypeface(AppFonts.defaultTypeface())
        binding.npMarker.setSelectedTypeface(AppFonts.defaultTypeface())

        //Advance the value on tap and update the contentDescription
        binding.npHour.setOnClickListener {
            binding.npHour.value = (binding.npHour.value + 1) % 12
            binding.npHour.contentDescription = binding.npHour.displayedValues[binding.npHour.value]
        }
        binding.npMin.setOnClickListener {
            binding.npMin.value = (binding.npMin.value + 1) % 15
            binding.npMin.contentDescription = binding.npMin.displayedValues[binding.npMin.value]

        }
        binding.npMarker.setOnClickListener {
            binding.npMarker.value = (binding.npMarker.value + 1) % 2
            binding.npMarker.contentDescription = binding.npMarker.displayedValues[binding.npMarker.value]

        }

    }

    /**
     * Each picker gets its own listener, but none of them uses the old or new index; all call
     * getDateTime(), so the emitted value always reflects the current state of every picker.
     */
    private fun bindTimeListeners(view: TimePickerView, emitter: ObservableEmitter<DateTime>) {

        //Bind hr,min and am,pm select changes and fire the selected datetime

        view.binding.npHour.setOnValueChangedListener { picker, oldVal, newVal ->
            emitHourChanged(emitter, view, picker, oldVal, newVal)
        }

        view.binding.npMin.setOnValueChangedListener { picker, oldVal, newVal ->
            emitMinuteChanged(emitter, view, picker, oldVal, newVal)
        }

        view.binding.npMarker.setOnValueChangedListener { picker, oldVal, newVal ->
            emitMarkerChanged(emitter, view, picker, oldVal, newVal)
        }

        emitter.setCancellable {
            view.binding.npHour.setOnValueChangedListener(null)
            view.binding.npMin.setOnValueChangedListener(null)
            view.binding.npMarker.setOnValueChangedListener(null)
        }
    }

    private fun emitHourChanged(emitter: ObservableEmitter<DateTime>, view: TimePickerView, picket: NumberPicker, oldVal: Int, newVal: Int) {

        emitter.onNext(view.getDateTime())
    }

    private fun emitMinuteChanged(emitter: ObservableEmitter<DateTime>, view: TimePickerView, picket: NumberPicker, oldVal: Int, newVal: Int) {


        emitter.onNext(view.getDateTime())

    }

    private fun emitMarkerChanged(emitter: ObservableEmitter<DateTime>, view: TimePickerView, picket: NumberPicker, oldVal: Int, newVal: Int) {
        emitter.onNext(view.getDateTime())
    }

    /**
     * With marker 0 (AM) the hour index is used as is, so "12" AM gives hour 0; with marker 1 (PM)
     * 12 is added, so "12" PM gives 12 and "03" PM gives 15.
     */
    fun getDateTime(): DateTime {
        val checkHour: Int

        checkHour = if (binding.npMarker.value == 0) {

            (binding.npHour.value)
        } else {
            (12 + binding.npHour.value)
        }

        // Taking the index modulo 4 folds the repeated labels together: index 5 shows "15" and
        // yields 15 minutes.
        val checkMin: Int = (binding.npMin.value % 4) * 15

        AppLogger.log(this, "checkHour " + checkHour + " Minute " + checkMin)

        // The date comes from the current moment as returned by TimeExtensions.withLocalZone; only
        // the time of day is taken from the pickers, with seconds and milliseconds set to zero.
        return TimeExtensions.withLocalZone(DateTime()).withTime(checkHour, checkMin, 0, 0)

    }

    fun timeChanges(): Observable<DateTime> {
        return Observable.create<DateTime> { emitter -> bindTimeListeners(this, emitter) }.subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * This reverses getDateTime: 15:45 gives hour index 3, minute index 3 ("45") and marker 1
     * (PM). Minutes are truncated to the quarter-hour, so 10:20 selects "15".
     */
    fun setValue(dateTime: DateTime) {
        val hour = dateTime.hourOfDay % 12
        val min = dateTime.minuteOfHour / 15
        val isPm: Int = if (dateTime.hourOfDay < 12) 0 else 1


        binding.npHour.value = hour
        binding.npHour.contentDescription = binding.npHour.displayedValues[binding.npHour.value]

        binding.npMin.value = min
        binding.npMin.contentDescription = binding.npMin.displayedValues[binding.npMin.value]

        binding.npMarker.value = isPm
        binding.npMarker.contentDescription = binding.npMarker.displayedValues[binding.npMarker.value]
    }
}
