/*
 * One table-booking reminder kept on the device (the dining SDK's booking reminders): the booking it
 * belongs to, the notification's title and message, when to remind and the link the notification
 * opens. The booking id is also the request code of the reminder's alarm, so it can be cancelled.
 */
package reminder

import com.google.gson.annotations.SerializedName

class ReminderItem(
    @SerializedName("bookingId") private val bookingId: Int = 0,
    @SerializedName("title") private val title: String? = null,
    @SerializedName("message") private val message: String? = null,
    @SerializedName("remindTime") private val remindTime: Long = 0L,
    @SerializedName("deeplink") private val deeplink: String? = null
) {
    fun bookingId(): Int = bookingId
    fun title(): String? = title
    fun message(): String? = message
    fun remindTime(): Long = remindTime
    fun deeplink(): String? = deeplink
}
