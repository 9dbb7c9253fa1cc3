/*
 * Holds the editable state of a water-drinking reminder: a start time, an end time and an interval
 * in hours, seeded from the injected WaterGoalReminder. The private LiveData fields are the single
 * source; mediator LiveData derive the display strings from them, and the PublishSubjects push the
 * current value into the picker widgets. Every edit through the listener methods ends in
 * updateCtaState, which re-judges the range and sets the error state and button state.
 * saveReminder copies the edited values back into the model and persists it.
 */
package com.am.aspen.viewmodel

import model.WaterGoalReminder
import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.am.aspen.api.SproutService
import com.am.aspen.extension.formatHour
import com.am.aspen.extension.formatMinute
import com.am.aspen.extension.getString
import com.am.aspen.extension.startOfDay
import com.am.aspen.extension.trackEvent
import com.am.aspen.extension.trackPageView
import com.am.aspen.sprout.SproutManager
import com.am.aspen.util.PreferencesUtils
import io.reactivex.subjects.PublishSubject
import org.joda.time.DateTime
import org.joda.time.Minutes
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class WaterGoalReminderViewModel(app: Application) : BaseViewModel(app) {

    enum class EditItem { START_TIME, END_TIME, TIME_INTERVAL }

    enum class ErrorType { ERROR, WARNING, EMPTY }

    @Inject
    lateinit var waterGoalReminderModel: WaterGoalReminder

    @Inject
    lateinit var sproutManager: SproutManager

    @Inject
    lateinit var sproutService: SproutService

    private val startTime = MutableLiveData<DateTime>()
    private val endTime = MutableLiveData<DateTime>()
    private val intervalHour = MutableLiveData<Float>()

    val startTimeText = MediatorLiveData<String>()
    val startTimeMarkerText = MediatorLiveData<String>()
    val endTimeText = MediatorLiveData<String>()
    val endTimeMarkerText = MediatorLiveData<String>()
    val timeIntervalText = MediatorLiveData<String>()

    val currentEditItem = MutableLiveData(EditItem.START_TIME)
    val currentErrorType = MutableLiveData(ErrorType.EMPTY)
    val errorMessage = MutableLiveData<String>()
    val isCtaEnabled = MutableLiveData<Boolean>()

    private var remainingTarget: Int = 8

    val updateTimePickerValueEvent: PublishSubject<DateTime> = PublishSubject.create()
    val updateIntervalPickerValueEvent: PublishSubject<Float> = PublishSubject.create()
    val showLoadingEvent: PublishSubject<Boolean> = PublishSubject.create()
    val showError: PublishSubject<String> = PublishSubject.create()

    init {
        // Injection must come first, because the lines at the end of init read
        // waterGoalReminderModel.
        getComponent().inject(this)

        startTimeText.apply {
            addSource(startTime) {
                val cal = Calendar.getInstance()
                cal.timeInMillis = it.millis
                // Renders the clock part of the start time, while the marker below carries the
                // half-day text.
                value = "${cal.formatHour()}:${cal.formatMinute()}"
            }
        }
        startTimeMarkerText.apply {
            addSource(startTime) {
                // The "aa" pattern with an English locale gives the half-day marker, such as AM or
                // PM.
                value = it.toString("aa", Locale.ENGLISH)
            }
        }
        endTimeText.apply {
            addSource(endTime) {
                val cal = Calendar.getInstance()
                cal.timeInMillis = it.millis
                value = "${cal.formatHour()}:${cal.formatMinute()}"
            }
        }
        endTimeMarkerText.apply {
            addSource(endTime) {
                value = it.toString("aa", Locale.ENGLISH)
            }
        }
        timeIntervalText.apply {
            addSource(intervalHour) {
                // The plural unit is used only above 1, so 0.5 and 1 both take the singular unit.
                val unitString = if (it > 1) getString("water_goal_reminder_button_title_interval_units") else getString("water_goal_reminder_button_title_interval_unit")
                // "#.#" keeps at most one decimal and drops a trailing zero: 1.5 shows as "1.5"
                // and 2.0 shows as "2".
                value = getString("water_goal_reminder_page_timeInterval")
                        .replace("{{timeInterval}}", "${DecimalFormat("#.#").format(it)} $unitString", false)
            }
        }

        // Assigned after the sources are added, so these first values flow into the display
        // strings.
        startTime.value = waterGoalReminderModel.startTime
        endTime.value = waterGoalReminderModel.endTime
        intervalHour.value = waterGoalReminderModel.interval
    }

    /**
     * Counts the reminders that fit in the range, including the one at the start, against the
     * glasses still to drink (8 before any). For 08:00 to 20:00 with a 1.5 hour interval, the count
     * is 720 / 90 + 1 = 9, so the range passes. With a 2 hour interval, it is 720 / 120 + 1 = 7,
     * which fails for 8 glasses and passes once 1 is drunk. If any value is missing, the range
     * counts as fulfillable.
     */
    private fun isTimeRangeFulfillable(): Boolean {
        val startTime = startTime.value
        val endTime = endTime.value
        val intervalHour = intervalHour.value
        return if (startTime != null && endTime != null && intervalHour != null) {
            Minutes.minutesBetween(startTime, endTime).minutes / (60 * intervalHour) + 1 >= remainingTarget
        } else {
            true
        }
    }

    private fun updateCtaState() {
        // A start at or after the end is a hard error and disables the button. A range that is too
        // short is only a warning, and saving is still allowed.
        if (startTime.value?.isAfter(endTime.value) == true || startTime.value?.isEqual(endTime.value) == true) {
            isCtaEnabled.value = false
            currentErrorType.value = ErrorType.ERROR
            errorMessage.value = getString("water_goal_reminder_page_invalid_time_range")
        } else if (!isTimeRangeFulfillable()) {
            isCtaEnabled.value = true
            currentErrorType.value = ErrorType.WARNING
            errorMessage.value = getString("water_goal_reminder_page_cannot_fulfill_warning")
        } else {
            isCtaEnabled.value = true
            // In the EMPTY case errorMessage keeps its previous text; only the error type changes.
            currentErrorType.value = ErrorType.EMPTY
        }
    }

    fun saveReminder() {
        waterGoalReminderModel = waterGoalReminderModel.apply {
            // The unqualified startTime refers to the model's own field, so the model's stored
            // value is used when nothing was picked. The !! throws if both are null.
            val start = (this@WaterGoalReminderViewModel.startTime.value ?: startTime)!!
            val end = (this@WaterGoalReminderViewModel.endTime.value ?: endTime)!!
            // Only the picked hour and minute are kept, placed on today's date
            startTime = DateTime().startOfDay().withTime(start.hourOfDay, start.minuteOfHour, 0, 0)
            endTime = DateTime().startOfDay().withTime(end.hourOfDay, end.minuteOfHour, 0, 0)
            interval = intervalHour.value ?: interval
            enabled = true
        }
        PreferencesUtils.saveWaterGoalReminder(getApplication(), gson, waterGoalReminderModel)
        trackSetReminderClick()
    }

    /**
     * Pushes the stored value of the chosen item to the matching picker, so the picker opens on
     * the current setting.
     */
    fun onEditItemSelected(item: EditItem) {
        currentEditItem.value = item
        when (item) {
            EditItem.START_TIME -> startTime.value?.let { updateTimePickerValueEvent.onNext(it) }
            EditItem.END_TIME -> endTime.value?.let { updateTimePickerValueEvent.onNext(it) }
            else -> intervalHour.value?.let { updateIntervalPickerValueEvent.onNext(it) }
        }
    }

    /**
     * Resets the selection to the start time and re-evaluates the button and error state after the
     * target changes.
     */
    fun updateRemainingTarget(waterDrunk: Int) {
        remainingTarget = 8 - waterDrunk
        onEditItemSelected(EditItem.START_TIME)
        updateCtaState()
    }

    /*region Tracking Method*/
    fun trackSetReminderClick() {
        trackEvent("AM/APP/WELLNESS/GOAL/WATER/SET_DRINKING_REMINDER",
                "WELLNESS",
                "AMAPP::WELLNESS::REMIND_TO_DRINK_SET_TIMER",
                "REMIND_TO_DRINK_SET_TIMER::CLICK")
    }

    fun trackPageView() {
        trackPageView("AM/APP/WELLNESS/GOAL/WATER/SET_DRINKING_REMINDER", "WELLNESS")
    }
    /*endregion*/

    /*region Listener Method*/
    fun onIntervalChanged(intervalHr: Float) {
        intervalHour.value = intervalHr
        updateCtaState()
    }

    /**
     * The picked time goes to whichever time item is selected. While the interval is selected, the
     * time is ignored, but the state is still re-checked.
     */
    fun onTimeSelected(dateTime: DateTime) {
        when (currentEditItem.value) {
            EditItem.START_TIME -> startTime.value = dateTime
            EditItem.END_TIME -> endTime.value = dateTime
            else -> {}
        }
        updateCtaState()
    }
    /*endregion*/
}
